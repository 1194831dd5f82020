/*
 * Lists warning records for one tunnel and opens a detail screen for the record tapped. Creation
 * inflates and binds the layout, shows a loading dialog, prepares the list and subscribes to
 * EventBus. Each WarningEvent of type "warning" stores its tunnel id and posts a request with flag
 * 1. A reply is parsed into WarningBean objects, shown through a new adapter and then given a
 * click handler. An error closes the dialog and shows a toast. onDestroyView unbinds, unsubscribes
 * and closes the dialog.
 */
package com.fenmevio.gzznjklc.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.fenmevio.gzznjklc.adapter.WarningManageAdapter;
import com.fenmevio.gzznjklc.bean.WarningBean;
import com.fenmevio.gzznjklc.bean.WarningEvent;
import com.fenmevio.gzznjklc.ui.activity.WarningAllDetailActivity;
import com.fenmevio.gzznjklc.utils.Constant;
import com.fenmevio.gzznjklc.utils.DividerItemDecoration;
import com.fenmevio.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarnYesdealFragment extends Fragment {
    @Bind(R.id.recyclerview) RecyclerView mRecyclerView;
    private ProgressDialog pd;
    private WarningManageAdapter adapter;
    private List<WarningBean> list = new ArrayList<>();
    /**
     * Tunnel id from the latest "warning" event, which getParams sends as tunnelId.
     */
    private int sdId;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warningmanage, null);
        ButterKnife.bind(this, view);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("数据加载中...");
        // The dialog is dismissed by a response, an error or view teardown, and no request is sent
        // before the first "warning" event arrives.
        pd.show();
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(MyApplication.getContext(), LinearLayoutManager.VERTICAL));
    }

    /**
     * Delivered off the main thread. Other event types are ignored, and getType() must not be
     * null.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMainEventBus(WarningEvent bean) {
        if (bean.getType().equals("warning")) {
            sdId = bean.getSdId();
            volletGet();
        }
    }

    private void volletGet() {
        String url = PreferencesUtils.getString(getActivity(), "host");
        // A reply for an earlier tunnel must not replace the list after this one's.
        MyApplication.getHttpQueues().cancelAll(this);
        StringRequest request = new StringRequest(Request.Method.POST, url + Constant.Address.WARNINGMESSAHE,
            new Response.Listener<String>() {
                @Override public void onResponse(String response) {
                    // A reply that arrives after onDestroyView finds the field unbound to null and
                    // is ignored.
                    if (mRecyclerView == null) {
                        return;
                    }
                    list = getJson(response);
                    adapter = new WarningManageAdapter(MyApplication.getContext(), list);
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    pd.dismiss();
                    // Must run after the adapter assignment above, because the click handler is
                    // attached to that adapter instance.
                    initData();
                }
            }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Toast.makeText(MyApplication.getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tunnelId", String.valueOf(sdId));
                // flag 1 separates this query from WarnStatisticsFragment's flag 0; sdId 7 gives
                // tunnelId=7 and flag=1.
                params.put("flag", String.valueOf(1));
                return params;
            }
        };
        // cancelAll(this) matches this tag, so a newer event drops the pending request.
        request.setTag(this);
        MyApplication.getHttpQueues().add(request);
    }

    /**
     * The handler reads the list field, which getJson replaces together with the adapter, so a
     * tapped position indexes the same list the adapter shows.
     */
    private void initData() {
        adapter.setOnItemClickLitener(new WarningManageAdapter.OnItemClickLitener() {
            @Override public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyApplication.getContext(), WarningAllDetailActivity.class);
                // The cast needs the WarningBean to be Serializable at runtime; the detail screen
                // receives it under the extra key "list".
                intent.putExtra("list", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Malformed JSON or a null parse result becomes an empty list, so neither the adapter nor the
     * click handler sees null.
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
     * Order matters: unbinding makes late replies return early, and unregistering stops further
     * requests.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        pd.dismiss();
    }
}
