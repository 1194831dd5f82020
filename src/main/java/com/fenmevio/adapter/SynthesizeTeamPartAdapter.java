/*
 * Shows one row per item with its unit project, branch project and sub-item project names. getView
 * inflates item_syn_team_part, the same row layout SynthesizeMixPartAdapter uses, and caches its
 * three text views in a ViewHolder kept as the view tag. On every call it refills them from the
 * item at that position, showing null names as empty text. There is no setter, so changes go
 * through the caller's list and notifyDataSetChanged.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TeamConstructModel;

import java.util.ArrayList;
import java.util.List;

public class SynthesizeTeamPartAdapter extends BaseAdapter {
    List<TeamConstructModel> mDatas = new ArrayList<>();
    Context mContext;

    public SynthesizeTeamPartAdapter(Context context,List<TeamConstructModel> datas) {
        this.mDatas = datas;
        this.mContext = context;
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
        if(view==null){
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_syn_team_part, null);
            // unitProjectTv, branchProjectTv and subProjectTv fill nameTv, contextTv and personTv
            // in that order.
            holder.nameTv = (TextView) view.findViewById(R.id.unitProjectTv);
            holder.contextTv = (TextView) view.findViewById(R.id.branchProjectTv);
            holder.personTv = (TextView) view.findViewById(R.id.subProjectTv);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        TeamConstructModel data = mDatas.get(i);
        holder.nameTv.setText(data.getEngineeringUnitsName() != null ? data.getEngineeringUnitsName() : "");
        holder.contextTv.setText(data.getBranchWorksName() != null ? data.getBranchWorksName() : "");
        holder.personTv.setText(data.getSubItemProjectName() != null ? data.getSubItemProjectName() : "");

        return view;
    }

    class ViewHolder{
        TextView nameTv;//单位工程名称
        TextView contextTv;//分部工程名称
        TextView personTv;//分项工程名称
    }
}
