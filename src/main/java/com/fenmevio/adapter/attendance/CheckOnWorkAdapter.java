package com.fenmevio.adapter.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.attendance.PerformanceModel;
import com.fenmevio.utils.DatetimeUtil;

import java.util.List;

/**
 * 打卡记录: 时间, 上班/下班, 地点; 在考勤区域外的标出 "非区域"
 */
public class CheckOnWorkAdapter extends BaseAdapter {
    private final Context context;
    private final List<PerformanceModel> list;

    public CheckOnWorkAdapter(Context context, List<PerformanceModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_check_on_work, parent, false);
        }
        PerformanceModel m = list.get(position);
        ((TextView) view.findViewById(R.id.atteTime)).setText(DatetimeUtil.toDefaultDateString(m.getAtteTime()));
        ((TextView) view.findViewById(R.id.atteType)).setText(m.getAtteType());
        ((TextView) view.findViewById(R.id.address)).setText(m.getAddress());
        view.findViewById(R.id.outArea).setVisibility(m.isInArea() ? View.GONE : View.VISIBLE);
        return view;
    }
}
