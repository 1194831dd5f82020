package com.fenmevio.yjpt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

/**
 * ButterKnife locates this class through MixMsgAdapter.ViewHolder's name plus "$$ViewBinder". The
 * two names must change together.
 */
public class MixMsgAdapter$ViewHolder$$ViewBinder<T extends MixMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All six ids are required in item_mix_msg. A missing id, or a view of the wrong type,
        // throws with the quoted field name.
        view = finder.findRequiredView(source, R.id.msg_cd, "field 'msgCd'");
        target.msgCd = finder.castView(view, R.id.msg_cd, "field 'msgCd'");
        view = finder.findRequiredView(source, R.id.msg_time, "field 'msgTime'");
        target.msgTime = finder.castView(view, R.id.msg_time, "field 'msgTime'");
        view = finder.findRequiredView(source, R.id.msg_project, "field 'msgProject'");
        target.msgProject = finder.castView(view, R.id.msg_project, "field 'msgProject'");
        view = finder.findRequiredView(source, R.id.msg_position, "field 'msgPosition'");
        target.msgPosition = finder.castView(view, R.id.msg_position, "field 'msgPosition'");
        view = finder.findRequiredView(source, R.id.msg_item, "field 'msgItem'");
        target.msgItem = finder.castView(view, R.id.msg_item, "field 'msgItem'");
        view = finder.findRequiredView(source, R.id.msg_iv, "field 'msgIv'");
        target.msgIv = finder.castView(view, R.id.msg_iv, "field 'msgIv'");
    }

    @Override public void unbind(T target) {
        // Clears every field bound above, so the holder releases its view references.
        target.msgCd = null;
        target.msgTime = null;
        target.msgProject = null;
        target.msgPosition = null;
        target.msgItem = null;
        target.msgIv = null;
    }
}
