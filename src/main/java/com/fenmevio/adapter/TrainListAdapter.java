/*
 * Binds TrainModule entries to rows of the item_cultivate layout, showing topic, location, a
 * colored status, creator and training time. A compile action is visible only for trainings that
 * have not started and were created by the user id stored in preferences. Clicking it passes the
 * row position to a listener the host registers through setOnTaskCompileListener, and without a
 * listener the click does nothing.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.TrainModule;
import com.fenmevio.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainListAdapter extends BaseAdapter {
    private List<TrainModule> list = new ArrayList<>();
    private Context context;

    public TrainListAdapter(Context context, List<TrainModule> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cultivate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TrainModule module = list.get(position);

        holder.theme.setText(module.getTopic());
        holder.location.setText(module.getLocation());
        int status = module.getStatus();
        // Status 0 is "not started" in red, 1 is "in progress" in green, and every other value
        // counts as "completed" in blue.
        if (status == 0) {
            holder.status.setText("未开始");
            holder.status.setTextColor(Color.parseColor("#fe595f"));
            holder.compile.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            holder.status.setText("进行中");
            holder.status.setTextColor(Color.parseColor("#5bba23"));
            holder.compile.setVisibility(View.GONE);
        } else {
            holder.status.setText("已完成");
            holder.status.setTextColor(Color.parseColor("#0c84d2"));
            holder.compile.setVisibility(View.GONE);
        }
        final int userId = PreferencesUtils.getInt(context, "userId");
        // This check sets the final visibility of the compile action, overriding the one set by
        // the status branch above. For example, status 0 with a creator id other than the stored
        // user id hides it.
        if (status == 0 && module.getCreateUserId().intValue() == userId) {
            holder.compile.setVisibility(View.VISIBLE);
        } else {
            holder.compile.setVisibility(View.GONE);
        }

        holder.createName.setText(module.getCreateUserName());
        holder.date.setText(module.getTrainTime());
        // The listener is attached even when the action is hidden. It sends the bound position,
        // not the item, so the host looks the training up in its own list.
        holder.compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTaskCompileListener != null) {
                    onTaskCompileListener.onTaskClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Optional callback for the compile action; while it is null, clicks are ignored.
     */
    private onTaskCompileListener onTaskCompileListener;

    public void setOnTaskCompileListener(onTaskCompileListener clickListener) {
        this.onTaskCompileListener = clickListener;
    }

    /**
     * Host callback that receives the adapter position of the row whose compile action was
     * clicked.
     */
    public interface onTaskCompileListener {
        void onTaskClick(int position);
    }

    /**
     * Static holder whose fields are filled through ButterKnife.bind and the generated ViewBinder
     * when the row is first inflated.
     */
    static class ViewHolder {
        @Bind(R.id.theme)
        TextView theme;
        @Bind(R.id.location)
        TextView location;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.compile)
        TextView compile;
        @Bind(R.id.createName)
        TextView createName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
