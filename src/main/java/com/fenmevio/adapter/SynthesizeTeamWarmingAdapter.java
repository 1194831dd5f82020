/*
 * Binds a list of DataRecordModel records to rows of the item_warming_list layout, reusing each
 * row's ViewHolder when the list recycles a view. Each row shows the end time, level, formatted
 * amount and site number, and its check area opens WarmingActivity with that row's record passed
 * under the "Data" extra.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.activity.synthesize.WarmingActivity;
import com.fenmevio.module.DataRecordModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SynthesizeTeamWarmingAdapter extends BaseAdapter {
    List<DataRecordModel> mDatas = new ArrayList<DataRecordModel>();
    Context mContext;

    public SynthesizeTeamWarmingAdapter(Context context, List<DataRecordModel> datas) {
        // Keeps the caller's list itself in place of the initial empty list, so the caller's later
        // changes show up once the adapter is told to refresh.
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated once, its child views are looked up
        // and cached in the tag; recycled rows skip both lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_warming_list, null);
            viewHolder.checkView = (LinearLayout) convertView.findViewById(R.id.warming_list_check_view);
            viewHolder.checkTv = (TextView) convertView.findViewById(R.id.warming_list_check_tv);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.warming_list_time_tv);
            viewHolder.gradeTv = (TextView) convertView.findViewById(R.id.warming_list_grade_tv);
            viewHolder.unitTv = (TextView) convertView.findViewById(R.id.warming_list_unit_tv);
            viewHolder.partTv = (TextView) convertView.findViewById(R.id.warming_list_part_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DataRecordModel data = mDatas.get(position);
        viewHolder.checkTv.setText("查看");
        // The listener is set again on every bind, so a recycled row opens the record for its
        // current position and not the one it showed before.
        viewHolder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WarmingActivity.class);
                // The record goes into the Intent as an extra, which needs DataRecordModel to be
                // Serializable or Parcelable.
                intent.putExtra("Data", data);
                mContext.startActivity(intent);
            }
        });

        // Each null field is shown as an empty string, so a recycled row never keeps text from its
        // earlier record.
        viewHolder.timeTv.setText(data.getEndTime()!=null?data.getEndTime():"");
        viewHolder.gradeTv.setText(data.getLevel()!=null?data.getLevel():"");

        if (data.getAmount()!=null){
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 5.00 shows
            // as "5", 12.3 as "12.3" and 3.456 as "3.46".
            DecimalFormat decimalFormat=new DecimalFormat("#.##");
            BigDecimal amount=data.getAmount();
            viewHolder.unitTv.setText(""+decimalFormat.format(amount));
        } else {
            viewHolder.unitTv.setText("");
        }
        viewHolder.partTv.setText(data.getSiteNo()!=null?data.getSiteNo():"");

        return convertView;
    }

    class ViewHolder {
        LinearLayout checkView;
        TextView checkTv;
        TextView timeTv;
        TextView gradeTv;
        TextView unitTv;
        TextView partTv;
    }
}
