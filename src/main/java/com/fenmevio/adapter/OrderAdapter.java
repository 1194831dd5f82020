/*
 * Shows MixLabDetailModel entries in a ListView, one item_addview row per entry. getView inflates
 * a row only when no recycled view is supplied and keeps its ViewHolder in the view's tag. On
 * every call it refills all seven fields from the entry at that position, so a reused row shows
 * nothing from its former entry. The constructor keeps the caller's list by reference rather than
 * copying it.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.MixLabDetailModel;
import com.fenmevio.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {
	private Context context;
	private List<MixLabDetailModel> list = new ArrayList<>(); // 定义数组

	public OrderAdapter(Context context, List<MixLabDetailModel> list2) {
		this.context = context;
		// Replaces the initial empty ArrayList, so list2 must be non-null, since getCount calls
		// size on it.
		this.list = list2;
	}

	// 获得当前listview的条目总数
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
		// The id is simply the position, so it does not follow an entry if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_addview, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		MixLabDetailModel model=list.get(position);
		holder.type.setText(model.getLabMaterial());
		holder.standard.setText(model.getLabSpeci());
		holder.address.setText(model.getLabLocation());
		holder.design.setText(model.getLabDisRatio());
		holder.consDesign.setText(model.getLabUseRatio());
		// Use number and water may be null, and then show as empty text; any other value becomes
		// text by concatenation with "".
		holder.num.setText( model.getLabUseNum() != null?model.getLabUseNum() + "" :"");
		holder.water.setText( model.getLabWater()!=null?model.getLabWater() + "" :"");
		Utils.setPoint(holder.num);
		Utils.setPoint(holder.water);
		return convertView;
	}

	/**
	 * ButterKnife.bind fills these fields through OrderAdapter$ViewHolder$$ViewBinder. type is a
	 * TextView and the other six are EditTexts, so each bound id must point at a widget of that
	 * type.
	 */
	static class ViewHolder {
		@Bind(R.id.type)
		TextView type;
		@Bind(R.id.standard)
		EditText standard;
		@Bind(R.id.address)
		EditText address;
		@Bind(R.id.design)
		EditText design;
		@Bind(R.id.consDesign)
		EditText consDesign;
		@Bind(R.id.num)
		EditText num;
		@Bind(R.id.water)
		EditText water;

		public ViewHolder( View view) {
			ButterKnife.bind(this, view);
		}
	}

}
