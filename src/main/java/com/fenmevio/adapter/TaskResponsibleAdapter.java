/*
 * Binds TaskAssignmentModel entries to rows of the item_taskresponsible layout, and rows are
 * recycled through a ViewHolder kept in each view's tag. A row shows the account id as title, a
 * colored status derived from the send and completion flags, and the site, creator, start date and
 * end date. The status and date logic matches TaskIssuedAdapter; this layout has no receiving-team
 * field.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TaskAssignmentModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskResponsibleAdapter extends BaseAdapter {
    private Context context;
    private List<TaskAssignmentModel> mList;

    public TaskResponsibleAdapter(Context context, List<TaskAssignmentModel> list) {
        this.context = context;
        this.mList = list;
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
        ViewHolder holder = null;
        // Only new rows are inflated and looked up; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_taskresponsible, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.isComplete = (TextView) convertView.findViewById(R.id.isComplete);
            holder.site = (TextView) convertView.findViewById(R.id.site);
            holder.completeTime = (TextView) convertView.findViewById(R.id.completeTime);
            holder.createName = (TextView) convertView.findViewById(R.id.createName);
            holder.startTime = (TextView) convertView.findViewById(R.id.startTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskAssignmentModel taskData = mList.get(position);
        // The title shows the account id of the task.
        holder.title.setText(taskData.getAccountId());
        int isSend = taskData.getIsSend();
        // isSend 0 always shows "not issued" in red whatever the completion flag is. Otherwise
        // isComplete 0 shows "in progress" in red and any other value shows "completed" in green.
        if (isSend == 0) {
            holder.isComplete.setText("未下发");
            holder.isComplete.setTextColor(Color.RED);
        } else {
            if (taskData.getIsComplete() == 0) {
                holder.isComplete.setText("进行中");
                holder.isComplete.setTextColor(Color.RED);
            } else {
                holder.isComplete.setText("已完成");
                holder.isComplete.setTextColor(Color.parseColor("#359a01"));
            }
        }
        holder.site.setText(taskData.getSite());
        holder.createName.setText(taskData.getCreateUserName());
        // A new format object is made on each bind. Parsing and then formatting with the same
        // pattern drops any text after the date, because parse(String) need not use the whole
        // string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates are parsed before either is set, so one parse failure clears both text views
        // and prints the trace.
        try {
            Date endDate = dateFormat.parse(mList.get(position).getEndTime());
            Date startDate = dateFormat.parse(mList.get(position).getStartTime());
            holder.completeTime.setText(dateFormat.format(endDate));
            holder.startTime.setText(dateFormat.format(startDate));
        } catch (ParseException e) {
            holder.completeTime.setText("");
            holder.startTime.setText("");
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the six text views looked up when the row was first inflated.
     */
    class ViewHolder {
        TextView title;
        TextView isComplete;
        TextView site;
        TextView completeTime;
        TextView createName;
        TextView startTime;
    }
}
