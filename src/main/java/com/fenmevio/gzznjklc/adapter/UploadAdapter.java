/*
 * Base list adapter for locally stored measurements waiting to be uploaded. Subclasses map their
 * record type to a place, an average, a timestamp and a selected flag. bind writes these into the
 * shared upload row.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.adapter.ItemAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 本地测量记录列表 (数据上传的三页): 位置、平均值、测量时间, 勾选表示已选中; getItem 返回记录
 */
public abstract class UploadAdapter<T> extends ItemAdapter<T> {

    public UploadAdapter(Context context, List<T> list) {
        super(context, list, R.layout.item_upload);
    }

    /** 隧道 工作面 断面 测点 */
    protected abstract String getPlace(T item);

    protected abstract double getAverage(T item);

    /**
     * Milliseconds since the epoch, because the value is passed straight to Date.
     */
    protected abstract long getTime(T item);

    protected abstract boolean isSelect(T item);

    /**
     * The checkbox mirrors the record's flag on each bind. The average uses Java's default double
     * text, so 1.5 shows as 1.5 and 2 shows as 2.0. A new formatter is built for every row.
     */
    @Override
    protected void bind(View view, T item) {
        ((TextView) view.findViewById(R.id.item_upload_place)).setText(getPlace(item));
        ((TextView) view.findViewById(R.id.item_upload_value)).setText("平均值:" + getAverage(item));
        ((TextView) view.findViewById(R.id.item_upload_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(getTime(item))));
        ((CheckBox) view.findViewById(R.id.item_upload_check)).setChecked(isSelect(item));
    }
}
