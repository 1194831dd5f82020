/*
 * Binds each announcement row in item_affiche by copying title, creation time and content from
 * AfficheModule, while ItemAdapter handles counting and row reuse.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.AfficheModule;

import java.util.List;

/**
 * 公告列表: 标题, 发布时间, 内容
 */
public class AfficheAdapter extends ItemAdapter<AfficheModule> {

    public AfficheAdapter(Context context, List<AfficheModule> list) {
        super(context, list, R.layout.item_affiche);
    }

    /**
     * All three fields are set on every bind, so a recycled row never keeps the previous item's
     * text.
     */
    @Override
    protected void bind(View view, AfficheModule module) {
        ((TextView) view.findViewById(R.id.item_affiche_title)).setText(module.getTitle());
        ((TextView) view.findViewById(R.id.item_affiche_time)).setText(module.getCreateTime());
        ((TextView) view.findViewById(R.id.item_affiche_content)).setText(module.getContent());
    }
}
