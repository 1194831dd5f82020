/*
 * Holds type names for the filter drawer and binds them into the platform's single-line row, whose
 * root view is itself the TextView.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 筛选抽屉里的检查类型名称; setDatas 换上新的列表
 */
public class RightGridViewAdapter extends ItemAdapter<String> {

    public RightGridViewAdapter(Context context, ArrayList<String> datas) {
        super(context, datas, android.R.layout.simple_list_item_1);
    }

    /**
     * Exposes ItemAdapter's protected setList so callers can swap the list and refresh in one
     * call.
     */
    public void setDatas(ArrayList<String> datas) {
        setList(datas);
    }

    @Override
    protected void bind(View view, String name) {
        ((TextView) view).setText(name);
    }
}
