/*
 * Shows each site table row with its actual and applied machine counts. Four text views act as
 * links to the warning list, apply order, matching and mixing detail screens. getView inflates
 * each row once and caches its views in a ViewHolder kept as the view tag. On every call it
 * refills the counts and reattaches the four click listeners for the row's business id. Each
 * listener goes through goToNewActivity, which starts the chosen screen with that id. setDatas
 * swaps the list and redraws.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.activity.synthesize.ApplyOrderActivity;
import com.fenmevio.activity.synthesize.MatchingActivity;
import com.fenmevio.activity.synthesize.MixingDetailActivity;
import com.fenmevio.activity.synthesize.WarmingListActivity;
import com.fenmevio.module.EngineeringSiteTableModel;

import java.util.ArrayList;
import java.util.List;

public class SynthesizePartAdapter extends BaseAdapter {

    Context mContext;
    List<EngineeringSiteTableModel> mDatas = new ArrayList<>();
    public SynthesizePartAdapter(Context context,List<EngineeringSiteTableModel> datas){
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * Replaces the list reference, not its contents, then notifies the list view so later getView
     * calls read the new list.
     */
    public void setDatas(ArrayList<EngineeringSiteTableModel> datas){
        this.mDatas = datas;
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
        if(view==null){
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_syn_part, null);
            holder.realNumTv = (TextView) view.findViewById(R.id.realNumTv);
            holder.applyNumTv = (TextView) view.findViewById(R.id.applyNumTv);
            holder.warmingTv = (TextView) view.findViewById(R.id.warmingTv);
            holder.applyOrderTv = (TextView) view.findViewById(R.id.applyOrderTv);
            holder.matchingOrderTv = (TextView) view.findViewById(R.id.matchingOrderTv);
            holder.mixingTv = (TextView) view.findViewById(R.id.mixingTv);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        EngineeringSiteTableModel data = mDatas.get(i);
        // A count is turned into text by concatenation with the empty string. A null count shows
        // as empty text, so a recycled row does not keep an old number.
        holder.realNumTv.setText(data.getRealNum()!=null?""+data.getRealNum():"");
        holder.applyNumTv.setText(data.getApplyNum()!=null?""+data.getApplyNum():"");

        // Read once and captured as a final int, so all four listeners open screens for the row
        // bound now. Rebinding a recycled view replaces all four listeners with ones for the new
        // row.
        final int mixBusinessId = data.getMixBusinessId();
        //模块点击事件
        holder.warmingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNewActivity(WarmingListActivity.class, mixBusinessId);
            }
        });
        holder.applyOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNewActivity(ApplyOrderActivity.class, mixBusinessId);
            }
        });
        holder.matchingOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNewActivity(MatchingActivity.class, mixBusinessId);
            }
        });
        holder.mixingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNewActivity(MixingDetailActivity.class, mixBusinessId);
            }
        });

        return view;
    }

    //页面跳转
    private void goToNewActivity(Class className,int businessId){
        // Any activity class can be passed. The id goes under the upper-case key "ID", not the
        // "id" used by SalaryListAdapter, so each target screen must read this exact key.
        Intent intent = new Intent(mContext,className);
        intent.putExtra("ID",businessId);
        mContext.startActivity(intent);
    }
    class ViewHolder{
        TextView realNumTv;//现场实际台数
        TextView applyNumTv;//申请台数

        TextView warmingTv;//预警记录
        TextView applyOrderTv;//施工申请单
        TextView matchingOrderTv;//配合比
        TextView mixingTv;//拌合生产
    }
}
