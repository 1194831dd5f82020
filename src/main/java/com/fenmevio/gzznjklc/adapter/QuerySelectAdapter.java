/*
 * Feeds an AdapterView one row per QuerySelectBean in the list given at construction, showing four
 * labelled readings and the monitor time. getView recycles row views. A fresh row is inflated from
 * queryselect_item, and its five TextViews are cached in a ViewHodler stored as the view's tag, so
 * a recycled row skips the findViewById lookups. The list is held by reference, so callers that
 * change it must call notifyDataSetChanged before the rows refresh.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.bean.QuerySelectBean;

import java.util.List;

public class QuerySelectAdapter extends BaseAdapter {

    private Context context;
    private List<QuerySelectBean> list;
    public QuerySelectAdapter(Context context, List<QuerySelectBean> list) {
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
        // The position itself serves as the id, so ids do not follow an item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
       ViewHodler viewHodler = null;
        if (converView == null){
            converView = LayoutInflater.from(context).inflate(R.layout.queryselect_item, null);
            viewHodler = new ViewHodler();
            viewHodler.jiancezhi = (TextView) converView.findViewById(R.id.jiancezhi);
            viewHodler.chazhil= (TextView) converView.findViewById(R.id.chazhi);
            viewHodler.leijizhi = (TextView) converView.findViewById(R.id.leijizhi);
            viewHodler.sulvzhi = (TextView) converView.findViewById(R.id.sulvzhi);
            viewHodler.time = (TextView) converView.findViewById(R.id.time);
            converView.setTag(viewHodler);
        }else {
            viewHodler = (ViewHodler) converView.getTag();
        }
        // Each double is appended after a fixed label prefix, so an average of 0.0102 shows as the
        // label followed by 0.0102.
        QuerySelectBean selectBean = list.get(position);
        viewHodler.jiancezhi.setText("检测值："+ selectBean.getAvgvalue());
        viewHodler.chazhil.setText("差 值："+ selectBean.getDiffvalue());
        viewHodler.leijizhi.setText("累计值："+ selectBean.getCountvalue());
        viewHodler.sulvzhi.setText("速率值："+ selectBean.getSpeedvalue());
        viewHodler.time.setText(selectBean.getMonitortime());
        return converView;
    }
    static class ViewHodler{
        TextView jiancezhi,chazhil,leijizhi,sulvzhi,time;
    }
}
