/*
 * Lists CheckOrderModel inspection records as item_quality_check rows with project, result
 * content, check type, person, date and a result icon. getView reuses the ViewHolder kept in a
 * recycled row's tag and rewrites every field and the icon on each call. setDatas replaces the
 * list and triggers a redraw. The constructor stores mType, but getView never reads it.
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
import com.fenmevio.module.CheckOrderModel;

import java.util.ArrayList;
import java.util.List;

public class SafetyCheckListAdapter extends BaseAdapter {

    List<CheckOrderModel> mDatas = new ArrayList<CheckOrderModel>();
    Context mContext;

    /**
     * Field initializers, including mType = -1 declared below, run before this body. The passed
     * type is therefore what stays in mType.
     */
    public SafetyCheckListAdapter(Context context, List<CheckOrderModel> datas, int type) {
        mDatas = datas;
        mContext = context;
        this.mType = type;
    }

    int mType = -1;

    /**
     * Replaces the list reference and makes the attached list view call getCount and getView
     * again.
     */
    public void setDatas(ArrayList<CheckOrderModel> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_quality_check, null);
            holder.nameTv = (TextView) view.findViewById(R.id.item_project_tv);
            holder.contextTv = (TextView) view.findViewById(R.id.item_content_tv);
            holder.typeTv = (TextView) view.findViewById(R.id.item_type_tv);
            holder.personTv = (TextView) view.findViewById(R.id.item_check_person_tv);
            holder.dateTv = (TextView) view.findViewById(R.id.item_check_date);
            holder.statuesIv = (ImageView) view.findViewById(R.id.item_statues_img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CheckOrderModel data = mDatas.get(i);
        holder.nameTv.setText(data.getProjectName());
        holder.contextTv.setText(data.getCheckResultContent());
        holder.personTv.setText(data.getCheckPersonName());
        // The type name comes from the nested type model. When that model is null the field is
        // cleared to "" rather than left as it was.
        holder.typeTv.setText(data.getTypeModels() != null ? data.getTypeModels().getCheckTypeName() : "");
        // A null check time becomes "". Only a non-empty time is cut to at most its first ten characters.
        String checkDate = data.getCheckTime() != null ? data.getCheckTime() : "";
        if(!checkDate.isEmpty()) {
            // For example, a 16-character time keeps its first 10 characters, while a 7-character
            // one is shown whole. The Math.min check prevents substring from throwing on short
            // times.
            holder.dateTv.setText(checkDate.substring(0, Math.min(10, checkDate.length())));
        }
        else {
            holder.dateTv.setText(checkDate);
        }
        // A null result maps to -1, which falls to the default branch and clears the icon with
        // resource id 0. Clearing it stops a recycled row from keeping its old icon.
        int result = data.getCheckResult() != null ? data.getCheckResult() : -1;
        switch (result) {
            case 1:
                holder.statuesIv.setBackgroundResource(R.drawable.safety_qualified_icon);
                break;
            case 2:
                holder.statuesIv.setBackgroundResource(R.drawable.safety_home_warning_icon);
                break;
            case 3:
                // Result 3 splits on rectificationFlag. Flag 1 shows the issued-rectification
                // icon, and a null or any other flag shows the not-adopt icon.
                if (data.getRectificationFlag() != null && data.getRectificationFlag().intValue() == 1) {
                    holder.statuesIv.setBackgroundResource(R.drawable.safety_issued_rectification_icon);
                } else {
                    holder.statuesIv.setBackgroundResource(R.drawable.safety_home_notadopt_icon);
                }
                break;
            case 4:
                holder.statuesIv.setBackgroundResource(R.drawable.safety_changed_icon);
                break;
            default:
                holder.statuesIv.setBackgroundResource(0);
                break;
        }

        return view;
    }

    class ViewHolder {
        TextView nameTv;
        TextView contextTv;
        TextView personTv;
        TextView typeTv;
        TextView dateTv;
        ImageView statuesIv;
    }
}
