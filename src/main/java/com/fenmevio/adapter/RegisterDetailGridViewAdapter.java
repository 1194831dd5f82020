package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;

import java.util.ArrayList;

/**
 * 登记详情的附件网格: 服务器 upload/ 下的图片, 只看不删
 */
public class RegisterDetailGridViewAdapter extends ItemAdapter<String> {

    public RegisterDetailGridViewAdapter(Context context, ArrayList<String> filePaths) {
        super(context, filePaths, R.layout.item_picgridview);
    }

    @Override
    protected void bind(View view, String path) {
        view.findViewById(R.id.img_del).setVisibility(View.GONE);
        Glide.with(mContext).load("http://203.0.113.10:8914/imp/upload/" + path)
                .placeholder(R.drawable.placeholder).centerCrop().into((ImageView) view.findViewById(R.id.select_img));
    }
}
