/*
 * Shows one row per salary record: department, team, month, a colored status label with an icon,
 * and a remark. Tapping a row's status area opens the status screen. getView inflates each row
 * once and keeps a ButterKnife-bound ViewHolder as the view tag. On every call it refills that
 * holder from the record at that position. The list is kept as passed, so the caller changes it
 * and then calls notifyDataSetChanged.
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
import com.fenmevio.activity.salary.SalaryStatusActivity;
import com.fenmevio.module.LabourerSalaryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SalaryListAdapter extends BaseAdapter {

	private Context context;
	private List<LabourerSalaryModel> list=new ArrayList<LabourerSalaryModel>();
	/**
	 * Only read for status 1. A value of 1 shows it as pending, like status 0. A value of 0 shows
	 * it as awaiting review. Any other value leaves the status views as they were.
	 */
	private int user;

	public SalaryListAdapter(Context context, List<LabourerSalaryModel> list,int user) {
		super();
		this.context = context;
		this.list = list;
		this.user=user;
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_salary, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
		LabourerSalaryModel module=list.get(position);
		// A null record skips all filling, so a recycled row keeps what it showed before.
		if (module!=null) {
			holder.department.setText(module.getReportUnit().getName()!=null?module.getReportUnit().getName():"");
			holder.team.setText(module.getOrgName()!=null?module.getOrgName():"");
			//获取月份
			String month=module.getAccountDate();
			// Parsing and then formatting with the same pattern keeps only year and month. parse
			// reads the leading year-month and ignores any trailing day. A null or unparsable
			// value throws, is caught, and leaves the month blank.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date date=null;
			try {
				date=formatter.parse(month);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String s="";
			if (date!=null) {
				s=formatter.format(date);
			}
			holder.month.setText(s);
			int status=module.getAuditStatus();
			// 0 shows pending in red and 2 shows passed in blue, each with its own icon. Other
			// values change nothing, so a recycled row keeps its old status text, color and icon.
			switch (status) {
			case 0:
				holder.status.setText("待处理");
				holder.status.setTextColor(Color.parseColor("#fe595f"));
				holder.photo_status.setImageResource(R.drawable.icon_daichuli);
				break;
			case 1:
				if (user==1) {
					holder.status.setText("待处理");
					holder.status.setTextColor(Color.parseColor("#fe595f"));
					holder.photo_status.setImageResource(R.drawable.icon_daichuli);
				}else if (user==0){
					holder.status.setText("待审核");
					holder.status.setTextColor(Color.parseColor("#5bba23"));
					holder.photo_status.setImageResource(R.drawable.icon_daishenhe);
				}
				break;
				
			case 2:
				holder.status.setText("通过");
				holder.status.setTextColor(Color.parseColor("#0c84d2"));
				holder.photo_status.setImageResource(R.drawable.icon_tongguo);
				break;

			default:
				break;
			}
			holder.remark.setText(module.getRemark());
			// The listener is replaced on each bind. It reads the list at click time, so it sends
			// the id of whatever record is at this position then.
			holder.linear_status.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent ints=new Intent(context,SalaryStatusActivity.class);
					ints.putExtra("id", list.get(position).getId());
					context.startActivity(ints);
				}
			});
		}
		return convertView;
	}
	static class ViewHolder{
		@Bind(R.id.department)
		TextView department;
		@Bind(R.id.team)
		TextView team;
		@Bind(R.id.month)
		TextView month;
		@Bind(R.id.status)
		TextView status;
		@Bind(R.id.remark)
		TextView remark;
		@Bind(R.id.linear_status)
		LinearLayout linear_status;
		@Bind(R.id.photo_status)
		ImageView photo_status;
		public ViewHolder(View view){
			// Finds the generated SalaryListAdapter$ViewHolder$$ViewBinder, which fills every
			// @Bind field from view.
			ButterKnife.bind(this, view);
		}
		
	}
}
