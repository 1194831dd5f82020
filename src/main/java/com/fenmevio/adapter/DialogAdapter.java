/*
 * Lists option strings for a chooser dialog in the platform's single-line row, with ArrayAdapter
 * doing all the binding.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 选择对话框 (AlertDialog.Builder.setAdapter) 的列表: 每行一个选项文字
 */
public class DialogAdapter extends ArrayAdapter<String> {

    public DialogAdapter(Context context, ArrayList<String> data) {
        super(context, android.R.layout.simple_list_item_1, data);
    }
}
