/*
 * Binds TaskAssignmentModel entries to rows of the item_taskissued layout, caching each row's text
 * views in a ViewHolder stored as the view's tag. A row shows the account id as title, a colored
 * status built from the send and completion flags, and the site, receiving team, creator and the
 * start and end dates reformatted as yyyy-MM-dd.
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

public class TaskIssuedAdapter extends BaseAdapter {
    private Context context;
    private List<TaskAssignmentModel> mList;

    public TaskIssuedAdapter(Context context, List<TaskAssignmentModel> list) {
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
        // A new row is inflated and its seven text views are looked up once; recycled rows take
        // the cached holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_taskissued, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.isComplete = (TextView) convertView.findViewById(R.id.isComplete);
            holder.site = (TextView) convertView.findViewById(R.id.site);
            holder.completeTime = (TextView) convertView.findViewById(R.id.completeTime);
            holder.team = (TextView) convertView.findViewById(R.id.team);
            holder.createName = (TextView) convertView.findViewById(R.id.createName);
            holder.startTime = (TextView) convertView.findViewById(R.id.startTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskAssignmentModel taskData = mList.get(position);
        // The title shows the account id, not a separate title field.
        holder.title.setText(taskData.getAccountId());
        int isSend = taskData.getIsSend();
        // Status is chosen in order: isSend 0 gives "not issued" in red before completion is
        // checked. Otherwise isComplete 0 gives "in progress" in red and any other value gives
        // "completed" in green, so isSend 1 with isComplete 1 shows green.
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
        holder.team.setText(taskData.getReceiveTeamName());
        holder.createName.setText(taskData.getCreateUserName());
        // Parsing and formatting again keeps only the date part, because DateFormat.parse(String)
        // reads from the start and may leave trailing text such as a time unread. Single-digit
        // months and days come out zero-padded.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates are parsed before either is shown. If either fails to parse, the trace is
        // printed and both text views are cleared.
        try {
            Date endDate = dateFormat.parse(mList.get(position).getEndTime());
            Date startDate = dateFormat.parse(mList.get(position).getStartTime());
            holder.completeTime.setText(dateFormat.format(endDate));
            holder.startTime.setText(dateFormat.format(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.completeTime.setText("");
            holder.startTime.setText("");
        }
        return convertView;
    }

    /**
     * Plain holder filled by findViewById in getView and reused through the row's tag.
     */
    class ViewHolder {
        TextView title;
        TextView isComplete;
        TextView site;
        TextView completeTime;
        TextView team;
        TextView createName;
        TextView startTime;
    }
}
