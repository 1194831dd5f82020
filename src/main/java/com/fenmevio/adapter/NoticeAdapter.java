/*
 * Shows one string per row by writing it into the notice_content TextView inside item_notice,
 * using ArrayAdapter's text binding.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.fenmevio.R;

import java.util.List;

/**
 * 注意事项列表, 每行一条
 */
public class NoticeAdapter extends ArrayAdapter<String> {

    public NoticeAdapter(Context context, List<String> list) {
        super(context, R.layout.item_notice, R.id.notice_content, list);
    }
}
