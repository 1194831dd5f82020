/*
 * Lists disclose search results, each row showing a number, name, status and start time, plus a
 * bottom area with the disclose person and completion time. Rows reuse a ViewHolder stored as the
 * view tag. mType, set by the constructor or by setDatas, decides whether the bottom area appears.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.DiscloseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * list adapter for disclose search results
 */
public class DiscloseSearchListAdapter extends BaseAdapter {
    List<DiscloseModel> mDatas = new ArrayList<>();
    Context mContext;
    /**
     * Stays -1 until a type is supplied; any value other than 0 shows the bottom area.
     */
    int mType = -1;

    public DiscloseSearchListAdapter(Context context, List<DiscloseModel> mDatas, int type) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Keeps the passed list itself as the new data, so later changes to that list show through the
     * adapter.
     */
    public void setDatas(List<DiscloseModel> discloseModels, int type) {
        this.mDatas = discloseModels;
        notifyDataSetChanged();
        this.mType = type;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are looked up only once per inflated row; recycled rows reuse the holder from the
        // tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_disclose, null);
            viewHolder.idTv = (TextView) view.findViewById(R.id.item_disclose_NO_tv);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.item_disclose_name_tv);
            viewHolder.statuesTv = (TextView) view.findViewById(R.id.item_disclose_status_tv);
            viewHolder.startTimeTv = (TextView) view.findViewById(R.id.item_disclose_time_tv);
            //The bottom layout is hidden when the type is 0
            viewHolder.bottomView = view.findViewById(R.id.item_disclose_bottom_view);
            viewHolder.disclosePersonTv = (TextView) view.findViewById(R.id.item_disclose_person_tv);
            viewHolder.completeTimeTv = (TextView) view.findViewById(R.id.item_disclose_complete_time_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DiscloseModel discloseModel = mDatas.get(i);
        // Prefixing with an empty string turns the value into text, so TextView.setText treats it
        // as characters rather than as a resource id.
        viewHolder.idTv.setText("" + discloseModel.getDiscloseNO());
        viewHolder.nameTv.setText(discloseModel.getName());
        viewHolder.startTimeTv.setText(discloseModel.getDiscloseStartTime());
        viewHolder.statuesTv.setText("" + discloseModel.getDiscloseStatus());
        // Both branches set visibility, so a recycled row that had the area hidden shows it again
        // for a non-zero type. For type 0, the person and time views keep their old text but stay
        // hidden.
        if (mType != 0) {
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            viewHolder.disclosePersonTv.setText(discloseModel.getDisclosePerson());
            viewHolder.completeTimeTv.setText(discloseModel.getDiscloseCompleteTime());
        } else {
            viewHolder.bottomView.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView idTv;//serial number
        TextView nameTv;//name
        TextView statuesTv;//status
        TextView startTimeTv;//start time
        View bottomView;//Bottom area layout
        TextView disclosePersonTv;//the person of disclose
        TextView completeTimeTv;//complete time
    }
}
