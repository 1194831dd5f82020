/*
 * Shows a list of jobs with check marks in a popup and forwards row clicks by position. The popup
 * keeps its own list, which changeData refills, and the adapter reads each row's text and checked
 * state from its CountJobModel. The listener is expected to flip the model's status and then call
 * notifyDataSetChanged so the check marks redraw.
 */
package com.fenmevio.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenmevio.module.attendance.CountJobModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位多选下拉: 每行一个岗位名称和它的选中状态 (CountJobModel.status); 点击一行交给监听者切换
 */
public class JobPopup extends PopupWindow {
    /**
     * The adapter holds this same list, so the list is refilled in place and never replaced.
     */
    private final List<CountJobModel> jobs = new ArrayList<>();
    private final ArrayAdapter<CountJobModel> adapter;
    private OnPopupWindowClickListener listener;

    public interface OnPopupWindowClickListener {
        void onPopupWindowItemClick(int position);
    }

    public JobPopup(Context context, int width) {
        super(context);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<CountJobModel>(context, android.R.layout.simple_list_item_multiple_choice, jobs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The multiple-choice row layout is a CheckedTextView. Text and check state are
                // set from the model because ArrayAdapter alone would show toString and no state.
                CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                view.setText(jobs.get(position).getCodeName());
                view.setChecked(jobs.get(position).isStatus());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Only the position is passed; the popup itself changes nothing on click.
                    listener.onPopupWindowItemClick(position);
                }
            }
        });
        setContentView(listView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An opaque white background covers the content underneath; together with focusable and
        // outside-touchable, a tap outside closes the popup.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener) {
        this.listener = listener;
    }

    public void changeData(List<CountJobModel> list) {
        jobs.clear();
        // The items are copied into the popup's own list, but the model objects stay shared with
        // the caller.
        jobs.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
