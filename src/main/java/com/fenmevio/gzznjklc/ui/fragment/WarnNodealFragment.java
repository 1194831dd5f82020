/*
 * Shows a list of warnings for one tunnel, fetched from the server whenever an EventBus
 * WarningEvent of type warning arrives. The event handler stores the tunnel id in sdId and calls
 * volletGet, which posts a Volley request tagged with the fragment. The response is parsed by
 * getJson into list and put into a new adapter, and initData then makes row clicks open
 * WarningAllDetailActivity with the clicked bean. A progress dialog stays up from view creation
 * until the first request finishes, and onDestroyView dismisses it, unbinds the views and
 * unregisters from EventBus.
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

/**
 * 超限预警(未处理)
 * 收到EventBus的warning事件时，按隧道id请求网络并刷新数据。
 */
public class WarnNodealFragment extends Fragment {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Tunnel id from the latest event; getParams reads it when Volley builds the request body.
     */
    private int sdId;
    private WarningManageAdapter adapter;
    /**
     * Replaced by getJson on each response; the item click listener reads it by position, and it
     * is the same list the current adapter was built from.
     */
    private List<WarningBean> list = new ArrayList<WarningBean>();
    private ProgressDialog pd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warningmanage, null);
        ButterKnife.bind(this, view);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("数据加载中...");
        // The dialog is dismissed when a request ends or the view is torn down. It stays up until
        // the first warning event triggers a load.
        pd.show();
        initView();
        // Registration here is undone in onDestroyView, so events are handled only while the view
        // exists.
        EventBus.getDefault().register(this);//初始化操作，注册EventBus
        return view;
    }

    /**
     * BACKGROUND mode runs this off the main thread when the event is posted from the main thread;
     * it only stores sdId and queues the request, and Volley delivers the reply on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMainEventBus(WarningEvent event){
        if (event.getType().equals("warning")){
            sdId = event.getSdId();
            volletGet();
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(MyApplication.getContext(), 1));
    }

    //volley请求
    private void volletGet() {
        String host =  PreferencesUtils.getString(getActivity(), "host");
        String myUrl = host + "/warningInfomation/getWarnInfoForG575.do";
        // A reply for an earlier tunnel must not replace the list after this one's.
        MyApplication.getHttpQueues().cancelAll(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A reply arriving after onDestroyView finds mRecyclerView set to null by unbind
                // and is ignored.
                if (mRecyclerView == null) {
                    return;
                }
                // getJson never returns null, so a reply that cannot be parsed shows an empty
                // list.
                list = getJson(s);
                adapter = new WarningManageAdapter(MyApplication.getContext(), list);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                pd.dismiss();/*加载完毕，消失*/
                // The click listener is attached after each new adapter is made, since every
                // response replaces the adapter.
                initData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pd.dismiss();/*加载完毕，消失*/
                Toast.makeText(MyApplication.getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("tunnelId", String.valueOf(sdId));
                // The request sends the tunnel id and a flag of 2 as form parameters.
                map.put("flag", String.valueOf(2));
                return map;
            }
        };
        // This tag is what cancelAll(this) matches on the next call.
        stringRequest.setTag(this);
        MyApplication.getHttpQueues().add(stringRequest);
    }

    private void initData() {
        adapter.setOnItemClickLitener(new WarningManageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyApplication.getContext(), WarningAllDetailActivity.class);
                intent.putExtra("list",(Serializable) list.get(position));
                startActivity(intent);
            }
        });
    }

    /*Gson解析*/
    private List<WarningBean> getJson(String json){
        // Writes the parsed result into the list field as well as returning it; a
        // JsonParseException or a null result gives a new empty list.
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<WarningBean>>() {}.getType());
        } catch (JsonParseException e) {
            list = null;
        }
        if (list == null) {
            list = new ArrayList<WarningBean>();
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pd.dismiss();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);/*界面被销毁时，取消注册*/
    }
}
