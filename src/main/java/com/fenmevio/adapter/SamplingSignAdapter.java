package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TrainHistoryModel;

import java.util.List;

/**
 * 抽检人员的培训记录: 主题, 时间, 成绩
 */
public class SamplingSignAdapter extends BaseAdapter {
    private Context mContext;
    private List<TrainHistoryModel> mList;

    public SamplingSignAdapter(Context context, List<TrainHistoryModel> trainHistoryList) {
        mContext = context;
        mList = trainHistoryList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sampling_sign, parent, false);
        }
        TrainHistoryModel model = mList.get(position);
        ((TextView) convertView.findViewById(R.id.item_sign_topic)).setText(model.getTopic());
        ((TextView) convertView.findViewById(R.id.item_sign_time)).setText(model.getTrainTime());
        ((TextView) convertView.findViewById(R.id.item_sign_score)).setText(model.getScore() != null ? model.getScore() : "未考核");
        return convertView;
    }
}
