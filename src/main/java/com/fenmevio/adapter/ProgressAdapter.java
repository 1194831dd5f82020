/*
 * Shows ProgressModule entries as item_progress rows with the number, the unit and branch names,
 * finished and unfinished counts, and finished and unfinished percentages. getView caches the
 * seven TextViews in a ViewHolder stored in the row's tag, so findViewById runs only when a row is
 * first inflated. The unit of the counts depends on which counts the module carries and on its
 * number.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.ProgressModule;

import java.util.List;

public class ProgressAdapter extends BaseAdapter {
	private Context context;
	private List<ProgressModule> mList;
	/**
	 * Holds the seven TextViews that are looked up once per inflated row.
	 */
	class ViewHolder {
		TextView number;
		 //标段号码
		TextView unitProject;
		 //单项工程
		TextView branchProject;// 支项工程
		TextView statusY;
		TextView statusW;
		TextView ratioY;
		TextView ratioW;
	}

	public ProgressAdapter(Context context, List<ProgressModule> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_progress, null);
			holder = new ViewHolder();
			holder.number = (TextView) convertView.findViewById(R.id.number);
			holder.unitProject = (TextView) convertView.findViewById(R.id.unitProject);
			holder.branchProject = (TextView) convertView.findViewById(R.id.branchProject);
			holder.statusY = (TextView) convertView.findViewById(R.id.status_Y);
			holder.statusW = (TextView) convertView.findViewById(R.id.status_W);
			holder.ratioY = (TextView) convertView.findViewById(R.id.ratio_Y);
			holder.ratioW = (TextView) convertView.findViewById(R.id.ratio_W);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProgressModule module=mList.get(position);
		holder.number.setText(module.getNumber());
		holder.unitProject.setText(module.getFbName());
		holder.branchProject.setText(module.getType());
		//有跨数时按跨或段显示，否则按台、墩显示
		if(module.getCrossFinished() != null && module.getCrossUnfinished() != null) {
			//编号含 SD 的按段计
			if(module.getNumber().contains("SD")) {
				// getNumber must be non-null on this branch because contains is called on it. For
				// example, with "SD" in the number and 3 finished and 2 unfinished, the row shows
				// "3段" and "2段"; without "SD" the same counts show "3跨" and "2跨".
				holder.statusY.setText(module.getCrossFinished()+"段");
				holder.statusW.setText(module.getCrossUnfinished()+"段");
			}
			else {
				holder.statusY.setText((module.getCrossFinished())+"跨");
				holder.statusW.setText((module.getCrossUnfinished())+"跨");
			}
		}
		else {
			// With no span counts, piers alone are shown when both station counts are null. If
			// either station count is set, both station and pier counts are shown, and a null
			// count prints as "null" through string concatenation.
			if(module.getStationFinished() == null && module.getStationUnfinished() == null) {
				holder.statusY.setText(module.getPierFinished()+"墩");
				holder.statusW.setText(module.getPierUnfinished()+"墩");
			}
			else {
				holder.statusY.setText(module.getStationFinished()+"台"+ module.getPierFinished()+"墩");
				holder.statusW.setText(module.getStationUnfinished()+"台"+ module.getPierUnfinished()+"墩");
			}
		}
		// Scales the fraction to a percentage with at most two decimals. For 0.12345,
		// Math.round(1234.5) is 1235, and 1235 / 100.0F is 12.35, shown as "12.35%". A fraction of
		// 0.5 gives "50.0%".
		holder.ratioY.setText(Math.round(module.getFinishedPer()*10000.0)/100.0F+"%");
		holder.ratioW.setText(Math.round(module.getUnfinishedPer()*10000.0)/100.0F+"%");
		return convertView;
	}
}
