/*
 * Binds register list rows, with isCache fixed per adapter to choose between local unsent entries
 * and server records. Cached entries read 未上传 and load their photo path as a local file. For
 * server entries, type 0 reads 在场 and any other value 离场, and the photo comes from the upload
 * folder.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.RegisterModule;

import java.util.List;

/**
 * 进场登记人员列表: 头像, 姓名, 班组与工种, 在场/离场.
 * isCache 为 true 时是未上传的本地登记, 头像为本地图片; 否则从服务器 upload/ 下读取
 */
public class RegisterListAdapter extends ItemAdapter<RegisterModule> {
    private boolean isCache;

    public RegisterListAdapter(Context context, List<RegisterModule> list, boolean isCache) {
        super(context, list, R.layout.item_register_list);
        this.isCache = isCache;
    }

    @Override
    protected void bind(View view, RegisterModule module) {
        ((TextView) view.findViewById(R.id.item_register_name)).setText(module.getName());
        ((TextView) view.findViewById(R.id.item_register_team)).setText((module.getTeamStr() != null ? module.getTeamStr() + "  " : "")
                + (module.getWorkTypeStr() != null ? module.getWorkTypeStr() : ""));
        ((TextView) view.findViewById(R.id.item_register_state)).setText(isCache ? "未上传" : module.getType() == 0 ? "在场" : "离场");
        String photo = isCache ? module.getPhotoPath() : "http://203.0.113.10:8914/imp/upload/" + module.getPhotoPath();
        // A null photo path loads null so only the placeholder shows, rather than a URL ending in
        // "null".
        Glide.with(mContext).load(module.getPhotoPath() == null ? null : photo)
                .placeholder(R.drawable.placeholder).centerCrop().into((ImageView) view.findViewById(R.id.item_register_photo));
    }
}
