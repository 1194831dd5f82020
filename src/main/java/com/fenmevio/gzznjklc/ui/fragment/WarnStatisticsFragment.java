/*
 * Shows warning records for one tunnel in a list. onCreateView inflates and binds the layout,
 * raises a loading dialog, sets up the list and subscribes to EventBus. A WarningEvent of type
 * "warning" records its tunnel id and posts a form request with flag 0. The JSON reply is parsed
 * into WarningBean objects and shown through a new adapter, and both the reply path and the error
 * path close the dialog. Requests carry the fragment as their tag, and onDestroyView unbinds the
 * view, unsubscribes and closes the dialog.
 */
package com.fenmevio.gzznjklc.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.gzznjklc.adapter.WarnStatisticsAdapter;
import com.fenmevio.gzznjklc.bean.WarningBean;
import com.fenmevio.gzznjklc.bean.WarningEvent;
import com.fenmevio.gzznjklc.utils.Constant;
import com.fenmevio.gzznjklc.utils.DividerItemDecoration;
import com.fenmevio.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarnStatisticsFragment extends Fragment {
    @Bind(R.id.mRecyclerView) RecyclerView mRecyclerView;
    private ProgressDialog pd;
    private WarnStatisticsAdapter adapter;
    private List<WarningBean> list = new ArrayList<>();
    /**
     * Tunnel id from the latest "warning" event; it is sent as tunnelId when the request builds
     * its body.
     */
    private int sdId;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warnstatistics, null);
        ButterKnife.bind(this, view);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("数据加载中...");
        // The dialog stays up until a response or error arrives or the view is torn down, and no
        // request is sent before the first "warning" event, so it waits for that event.
        pd.show();
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs off the main thread. Events of any other type are ignored, and getType() must not be
     * null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMainEventBus(WarningEvent bean) {
        if (bean.getType().equals("warning")) {
            sdId = bean.getSdId();
            volletGet();
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mRecyclerView.addItemDecoration(
            new DividerItemDecoration(MyApplication.getContext(), LinearLayoutManager.VERTICAL));
    }

    /**
     * Builds the URL from the stored "host" preference plus the warning path, then queues a POST
     * whose form body comes from getParams.
     */
    private void volletGet() {
        String url = PreferencesUtils.getString(getActivity(), "host");
        // A reply for an earlier tunnel must not replace the list after this one's.
        MyApplication.getHttpQueues().cancelAll(this);
        StringRequest request = new StringRequest(Request.Method.POST, url + Constant.Address.WARNINGMESSAHE,
            new Response.Listener<String>() {
                @Override public void onResponse(String response) {
                    // onDestroyView's unbind sets mRecyclerView to null, so a reply that lands
                    // after the view is gone is dropped here.
                    if (mRecyclerView == null) {
                        return;
                    }
                    // getJson also assigns the list field, so the field and the new adapter hold
                    // the same list.
                    list = getJson(response);
                    adapter = new WarnStatisticsAdapter(MyApplication.getContext(), list);
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    pd.dismiss();
                    adapter.setOnItemClickLitener(new WarnStatisticsAdapter.OnItemClickLitener() {
                        @Override public void onItemClick(View view, int position) {
                        }
                    });
                }
            }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(MyApplication.getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            // flag is fixed at 0 here, while WarnYesdealFragment sends 1; for sdId 12 the body is
            // tunnelId=12 and flag=0.
            @Override protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tunnelId", String.valueOf(sdId));
                params.put("flag", String.valueOf(0));
                return params;
            }
        };
        // cancelAll(this) matches on this tag, so each new event drops any request that is still
        // pending.
        request.setTag(this);
        MyApplication.getHttpQueues().add(request);
    }

    /**
     * Parses a JSON array into WarningBean objects. Malformed JSON or a null result yields an
     * empty list, so the adapter never receives null.
     */
    private List<WarningBean> getJson(String json) {
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<WarningBean>>() {
            }.getType());
        } catch (JsonParseException e) {
            list = null;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Unbinding first makes late replies hit the null check, and unregistering stops events from
     * starting new requests.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        pd.dismiss();
    }
}
