/*
 * Lists the audit entries of a salary record. Each row shows the audit content, time, auditor
 * name, unit name and a colored audit type label. getView inflates each row once and caches a
 * holder in the view tag. On every call it refills that holder from the entry at that position.
 * The list is kept as passed, not copied.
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
import com.fenmevio.module.LabourerSalaryContentModel;

import java.util.ArrayList;
import java.util.List;

public class SalaryStatusAdapter extends BaseAdapter {

	private Context context;
	private List<LabourerSalaryContentModel> list=new ArrayList<LabourerSalaryContentModel>();
	
	public SalaryStatusAdapter(Context context,
			List<LabourerSalaryContentModel> list) {
		super();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows use BankrollStatusAdapter's holder type, so its fields must find matching ids in
		// item_salarystatus.
		BankrollStatusAdapter.ViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_salarystatus, null);
			holder=new BankrollStatusAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			// This cast relies on the recycled row having been tagged by the branch above with the
			// same holder type.
			holder=(BankrollStatusAdapter.ViewHolder) convertView.getTag();
		}
		LabourerSalaryContentModel module=list.get(position);
		holder.auditContent.setText(module.getAuditContent());
		holder.auditTime.setText(module.getAuditTime());
		holder.auditPeopleName.setText(module.getAuditPeopleName());
		holder.unitName.setText(module.getUnitName());
		//获取审批类型
		int type=module.getAuditType();
		// Types 0, 1 and 2 each set a label and a color. Any other value shows no label.
		holder.auditType.setText("");
		// 0 shows passed in green, 1 shows sent back in red and 2 shows submitted in blue.
		switch (type) {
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
	static class ViewHolder{
		@Bind(R.id.auditContent)
		TextView auditContent;
		@Bind(R.id.auditTime)
		TextView auditTime;
		@Bind(R.id.auditPeopleName)
		TextView auditPeopleName;
		@Bind(R.id.unitName)
		TextView unitName;
		@Bind(R.id.auditType)
		TextView auditType;
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
		
	}
}
