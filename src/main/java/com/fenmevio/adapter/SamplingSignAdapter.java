/*
 * Binds each training history record to a row that shows its topic, training time and score.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TrainHistoryModel;

import java.util.List;

/**
 * 抽检人员的培训记录: 主题, 时间, 成绩
 */
public class SamplingSignAdapter extends ItemAdapter<TrainHistoryModel> {

    public SamplingSignAdapter(Context context, List<TrainHistoryModel> trainHistoryList) {
        super(context, trainHistoryList, R.layout.item_sampling_sign);
    }

    /**
     * A null score shows a fixed not-assessed label instead of an empty cell. Topic and time are
     * set as they are returned.
     */
    @Override
    protected void bind(View view, TrainHistoryModel model) {
        ((TextView) view.findViewById(R.id.item_sign_topic)).setText(model.getTopic());
        ((TextView) view.findViewById(R.id.item_sign_time)).setText(model.getTrainTime());
        ((TextView) view.findViewById(R.id.item_sign_score)).setText(model.getScore() != null ? model.getScore() : "未考核");
    }
}
