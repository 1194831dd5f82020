/*
 * Shows a list of loan applications as rows and opens a status screen when a row's status area is
 * tapped. The constructor stores the caller's list, and getCount, getItem and getView all read
 * that same list by position. getView reuses a recycled row when one is given, then fills four
 * text fields and the handler name. It also sets a status label, colour and icon, chosen from the
 * item's status and from whether its flow user equals the user passed in.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.activity.loan.LoanStatusActivity;
import com.fenmevio.module.OvernightMoneyModel;

import java.util.ArrayList;
import java.util.List;

public class LoanListAdapter extends BaseAdapter {

	private Context context;
	private List<OvernightMoneyModel> list = new ArrayList<OvernightMoneyModel>();
	/**
	 * ID compared against each item's flow user ID in getView to decide whether a pending row
	 * belongs to this user.
	 */
	private int user ;

	public LoanListAdapter(Context context, List<OvernightMoneyModel> list, int user) {
		this.context = context;
		// Keeps a reference to the caller's list, replacing the empty default list.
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflating without a parent ignores the layout root's parent params; the new holder
			// is stored as the tag so recycled rows skip the ID lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_loan, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OvernightMoneyModel module = list.get(position);
		if (module != null) {
			holder.saveNo.setText(module.getSaveNo() != null ? module.getSaveNo().toString() : "");
			holder.applyCause.setText(module.getApplyCause() != null ? module.getApplyCause() : "");
			holder.applyDirection.setText(module.getApplyDirection() != null ? module.getApplyDirection() : "");
			holder.applyMoney.setText(module.getApplyMoney() != null ? module.getApplyMoney().toString() : "");
			// A new listener is attached on each bind, replacing the one from the row's previous
			// position; it reads the id from list at click time using the captured position.
			holder.statusRelative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, LoanStatusActivity.class);
					intent.putExtra("id", list.get(position).getId());
					context.startActivity(intent);
				}
			});

			int flowUser = module.getFlowUserId();
			int status = module.getStatus();

				// A flow user ID of -1 shows a fixed end label instead of a name; any other value
				// reads the name from the item's user model.
				switch (flowUser) {
					case -1:
						holder.flowUserId.setText("结束");
						break;
					default:
						holder.flowUserId.setText(module.getUserModel().getName() != null ? module.getUserModel().getName() : "");
						break;
				}

			// Pending items assigned to the current user are shown as "to handle"
			if (status == 0 || status == 1) {
				if (flowUser == user) {
					holder.mType.setText("待处理");
					holder.mType.setTextColor(Color.parseColor("#01C39C"));
					holder.photoFlowUserId.setImageResource(R.drawable.icon_daichuli);
				} else {
					// Reached only when status is 0 or 1 and the item is assigned to someone else;
					// e.g. status 1, flowUser 7 and user 5 give the second label with colour
					// #014BB0 and the icon_shenhezhong icon.
					if (status == 0) {
						holder.mType.setText("待审核");
						holder.mType.setTextColor(Color.parseColor("#0295CB"));
						holder.photoFlowUserId.setImageResource(R.drawable.icon_daishenhe);
					} else if (status == 1) {
						holder.mType.setText("审核中");
						holder.mType.setTextColor(Color.parseColor("#014BB0"));
						holder.photoFlowUserId.setImageResource(R.drawable.icon_shenhezhong);
					}
				}
			} else {
				// For statuses other than 0 and 1 only 2 and 3 match here; any other status leaves
				// the label, colour and icon as the recycled row last had them.
				if (status == 0) {
					holder.mType.setText("待审核");
					holder.mType.setTextColor(Color.parseColor("#0295CB"));
					holder.photoFlowUserId.setImageResource(R.drawable.icon_daishenhe);
				} else if (status == 1) {
					holder.mType.setText("审核中");
					holder.mType.setTextColor(Color.parseColor("#014BB0"));
					holder.photoFlowUserId.setImageResource(R.drawable.icon_shenhezhong);
				} else if (status == 2) {
					holder.mType.setText("通过");
					holder.mType.setTextColor(Color.parseColor("#0c84d2"));
					holder.photoFlowUserId.setImageResource(R.drawable.icon_tongguo);
				} else if (status == 3) {
					holder.mType.setText("打回");
					holder.mType.setTextColor(Color.parseColor("#fe595f"));
					holder.photoFlowUserId.setImageResource(R.drawable.icon_dahui);
				}
			}
		}
		return convertView;
	}
	
	static class ViewHolder {
		@Bind(R.id.saveNo)TextView saveNo;
		@Bind(R.id.applyCause)TextView applyCause;
		@Bind(R.id.applyDirection)TextView applyDirection;
		@Bind(R.id.applyMoney)TextView applyMoney;
		@Bind(R.id.type)TextView mType;
		@Bind(R.id.flowUserId)TextView flowUserId;
		@Bind(R.id.linear_flowUserId)LinearLayout linearFlowUserId;
		@Bind(R.id.photo_flowUserId)ImageView photoFlowUserId;
		@Bind(R.id.status_relative)RelativeLayout statusRelative;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
