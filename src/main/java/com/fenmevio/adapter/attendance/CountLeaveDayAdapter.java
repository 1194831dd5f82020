/*
 * Shows leave requests in an AdapterView through BaseAdapter, filling the same
 * attendance_apply_item row as ApplyAdapter from each AskLeaveModel. getView reuses a recycled row
 * when it is given one and keeps that row's ViewHolder in the view's tag. It then writes the
 * applicant, dates, day count, reason, organisation, a colour-coded status and a flag image.
 * Clicks on a row go to the OnItemClickListener with the row view and its position.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.OnItemClickListener;

import java.util.List;

/**
 * 请假Adapter
 */
public class CountLeaveDayAdapter extends BaseAdapter {

    private Context context;
    private List<AskLeaveModel> list;

    public CountLeaveDayAdapter(Context context, List<AskLeaveModel> list){
        this.context = context;
        this.list = list;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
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
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated, a new holder is bound
        // and stored as the tag. Otherwise the tag set here earlier returns the holder for the
        // reused row.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.attendance_apply_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else{
            holder = (ViewHolder) view.getTag();
        }

        // The anonymous click listener needs a final reference, and view was reassigned above.
        final View finalConvertView = view;

        AskLeaveModel m = list.get(position);
        holder.leaveName.setText(m.getCreateUserName());
        holder.leaveTime.setText(DatetimeUtil.toDefaultDateString(m.getCreateTime()));
        holder.startTime.setText(DatetimeUtil.toDateStringYMD(m.getVacationStartTime()));
        holder.endTime.setText(DatetimeUtil.toDateStringYMD(m.getVacationEndTime()));
        holder.process.setText(m.getFlowTaskStatusStr());
        // A null status is treated as 0. Status 1 gets the first colour, 3 or 4 the second, and
        // every other value, including 0 and 2, the third. For example, status 2 shows "#1dd1a4".
        int processStatus = 0;
        if(m.getFlowTaskStatus() != null){
            processStatus = m.getFlowTaskStatus();
        }

        if(processStatus == 1)
            holder.process.setTextColor(Color.parseColor("#0c84d2"));
        else if(processStatus == 3 || processStatus == 4)
            holder.process.setTextColor(Color.parseColor("#d12801"));
        else
            holder.process.setTextColor(Color.parseColor("#1dd1a4"));

        // intValue drops any fraction, so 2.5 days shows as 2.
        holder.duration.setText(m.getNumDays().intValue()+"");
        holder.reason.setText(m.getCause());
        holder.unit.setText(m.getOrgName());
        Integer salesLeave = m.getSalesLeave();

        // When salesLeave is null, resource 0 clears any flag left over on a reused row.
        if(salesLeave != null){
            if(salesLeave == 0)holder.flag.setImageResource(R.drawable.attendance_weixiajia);
            else holder.flag.setImageResource(R.drawable.attendance_yixiaojia);
        }else {
            holder.flag.setImageResource(0);
        }

        // Each call replaces the old listener with a new one, so a reused row reports its current
        // position.
        finalConvertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(finalConvertView,position);
            }
        });

        return view;
    }

    class ViewHolder{

        @Bind(R.id.flag)ImageView flag;
        @Bind(R.id.leaveTime)TextView leaveTime;
        @Bind(R.id.process)TextView process;
        @Bind(R.id.leaveName)TextView leaveName;
        @Bind(R.id.unit)TextView unit;
        @Bind(R.id.reason)TextView reason;
        @Bind(R.id.duration)TextView duration;
        @Bind(R.id.endTime)TextView endTime;
        @Bind(R.id.startTime)TextView startTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
