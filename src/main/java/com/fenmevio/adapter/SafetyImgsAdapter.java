/*
 * Shows a grid of read-only images, loading each one with Glide from a prefix joined to the item
 * path. The public constructor chooses the server image directory or an empty prefix, and
 * subclasses pass their own prefix through the protected constructor.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.utils.Constant;

import java.util.List;

/**
 * 检查单、整改回复的图片: fromNet 时为服务器上的路径 (Constant.SAFETY_IMAGE_PATH 之后的部分), 否则为本地图片
 */
public class SafetyImgsAdapter extends ItemAdapter<String> {
    /**
     * This text is joined in front of every item path.
     */
    private String mPrefix;

    public SafetyImgsAdapter(Context context, List<String> paths, boolean fromNet) {
        this(context, paths, fromNet ? Constant.SAFETY_IMAGE_PATH : "");
    }

    /** prefix: 图片在服务器上的目录地址, 本地图片为 "" */
    protected SafetyImgsAdapter(Context context, List<String> paths, String prefix) {
        super(context, paths, R.layout.item_picgridview);
        mPrefix = prefix;
    }

    @Override
    protected void bind(View view, String path) {
        // The shared grid item layout has a delete button, and it is hidden here so that these
        // images cannot be removed.
        view.findViewById(R.id.img_del).setVisibility(View.GONE);
        Glide.with(mContext).load(mPrefix + path).placeholder(R.drawable.placeholder)
                .centerCrop().into((ImageView) view.findViewById(R.id.select_img));
    }
}
