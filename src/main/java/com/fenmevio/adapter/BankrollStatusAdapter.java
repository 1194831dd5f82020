/*
 * Lists the audit history of a payment plan, one row per MoneyPlanContentModel, and reuses rows
 * through a ViewHolder kept in the view's tag. Each row shows the audit content, time, reviewer
 * name and unit name as text, and turns the numeric audit type into a colored label. The
 * constructor stores the given list without copying it, and count and items are read from that
 * list on every call.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.MoneyPlanContentModel;

import java.util.ArrayList;
import java.util.List;

public class BankrollStatusAdapter extends BaseAdapter {
    private Context context;
    private List<MoneyPlanContentModel> list = new ArrayList<>();

    public BankrollStatusAdapter(Context context, List<MoneyPlanContentModel> list) {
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

    static class ViewHolder {
        @Bind(R.id.unitName)
        TextView unitName;
        @Bind(R.id.auditTime)
        TextView auditTime;
        @Bind(R.id.auditContent)
        TextView auditContent;
        @Bind(R.id.auditPeopleName)
        TextView auditPeopleName;
        /**0、通过 1、打回 2、提交*/
        @Bind(R.id.auditType)
        TextView auditType;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_moneystatus, null);
            // The holder binds the five fields once for each new row view; recycled views skip
            // this.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // There is no null check on the element, so a null entry would throw on the first setText
        // below.
        MoneyPlanContentModel module = list.get(position);

        holder.auditContent.setText(module.getAuditContent());
        holder.auditTime.setText(module.getAuditTime());
        holder.auditPeopleName.setText(module.getAuditPeopleName());
        holder.unitName.setText(module.getUnitName());


        // Type 0 shows "passed" in green, 1 "returned" in red, and 2 "submitted" in blue. Any
        // other value shows no label.
        holder.auditType.setText("");
        int auditType = module.getAuditType();
        // The text was cleared just above, so a recycled row whose type is outside 0 to 2 shows no
        // label. Only its text color stays from the row's earlier use.
        switch (auditType) {     //   /**0、通过 1、打回 2、提交*/
            case 0:
                holder.auditType.setText("通过");
                holder.auditType.setTextColor(Color.parseColor("#5bba23"));
                break;
            case 1:
                holder.auditType.setText("打回");
                holder.auditType.setTextColor(Color.parseColor("#fe595f"));
                break;
            case 2:
                holder.auditType.setText("提交");
                holder.auditType.setTextColor(Color.parseColor("#0c84d2"));
                break;
        }
        return convertView;
    }
}
