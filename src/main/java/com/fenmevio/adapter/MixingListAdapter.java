/*
 * Shows mixing tasks as rows, each combining fields of the task with fields of its linked business
 * record. The list passed in is kept by reference and addItem appends to it, so callers must
 * refresh the adapter before new items appear. getView reuses the holder tag of a recycled row and
 * fills the text fields. It then picks a state icon by matching the status text and shows the task
 * name or empty text.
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
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.MixTaskModel;

import java.util.ArrayList;
import java.util.List;

public class MixingListAdapter extends BaseAdapter {

	private Context context;
	private List<MixTaskModel> list = new ArrayList<MixTaskModel>();
	
	public MixingListAdapter(Context context, List<MixTaskModel> list) {
		this.context = context;
		this.list = list;
	}

	public void addItem(MixTaskModel item) {
		// Does not call notifyDataSetChanged; the row count only changes once the adapter is
		// refreshed.
		this.list.add(item);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mixing, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		MixTaskModel taskModel = list.get(position);
		MixBusinessModel businessModel = taskModel.getMixBusinessModel();
		holder.num.setText(taskModel.getProcessInstanceId());
		holder.person.setText(businessModel.getApplyPerson() != null ? businessModel.getApplyPerson() : "");
		// applyNum is converted with toString, so it must be non-null, unlike applyPerson, which
		// falls back to empty text.
		holder.count.setText(businessModel.getApplyNum().toString());
		holder.site.setText(businessModel.getUsePosition());
		holder.time.setText(businessModel.getApplyTime());
		String state = taskModel.getStatus();
		// Status text is matched exactly against three values; any other value leaves the image
		// the recycled row already had.
		if (state.equals("处理中")){
			holder.state.setImageResource(R.drawable.mixing_inhand_icon);
		} else if (state.equals("待签收")) {
			holder.state.setImageResource(R.drawable.mixing_waitforsign_icon);
		} else if (state.equals("已完成")) {
			holder.state.setImageResource(R.drawable.mixing_completed_icon);
		}
		String taskName = taskModel.getTaskName();
		if (taskName == null || taskName.isEmpty()) {
			holder.node.setText("");
		} else {
			holder.node.setText(taskName);
		}
		return convertView;
	}
	
	static class ViewHolder {
		@Bind(R.id.mixing_num)TextView num;
		@Bind(R.id.mixing_node)TextView node;
		@Bind(R.id.mixing_person)TextView person;
		@Bind(R.id.mixing_count)TextView count;
		@Bind(R.id.mixing_site)TextView site;
		@Bind(R.id.mixing_time)TextView time;
		@Bind(R.id.mixing_state)ImageView state;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
