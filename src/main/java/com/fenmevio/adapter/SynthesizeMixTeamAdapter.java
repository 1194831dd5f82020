package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.MixMachineTeamInforModel;

import java.util.List;

/**
 * Lists the teams a mixing machine supplied: team name and the quantity assigned to it.
 */
public class SynthesizeMixTeamAdapter extends BaseAdapter {
    List<MixMachineTeamInforModel> mDatas;
    Context mContext;

    public SynthesizeMixTeamAdapter(Context context, List<MixMachineTeamInforModel> datas) {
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
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_syn_mix_team, null);
            holder.teamTv = (TextView) view.findViewById(R.id.teamNameTv);
            holder.numTv = (TextView) view.findViewById(R.id.assignNumTv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MixMachineTeamInforModel data = mDatas.get(i);
        holder.teamTv.setText(data.getTeamName() != null ? data.getTeamName() : "");
        holder.numTv.setText(data.getAssignNum() != null ? "" + data.getAssignNum() : "");
        return view;
    }

    class ViewHolder {
        TextView teamTv;//班组名称
        TextView numTv;//分配方量
    }
}
