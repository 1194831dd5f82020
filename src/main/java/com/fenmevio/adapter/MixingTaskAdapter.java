/*
 * Shows mixing tasks, one row per list entry, and passes taps on two row buttons out to callbacks.
 * getView reuses row views through a ViewHolder kept in the view tag, fills the texts, and picks a
 * confirmed or unconfirmed icon from the technician end status. It shows the edit button only when
 * both constructor flags are true, and shows the start button only on tasks whose user id equals
 * the stored "userId" preference. The start callback must be registered before a start tap, while
 * the edit callback is optional; both receive the row position as an index into the same list.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.MixMixingModel;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.ToastUtils;

import java.util.List;

public class MixingTaskAdapter extends BaseAdapter{

    private Context context;
    private List<MixMixingModel> list;
    private onTaskCompileListener onTaskCompileListener;
    private onTaskStartPieListener onTaskStartPieListener;
    /**
     * isHead and isComplete are set once in the constructor and together decide the edit button
     * for every row.
     */
    private boolean isHead;
    private boolean isComplete;
    /**
     * Read from preferences only once in the constructor, so a later change to the stored id is
     * not seen by this adapter.
     */
    private int userId;



    public MixingTaskAdapter(Context context, List<MixMixingModel> list, boolean isHead, boolean isComplete) {
        this.context = context;
        this.list = list;
        this.isHead = isHead;
        this.isComplete = isComplete;
        userId = PreferencesUtils.getInt(context, "userId");

    }

    @Override
    public int getCount() {
        // The list is held by reference, so a caller that changes it must call
        // notifyDataSetChanged for the rows to follow.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the root of item_mixing_task are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mixing_task, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MixMixingModel model = list.get(position);
        holder.name.setText(model.getMachineModel().getName());
        holder.assignNum.setText(model.getAssignNum() + "");
        // getUserModel() must be non-null here; only a null name falls back to an empty string.
        holder.person.setText(model.getUserModel().getName() != null ? model.getUserModel().getName() + "" : "");
        holder.date.setText(model.getCreateTime());

        // A null status counts as 0 (unconfirmed); any other value, for example 1 or 2, selects
        // the confirmed icon.
        int techEndStatus;
        if (model.getTechEndStatus() != null){
            techEndStatus = model.getTechEndStatus();
        }else {
            techEndStatus = 0;
        }

        if (techEndStatus == 0){   //0   未确认
            holder.icon.setImageResource(R.drawable.mixing_unconfirmed_icon);
        } else {                   //    已确认
            holder.icon.setImageResource(R.drawable.mixing_confirmed_icon);
        }

        // Visibility is set on every bind because a recycled row keeps the previous row's state;
        // only the combination isHead true and isComplete true shows the edit button.
        if (isHead){
            if (isComplete){
                holder.compile.setVisibility(View.VISIBLE);
            }else {
                holder.compile.setVisibility(View.GONE);
            }
        }else {
            holder.compile.setVisibility(View.GONE);
        }

        // Shown only on the current user's own tasks; every other row hides it, again on every
        // bind so that recycled rows are reset.
        if (userId == model.getUserId()){
            holder.startPie.setVisibility(View.VISIBLE);
        }else {
            holder.startPie.setVisibility(View.GONE);
        }


        // Decided once per bind and made final so the click listener below can capture it: a null
        // or empty start time reads "开始拌料" and lets taps through, while any non-empty time reads
        // "已拌料" and a tap only shows a toast.
        final boolean finalIsStartPie;
        if (model.getStartTime() != null){
            if (model.getStartTime().isEmpty()){
                holder.startPie.setText("开始拌料");
                finalIsStartPie = true;
            }else {
                holder.startPie.setText("已拌料");
                finalIsStartPie = false;
            }
        }else {
            holder.startPie.setText("开始拌料");
            finalIsStartPie = true;
        }

        // A new listener replaces the recycled one on each bind, so position and finalIsStartPie
        // always belong to the row currently shown.
        holder.startPie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIsStartPie){
                    onTaskStartPieListener.onTakClick(position);
                }else {
                    ToastUtils.showToast(context, "您已进行过该操作");
                }
            }
        });

        holder.compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the edit button do nothing until setOnTaskCompileListener has been
                // called.
                if (onTaskCompileListener != null){
                    onTaskCompileListener.onTaskClick(position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.mixing_name)
        TextView name;
        @Bind(R.id.mixing_allot)
        TextView assignNum;             //已分配任务量
        @Bind(R.id.mixing_person)
        TextView person;
        @Bind(R.id.mixing_date)
        TextView date;

        @Bind(R.id.compile)
        TextView compile;      //编辑
        @Bind(R.id.startPie)
        TextView startPie;     //开始拌料

        @Bind(R.id.icon)
        ImageView icon;     //图标

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    public void setOnTaskCompileListener(onTaskCompileListener clickListener){
        this.onTaskCompileListener = clickListener;
    }
    public interface onTaskCompileListener{
        void onTaskClick(int position);
    }

    public void setOnTaskStartPieListener(onTaskStartPieListener clickListener){
        this.onTaskStartPieListener = clickListener;
    }
    public interface onTaskStartPieListener{
        void onTakClick(int position);
    }
}
