/*
 * Shows the material lines of a mix, one row per item. Each row has material name, specification,
 * location, design ratio, construction ratio, quantity and water content. getView inflates each
 * row once and stores its seven text views in a ViewHolder kept as the view tag. On every call it
 * refills them from the item at that position, showing any null value as empty text. setDatas
 * swaps in a new list and redraws; otherwise the caller's list is read as passed.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.MixLabDetailModel;

import java.util.ArrayList;
import java.util.List;

public class SynthesizeMatchingAdapter extends BaseAdapter {
    List<MixLabDetailModel> mDatas = new ArrayList<>();
    Context mContext;

    public SynthesizeMatchingAdapter(Context context, List<MixLabDetailModel> datas) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * Replaces the list reference rather than copying into it, then notifies attached views so
     * getView reads the new list.
     */
    public void setDatas(ArrayList<MixLabDetailModel> datas){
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_syn_mix_order, null);
            // The ids oneTv through sevenTv map, in order, to name, specification, location,
            // design ratio, construction ratio, quantity and water content.
            holder.nameTv = (TextView) view.findViewById(R.id.oneTv);
            holder.formatTv = (TextView) view.findViewById(R.id.twoTv);
            holder.placeTv = (TextView) view.findViewById(R.id.threeTv);
            holder.designTv = (TextView) view.findViewById(R.id.fourTv);
            holder.buildTv = (TextView) view.findViewById(R.id.fiveTv);
            holder.numTv = (TextView) view.findViewById(R.id.sixTv);
            holder.waterTv = (TextView) view.findViewById(R.id.sevenTv);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        MixLabDetailModel data = mDatas.get(i);
        holder.nameTv.setText(data.getLabMaterial() != null ? data.getLabMaterial() : "");
        holder.formatTv.setText(data.getLabSpeci()!=null?data.getLabSpeci():"");
        holder.placeTv.setText(data.getLabLocation() != null ? data.getLabLocation() : "");
        holder.designTv.setText(data.getLabDisRatio() != null ? data.getLabDisRatio() : "");
        holder.buildTv.setText(data.getLabUseRatio() != null ? data.getLabUseRatio() : "");
        // Quantity and water content are not strings. Concatenating them with the empty string
        // turns them into their text form.
        holder.numTv.setText(data.getLabUseNum() != null ? "" + data.getLabUseNum() : "");
        holder.waterTv.setText(data.getLabWater() != null ? "" + data.getLabWater() : "");
        return view;
    }

    class ViewHolder{
        TextView nameTv;//材料名称
        TextView formatTv;//规格
        TextView placeTv;//放置地点
        TextView designTv;//设计配比
        TextView buildTv;//施工配比
        TextView numTv;//数量
        TextView waterTv;//含水率
    }
}
