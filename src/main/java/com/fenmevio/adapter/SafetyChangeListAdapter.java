/*
 * Lists ChangeOrderModel rectification orders as item_quality_change rows. Each row takes its
 * project name and check person from the order's attached check: the quality check when mType is
 * 3, the safety check otherwise. The requirement, rectifier and completion date come from the
 * order itself, and the status icon from its order and reply status. setDatas swaps the backing
 * list and asks the list view to redraw.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.ChangeOrderModel;
import com.fenmevio.module.CheckOrderModel;

import java.util.ArrayList;
import java.util.List;

public class SafetyChangeListAdapter extends BaseAdapter {
    List<ChangeOrderModel> mChangeDatas = new ArrayList<ChangeOrderModel>();
    Context mContext;
    /**
     * 为 3 时显示质量检查单，否则显示安全检查单
     */
    int mType = -1;

    /**
     * Keeps the caller's list by reference, so later changes to that list show up once the adapter
     * is redrawn.
     */
    public SafetyChangeListAdapter(Context context, List<ChangeOrderModel> datas, int type) {
        mChangeDatas = datas;
        mContext = context;
        this.mType = type;
    }

    /**
     * Accepts only an ArrayList, while the constructor takes any List. notifyDataSetChanged makes
     * the attached list view call getCount and getView again against the new list.
     */
    public void setDatas(ArrayList<ChangeOrderModel> datas) {
        mChangeDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mChangeDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mChangeDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SafetyChangeListAdapter.ViewHolder holder;
        if (view == null) {
            holder = new SafetyChangeListAdapter.ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_quality_change, null);
            holder.nameTv = (TextView) view.findViewById(R.id.item_change_project_tv);
            holder.demandTv = (TextView) view.findViewById(R.id.item_change_demand_tv);
            holder.personTv = (TextView) view.findViewById(R.id.item_change_person_tv);
            holder.dateTv = (TextView) view.findViewById(R.id.item_check_date);
            holder.statuesTv = (TextView) view.findViewById(R.id.item_check_person_tv);
            holder.statuesIv = (ImageView) view.findViewById(R.id.item_change_statues_img);

            view.setTag(holder);
        } else {
            holder = (SafetyChangeListAdapter.ViewHolder) view.getTag();
        }
        ChangeOrderModel data = mChangeDatas.get(i);
        // The safety check is read first and is replaced only when mType is 3. Any other mType,
        // including the default -1, keeps the safety check.
        CheckOrderModel checkData = data.getSafetyCheckModel();
        if (mType == 3) {
            checkData = data.getQualityCheckModel();
        }
        // The chosen check may be null, and then both fields taken from it are left empty. Each
        // null order field is likewise set to "", so a recycled row never keeps text from an
        // earlier order.
        holder.statuesTv.setText(checkData != null ? checkData.getCheckPersonName() : "");
        holder.nameTv.setText(checkData != null && checkData.getProjectName() != null ? checkData.getProjectName() : "");
        holder.demandTv.setText(data.getRectificationRequire() != null ? data.getRectificationRequire() : "");
        holder.personTv.setText(data.getRectificationPersonStr() != null ? data.getRectificationPersonStr() : "");
        holder.dateTv.setText(data.getCompleDateStr() != null ? data.getCompleDateStr() : "");
        // orderStatus 1 overrides everything and shows the adopt icon. Otherwise replyStatus 1
        // shows the pending-rectification icon, and any other or null value shows the reply icon.
        // For example, orderStatus 0 with replyStatus 1 gives the pending icon.
        if (data.getOrderStatus() != null && data.getOrderStatus().intValue() == 1) {
            holder.statuesIv.setBackgroundResource(R.drawable.safety_adopt_icon);
        } else {
            if (data.getReplyStatus() != null && data.getReplyStatus().intValue() == 1) {
                holder.statuesIv.setBackgroundResource(R.drawable.safety_pending_rectification_icon);
            } else {
                holder.statuesIv.setBackgroundResource(R.drawable.safety_reply_icon);
            }
        }
        return view;
    }

    /**
     * statuesTv is bound to item_check_person_tv and holds the check person's name, not a status.
     */
    class ViewHolder {
        TextView nameTv;
        TextView demandTv;
        TextView personTv;
        TextView dateTv; //完成日期
        TextView statuesTv;
        ImageView statuesIv;
    }

}
