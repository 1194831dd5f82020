package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.AppBeamProducer;

import java.util.List;

/**
 * Lists the beams a worker took part in: project, branch and sub-item, beam number and beam name.
 */
public class SynthesizeTeamBeamAdapter extends BaseAdapter {
    List<AppBeamProducer> mDatas;
    Context mContext;

    public SynthesizeTeamBeamAdapter(Context context, List<AppBeamProducer> datas) {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_syn_team_beam, null);
            holder.projectTv = (TextView) view.findViewById(R.id.projectNameTv);
            holder.partTv = (TextView) view.findViewById(R.id.partTv);
            holder.numberTv = (TextView) view.findViewById(R.id.projectNumberTv);
            holder.beamTv = (TextView) view.findViewById(R.id.boxBeamNameTv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AppBeamProducer data = mDatas.get(i);
        holder.projectTv.setText(data.getProjectName() != null ? data.getProjectName() : "");
        holder.partTv.setText((data.getPartitionProject() != null ? data.getPartitionProject() : "")
                + " " + (data.getSubProject() != null ? data.getSubProject() : ""));
        holder.numberTv.setText(data.getProjectNumber() != null ? data.getProjectNumber() : "");
        holder.beamTv.setText(data.getBoxBeamName() != null ? data.getBoxBeamName() : "");
        return view;
    }

    class ViewHolder {
        TextView projectTv;//工程名称
        TextView partTv;//分部 分项
        TextView numberTv;//梁编号
        TextView beamTv;//梁名称
    }
}
