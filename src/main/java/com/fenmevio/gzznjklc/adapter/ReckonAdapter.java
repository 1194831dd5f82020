/*
 * Renders one row per MeasureBean from the celiang_magess layout: the sort number, the name from
 * getSurveyCDName and the three survey values. Unlike QuerySelectAdapter, it reuses the row view
 * but looks up its TextViews on every call rather than caching them. Row shading alternates by the
 * bean's sort value, not by list position.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.bean.MeasureBean;

import java.util.List;

public class ReckonAdapter extends BaseAdapter {
    private Context context;
    private List<MeasureBean> list;

    public ReckonAdapter(Context context, List<MeasureBean> list) {
        this.context = context;
        this.list = list;
    }

    //指定最大数据
    @Override
    public int getCount() {
        return list.size();
    }

    //获取数据
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    //获取数据项的唯一ID
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.celiang_magess, null);
        }
        TextView sort = (TextView) view.findViewById(R.id.sort);
        TextView cd = (TextView) view.findViewById(R.id.cd);
        TextView cx = (TextView) view.findViewById(R.id.cx);
        TextView cy = (TextView) view.findViewById(R.id.cy);
        TextView cz = (TextView) view.findViewById(R.id.cz);
        MeasureBean bean = list.get(i);
        // Appending "" turns the int into text; passing the int alone to setText would make it be
        // read as a string resource id.
        sort.setText(bean.getSort() + "");
        // An even sort such as 2 gets white; an odd sort such as 3 gets the near-white rgb(250,
        // 250, 250).
        if (bean.getSort() % 2 == 0) {
            view.setBackgroundColor(Color.WHITE);
        } else {
            view.setBackgroundColor(Color.rgb(250, 250, 250));
        }
        cd.setText(bean.getSurveyCDName());
        cx.setText(bean.getSurveyValue1() + "");
        cy.setText(bean.getSurveyValue2() + "");
        cz.setText(bean.getSurveyValue3() + "");
        return view;
    }
}
