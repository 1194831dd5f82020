/*
 * Shows a task's work log entries, one row per TaskWorkLogModel, writing its log time and content
 * into item_daily through ItemAdapter's bind hook.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TaskWorkLogModel;

import java.util.List;

/**
 * 任务的工作日志列表: 每行日期和内容
 */
public class DailyAdapter extends ItemAdapter<TaskWorkLogModel> {

    public DailyAdapter(Context context, List<TaskWorkLogModel> list) {
        super(context, list, R.layout.item_daily);
    }

    /**
     * Both texts are reset on each bind.
     */
    @Override
    protected void bind(View view, TaskWorkLogModel log) {
        ((TextView) view.findViewById(R.id.logTime)).setText(log.getLogTime());
        ((TextView) view.findViewById(R.id.content)).setText(log.getContent());
    }
}
