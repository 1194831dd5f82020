/*
 * Lists audit records as rows, showing signer, date, opinion and a coloured status label for each.
 * getView reuses a recycled row and its holder when one is given; otherwise it inflates a new row
 * and tags it with a new holder.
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
import com.fenmevio.module.OvernightMoneyAuditModel;

import java.util.ArrayList;
import java.util.List;

public class LoanStatusAdapter extends BaseAdapter {

	private Context context;
	private List<OvernightMoneyAuditModel> list = new ArrayList<OvernightMoneyAuditModel>();

	public LoanStatusAdapter(Context context, List<OvernightMoneyAuditModel> list) {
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_loanstatus, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OvernightMoneyAuditModel model = list.get(position);
		// Null strings become empty text so a recycled row does not show the previous record's
		// value.
		holder.signature.setText(model.getSignature() != null ? model.getSignature() : "");
		holder.signatureDate.setText(model.getSignatureDate() != null ? model.getSignatureDate() : "");
		holder.auditIdea.setText(model.getAuditIdea() != null ? model.getAuditIdea() : "");
		// The label is cleared before the switch so a recycled row never keeps the previous
		// record's text when the status is null or not 0, 1 or 2; its colour is not reset.
		holder.auditStatus.setText("");
		if (model.getAuditStatus() != null) {
			// Unboxing happens only after the null check above; e.g. auditStatus 2 picks the third
			// label with colour #fe595f.
			int status = model.getAuditStatus();
			switch (status) {
				case 0: holder.auditStatus.setText("提交"); holder.auditStatus.setTextColor(Color.parseColor("#0c84d2")); break;
				case 1: holder.auditStatus.setText("通过"); holder.auditStatus.setTextColor(Color.parseColor("#5bba23")); break;
				case 2: holder.auditStatus.setText("打回"); holder.auditStatus.setTextColor(Color.parseColor("#fe595f")); break;
			}
		}
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.signature)TextView signature;
		@Bind(R.id.signatureDate)TextView signatureDate;
		@Bind(R.id.auditStatus)TextView auditStatus;
		@Bind(R.id.auditIdea)TextView auditIdea;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
