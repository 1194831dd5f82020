/*
 * Training sign-in list. Each row shows the signed-in worker's name and score.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TrainSignModule;

import java.util.List;

/**
 * 培训签到列表: 每行签到人员和成绩 (未录入时显示 "未录入")
 */
public class TrainSignAdapter extends ItemAdapter<TrainSignModule> {

    public TrainSignAdapter(Context context, List<TrainSignModule> list) {
        super(context, list, R.layout.item_trainsign);
    }

    /**
     * A null score shows a fixed not-entered label. Any other score is turned into text by
     * concatenation before setText.
     */
    @Override
    protected void bind(View view, TrainSignModule sign) {
        ((TextView) view.findViewById(R.id.name)).setText(sign.getWorkUserName());
        ((TextView) view.findViewById(R.id.score)).setText(sign.getScore() == null ? "未录入" : sign.getScore() + "");
    }
}
