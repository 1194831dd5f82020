/*
 * Binds the four view fields of a MonitorMsgAdapter row holder, three TextViews and the warning
 * ImageView, to views found by id in its row, and sets them back to null on unbind.
 */
package com.fenmevio.yjpt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MonitorMsgAdapter$ViewHolder$$ViewBinder<T extends MonitorMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails when its id is absent, so the row layout must hold all four ids for
        // the holder to be built.
        view = finder.findRequiredView(source, R.id.msg_cd, "field 'msgCd'");
        target.msgCd = finder.castView(view, R.id.msg_cd, "field 'msgCd'");
        view = finder.findRequiredView(source, R.id.msg_time, "field 'msgTime'");
        target.msgTime = finder.castView(view, R.id.msg_time, "field 'msgTime'");
        view = finder.findRequiredView(source, R.id.msg_content, "field 'msgContent'");
        target.msgContent = finder.castView(view, R.id.msg_content, "field 'msgContent'");
        view = finder.findRequiredView(source, R.id.msg_iv, "field 'msgIv'");
        target.msgIv = finder.castView(view, R.id.msg_iv, "field 'msgIv'");
    }

    @Override public void unbind(T target) {
        target.msgCd = null;
        target.msgTime = null;
        target.msgContent = null;
        target.msgIv = null;
    }
}
