/*
 * Renders carry records, one row per list entry, with no tap handling. getView reuses row views
 * through a ViewHolder stored as the view tag, copies truck number, loads, start and end times and
 * messages into text fields, and combines the tech and result status codes into a single status
 * label.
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
import com.fenmevio.module.MixCarryModel;

import java.util.List;

public class MixingTechAdapter extends BaseAdapter {

    private Context context;
    private List<MixCarryModel> list;

    public MixingTechAdapter(Context context, List<MixCarryModel> list) {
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
            // Inflated without a parent, so the layout params on the row's root view are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mixing_tech, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MixCarryModel model = list.get(position);
        holder.carId.setText(model.getTruckNo());
        // getCarryNum() must be non-null, because toString is called on it directly; a null
        // reality number falls back to "暂无".
        holder.transportNum.setText(model.getCarryNum().toString());
        holder.tranMessage.setText(model.getResult());
        holder.startTime.setText(model.getStartTime());
        holder.endTime.setText(model.getEndTime());
        holder.resultMsg.setText(model.getResultMessage());
        holder.realTran.setText(model.getRealityNum() != null ? model.getRealityNum().toString() : "暂无");

        // Null codes count as 0. The tech status is checked first: 0 gives "未确认" whatever the
        // result status is; any other value defers to the result status, where 0 gives "接收" and
        // anything else gives "不接收". For example, techStatus 2 with a null resultStatus shows
        // "接收".
        int resultStatus = model.getResultStatus() != null ? model.getResultStatus() :
                0;
        int techStatus = model.getTechStatus() != null ? model.getTechStatus():
                0;
        if (techStatus == 0) {   //    未确认
            holder.status.setText("未确认");
        } else {
            if (resultStatus == 0) {   //  接收
                holder.status.setText("接收");
            } else {                   //  不接收
                holder.status.setText("不接收");

            }
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.carId)
        TextView carId;
        @Bind(R.id.transportNum)
        TextView transportNum;      //运输量
        @Bind(R.id.transportMessage)
        TextView tranMessage;        //碾机确认信息
        @Bind(R.id.startTime)
        TextView startTime;
        @Bind(R.id.endTime)
        TextView endTime;
        @Bind(R.id.realTransport)
        TextView realTran;      //  实际运输量
        @Bind(R.id.techStatus)
        TextView status;         //状态：未确认、接收、不接收
        @Bind(R.id.resultMessage)
        TextView resultMsg;      //结果信息

        //icon
        @Bind(R.id.icon)
        ImageView icon;     //图标

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
