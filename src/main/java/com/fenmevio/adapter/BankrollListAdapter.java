/*
 * Shows a list of payment plans, one row per MoneyPlanModel, and reuses rows through a ViewHolder
 * kept in the view's tag. Each row prints the period, contract name, contract amount and paid
 * amount. It picks a label and icon from the through status, combined with the rollback status and
 * the user value given at construction. A separate stage text comes from the rollback status
 * alone. Tapping a row's status area opens BankrollStatusActivity with that record's id. The list
 * passed to the constructor is stored, not copied.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.activity.bankroll.BankrollStatusActivity;
import com.fenmevio.module.MoneyPlanModel;
import com.fenmevio.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 付款计划适配器
* */
public class BankrollListAdapter extends BaseAdapter {
    private Context context;
    private List<MoneyPlanModel> list = new ArrayList<>();
    /**
     * Compared with the rollback status only when the through status is 1; the value 0 has its own
     * branch there.
     */
    private int user;

    public BankrollListAdapter(Context context, List<MoneyPlanModel> list, int user) {
        this.context = context;
        this.list = list;
        this.user = user;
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
        @Bind(R.id.periods)
        TextView periods;
        @Bind(R.id.contractName)
        TextView contractName;
        @Bind(R.id.contractMoney)
        TextView contractMoney;
        @Bind(R.id.payMoney)
        TextView payMoney;
        @Bind(R.id.type)
        TextView mType;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.linear_status)
        LinearLayout linearStatus;
        @Bind(R.id.photo_status)
        ImageView photo_status;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder stored in
        // the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_moneyplan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MoneyPlanModel module = list.get(position);
        // Records without contract data leave the row's views as they are.
        if (module != null && module.getContractRecordsModel() != null) {

            if (module.getPeriods() != null) {
                int period = module.getPeriods();
                // NumberFormatUtil formats the period number, and the result is wrapped as 第…期.
                String periodText = NumberFormatUtil.formatInteger(period);
                holder.periods.setText("第" + periodText + "期");
            } else if (module.getPeriods() == null) {
                holder.periods.setText(" ");
            }
            holder.contractName.setText(module.getContractRecordsModel() != null ? module.getContractRecordsModel().getContractName() : "");
            holder.contractMoney.setText(module.getContractRecordsModel().getContractSalary() != null ? module.getContractRecordsModel().getContractSalary().toString() : "");
            holder.payMoney.setText(module.getThePaySalary() != null ? module.getThePaySalary().toString() : "");
            holder.linearStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BankrollStatusActivity.class);
                    // The record is fetched from the list at tap time, using the position captured
                    // when the row was bound.
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                }
            });
            // A missing rollback status becomes -1, which the stage switch below turns into empty
            // text.
            int statu = module.getRollbackStatus() != null ? module.getRollbackStatus() : -1;
            int type = module.getThroughStatus();
            switch (type) {
                case 0:
                    holder.mType.setText("待处理");
                    holder.photo_status.setImageResource(R.drawable.icon_daichuli);
                    break;
                // Examples for through status 1. Rollback 2 with user 0 gives 待审核. Rollback 2 with
                // user 2 gives 待处理. Rollback 3 with user 2 gives 已审核. Rollback 1 with user 2
                // matches no branch and leaves the label and icon unchanged.
                case 1:
                    if (statu > 0 && user == 0) {
                        holder.mType.setText("待审核");
                        holder.photo_status.setImageResource(R.drawable.icon_daishenhe);
                    } else if (statu == user) {
                        holder.mType.setText("待处理");
                        holder.photo_status.setImageResource(R.drawable.icon_daichuli);
                    } else if (statu > user && user != 0) {
                        holder.mType.setText("已审核");
                        holder.photo_status.setImageResource(R.drawable.icon_yishenhe);
                    }
                    break;
                case 2:
                    holder.mType.setText("通过");
                    holder.photo_status.setImageResource(R.drawable.icon_tongguo);
                    break;
                default:
                    break;
            }
            // rollbackStatus 1 to 5 name the stage under review, and 4 and 5 share the same text.
            // Any other value, including negatives, shows 结束, and no value shows no stage. All
            // cases use one color.
            switch (statu) {  //退回状态
                // Value 0 names a branch unit rather than a department's review stage.
                case 0:
                    holder.status.setText("太凤分部");
                    holder.status.setTextColor(Color.parseColor("#0c84d2"));
                    break;
                case 1:
                    holder.status.setText("工程部正在进行审核");
                    holder.status.setTextColor(Color.parseColor("#0c84d2"));
                    break;
                case 2:
                    holder.status.setText("合同部正在进行审核");
                    holder.status.setTextColor(Color.parseColor("#0c84d2"));
                    break;
                case 3:
                    holder.status.setText("财务部正在进行审核");
                    holder.status.setTextColor(Color.parseColor("#0c84d2"));
                    break;
                case 4:
                    holder.status.setText("领导正在进行审核");
                    holder.status.setTextColor(Color.parseColor("#0c84d2"));
                    break;
                case 5:
                    holder.status.setText("领导正在进行审核");
                    holder.status.setTextColor(Color.parseColor("#0c84d2"));
                    break;
                default:
                    // The test is on the model, not on statu, because statu is also -1 when the
                    // value is missing.
                    holder.status.setText(module.getRollbackStatus() != null ? "结束" : "");
                    holder.status.setTextColor(Color.parseColor("#0c84d2"));
                    break;
            }

        }
        return convertView;
    }
}
