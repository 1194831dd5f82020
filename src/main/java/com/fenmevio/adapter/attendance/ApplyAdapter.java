/*
 * Shows leave requests as RecyclerView rows. Each AskLeaveModel in the given list becomes one
 * attendance_apply_item row showing the applicant, the dates, the day count, the reason, the
 * organisation, a colour-coded approval status and a flag image chosen from salesLeave. The list
 * is held by reference, not copied, so a caller that changes it must notify the adapter itself.
 * Row clicks go to the OnItemClickListener given through setOnItemClickListener, together with the
 * row position.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class ApplyAdapter extends RecyclerView.Adapter<ApplyAdapter.ViewHolder> {

    private Context context;
    private List<AskLeaveModel> list;

    public ApplyAdapter(Context context, List<AskLeaveModel> list){
        this.context = context;
        this.list = list;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets layout parameters
        // from the RecyclerView and RecyclerView attaches the view itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_apply_item, parent, false));

        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AskLeaveModel m = list.get(position);
        holder.leaveName.setText(m.getCreateUserName());
        holder.leaveTime.setText(DatetimeUtil.toDefaultDateString(m.getCreateTime()));
        holder.startTime.setText(DatetimeUtil.toDateStringYMD(m.getVacationStartTime()));
        holder.endTime.setText(DatetimeUtil.toDateStringYMD(m.getVacationEndTime()));
        holder.process.setText(m.getFlowTaskStatusStr());
        //按审批状态设置颜色
        String processColor;
        // getDeal() takes priority over the status: a dealt request gets the first colour whatever
        // its status. Otherwise status 3 or 4 gets the second colour, status 1 or 2 the third, and
        // any other status falls back to the first. Example: deal false with status 4 gives
        // "#e34a47".
        if(m.getDeal())processColor = "#6ed078";
        else if (m.getFlowTaskStatus() == 3 || m.getFlowTaskStatus() == 4 )processColor = "#e34a47";
        else if (m.getFlowTaskStatus() == 1 || m.getFlowTaskStatus() == 2 )processColor = "#0c84d2";
        else processColor = "#6ed078";
        holder.process.setTextColor(Color.parseColor(processColor));
        // intValue drops any fraction of the day count, so 1.5 days shows as 1. Appending the
        // empty string turns the int into text.
        holder.duration.setText(m.getNumDays().intValue()+"");
        holder.reason.setText(m.getCause());
        holder.unit.setText(m.getOrgName());
        Integer salesLeave = m.getSalesLeave();
        // A null salesLeave clears the flag with resource 0, so a recycled row does not keep the
        // previous item's image. A value of 0 picks one flag drawable and any other value picks
        // the second.
        if(salesLeave != null){
            if(salesLeave == 0)holder.flag.setImageResource(R.drawable.attendance_weixiajia);
            else holder.flag.setImageResource(R.drawable.attendance_yixiaojia);
        }else {
            holder.flag.setImageResource(0);
        }

        // The position is captured when the row is bound, so the listener receives the position
        // the row had at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(holder.itemView,position);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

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
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
