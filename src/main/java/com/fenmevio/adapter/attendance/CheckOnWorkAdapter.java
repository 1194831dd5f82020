/*
 * Lists clock-in records, one row per record with formatted time, clock type and address. Records
 * taken outside the attendance area are flagged.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.adapter.ItemAdapter;
import com.fenmevio.module.attendance.PerformanceModel;
import com.fenmevio.utils.DatetimeUtil;

import java.util.List;

/**
 * 打卡记录: 时间, 上班/下班, 地点; 在考勤区域外的标出 "非区域"
 */
public class CheckOnWorkAdapter extends ItemAdapter<PerformanceModel> {

    public CheckOnWorkAdapter(Context context, List<PerformanceModel> list) {
        super(context, list, R.layout.item_check_on_work);
    }

    /**
     * The time goes through DatetimeUtil's default date format before it is displayed. Type and
     * address are shown as they are returned.
     */
    @Override
    protected void bind(View view, PerformanceModel m) {
        ((TextView) view.findViewById(R.id.atteTime)).setText(DatetimeUtil.toDefaultDateString(m.getAtteTime()));
        ((TextView) view.findViewById(R.id.atteType)).setText(m.getAtteType());
        ((TextView) view.findViewById(R.id.address)).setText(m.getAddress());
        // The flag is set both ways on every bind, so a reused row cannot keep an earlier record's
        // outside-area marker.
        view.findViewById(R.id.outArea).setVisibility(m.isInArea() ? View.GONE : View.VISIBLE);
    }
}
