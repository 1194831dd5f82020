/*
 * Fills the shared paged list from Constant.MONITOR_MSG_LIST, queried by the stored user id, and
 * shows it through MonitorMsgAdapter. A tap opens WarningDetailActivity with the row position, the
 * point id, the info id and headingLogo 2.
 */
package com.fenmevio.yjpt.fragment.msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.yjpt.activity.monitor.WarningDetailActivity;
import com.fenmevio.yjpt.adapter.MonitorMsgAdapter;
import com.fenmevio.yjpt.module.MonitorMsgModule;
import com.fenmevio.yjpt.utils.Constant;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控量测预警消息: 发给当前用户的预警, 点击打开预警详情 (作为"我的预警")
 */
public class MonitorMsgFragment extends MsgListFragment<MonitorMsgModule> {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter reads mList itself, so the base class's in-place refills show after it
        // notifies.
        MonitorMsgAdapter adapter = new MonitorMsgAdapter(mList);
        adapter.setOnClickListener(new MonitorMsgAdapter.onClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                // The message is looked up by the tapped position at tap time, not at bind time.
                MonitorMsgModule msg = mList.get(position);
                Intent intent = new Intent(getContext(), WarningDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pointId", msg.getPointId());
                intent.putExtra("infoId", msg.getInfoId());
                intent.putExtra("headingLogo", 2);
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected String getUrl() {
        return Constant.MONITOR_MSG_LIST;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The int id from preferences is sent as a decimal string.
        params.put("userId", PreferencesUtils.getInt(getContext(), Constant.SP_USER_ID) + "");
        return params;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps the generic List<MonitorMsgModule> type for Gson.
        return new TypeToken<List<MonitorMsgModule>>() {
        }.getType();
    }
}
