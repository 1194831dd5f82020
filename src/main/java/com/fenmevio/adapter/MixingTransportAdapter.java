/*
 * Renders carry records one row per entry and can forward whole-row taps to a single callback.
 * getView reuses rows through a ViewHolder kept in the view tag, fills truck, load, time and
 * message texts, and turns the tech and result status codes into one status label. The operator
 * and complete flags are never reassigned after construction, so either every bound row gets a
 * click listener or none does; when rows get one, setOnTaskCompileListener must be called before
 * the first tap.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.MixCarryModel;

import java.util.List;

/**
 * Adapter for carry records on the transport screen. The operator taps a row to edit its load
 * while the task can still be completed.
 */
public class MixingTransportAdapter extends BaseAdapter{

    private Context context;
    private List<MixCarryModel> list;
    private boolean isComplete;
    private boolean isOperator;
    private onTransportCompileListener onTransportCompileListener;


    public MixingTransportAdapter(Context context, List<MixCarryModel> list, boolean isOperator, boolean isComplete) {
        this.context = context;
        this.list = list;
        this.isOperator = isOperator;
        this.isComplete = isComplete;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks getItem or getView for a
        // position.
        return list != null ? list.size() : 0;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mixing_transport, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MixCarryModel model = list.get(position);
        holder.carId.setText(model.getTruckNo());
        // getCarryNum() must not be null here; a null reality number shows "暂无" instead.
        holder.transportNum.setText(model.getCarryNum().toString());
        holder.tranMessage.setText(model.getResult());
        holder.startTime.setText(model.getStartTime());
        holder.realTran.setText(model.getRealityNum() != null ? model.getRealityNum().toString() : "暂无");

        // Nulls become 0. techStatus 0 shows "未确认" regardless of the result; otherwise
        // resultStatus 0 shows "接收" and any other value shows "不接受". For example, techStatus 1
        // with resultStatus 3 gives "不接受".
        int resultStatus = model.getResultStatus() != null ? model.getResultStatus() :
                0;
        int techStatus = model.getTechStatus() != null ? model.getTechStatus() :
                0;
        if (techStatus == 0) {   //  未确认
            holder.status.setText("未确认");
        } else {
            if (resultStatus == 0) {   //  接收
                holder.status.setText("接收");
            } else {                   //  不接受
                holder.status.setText("不接受");
            }
        }

        holder.resultMsg.setText(model.getResultMessage());

        // The listener goes on the whole row and captures this bind's position, replacing any
        // listener left on a recycled row, so a tap always reports the row currently shown.
        if (isOperator && isComplete) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTransportCompileListener.onTransportClick(position);
                }
            });
        }

        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.carId)
        TextView carId;
        @Bind(R.id.transportNum)
        TextView transportNum;      //运输量
        @Bind(R.id.transportMessage)
        TextView tranMessage;        //碾机确认信息
        @Bind(R.id.startTime)
        TextView startTime;
        @Bind(R.id.realTransport)
        TextView realTran;  //实际运输量
        @Bind(R.id.techStatus)
        TextView status;    //状态：未确认、接收、不接受
        @Bind(R.id.resultMessage)
        TextView resultMsg; //结果信息

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Registers the onTransportCompileListener that row taps call; it is the only callback this
     * adapter holds.
     */
    public void setOnTaskCompileListener(onTransportCompileListener clickListener){
        this.onTransportCompileListener = clickListener;
    }
    public interface onTransportCompileListener{
        void onTransportClick(int position);
    }
}
