/*
 * Fills the shared paged list from API.MIX_MSG_LIST, queried by the stored login name. After every
 * load it rebuilds a parallel list of details, one per message, and hands both lists to
 * MixMsgAdapter. A tap opens MixDetailsActivity for that message's infoId.
 */
package com.fenmevio.yjpt.fragment.msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.yjpt.activity.mix.MixDetailsActivity;
import com.fenmevio.yjpt.adapter.MixMsgAdapter;
import com.fenmevio.yjpt.api.API;
import com.fenmevio.yjpt.module.MixMsgModule;
import com.fenmevio.yjpt.utils.Constant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拌合站告警消息: 发给当前用户的超标告警, 点击打开告警详情 (以 dataId 查询并标为已读)
 */
public class MixMsgFragment extends MsgListFragment<MixMsgModule> {
    //每条消息的拌合详情, 与 mList 一一对应
    private final List<MixMsgModule.MixMsgDetailsModule> mDetails = new ArrayList<>();

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter gets these same two list objects, so refills done in place appear after the
        // base class notifies it.
        MixMsgAdapter adapter = new MixMsgAdapter(mList, mDetails);
        adapter.setOnClickListener(new MixMsgAdapter.onClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), MixDetailsActivity.class);
                // The numeric infoId goes out as a string extra named dataId.
                intent.putExtra("dataId", String.valueOf(mList.get(position).getInfoId()));
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected void onListChanged() {
        // Rebuilt from scratch after each refresh or append, so index i here always matches mList
        // index i.
        mDetails.clear();
        for (MixMsgModule msg : mList) {
            mDetails.add(msg.getMixMsgDetailsModule());
        }
    }

    @Override
    protected String getUrl() {
        return API.MIX_MSG_LIST;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The messages are filtered by the username stored at sign-in.
        params.put("loginName", PreferencesUtils.getString(getContext(), Constant.SP_USERNAME));
        return params;
    }

    @Override
    protected Type getListType() {
        // The anonymous TypeToken subclass keeps the generic List<MixMsgModule> type for Gson.
        return new TypeToken<List<MixMsgModule>>() {
        }.getType();
    }
}
