/*
 * Spinner over plain strings such as status choices. Each string is its own label, and getItem
 * returns it unchanged.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;

import java.util.List;

/**
 * 文字下拉框 (审批状态, 考勤状态), getItem 返回该项文字
 */
public class SpinnerDateAdapter extends SpinnerNameAdapter<String> {

    public SpinnerDateAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String getName(String item) {
        return item;
    }
}
