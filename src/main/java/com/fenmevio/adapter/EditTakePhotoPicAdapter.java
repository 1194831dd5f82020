/*
 * Extends the picture grid for editing a snapshot post. It runs in add-cell mode over a shared
 * list of SnapshotDetailModel items. bindPic loads each image from the server image path or a
 * local path and wires its delete button. A delete posts the snapshot id and image name. Only when
 * the reply body is exactly "true" is the item removed from the list and the grid refreshed;
 * otherwise, or on network failure, a toast shows and the image stays.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.SnapshotDetailModel;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑拍照发布时的图片: 服务器上的图片 (isFromNet) 与新选的本地图片, 不足 9 张时最后一格为添加;
 * canDelete 的图片可删除, 删除即从服务器上删去 (Constant.TAKE_PHOTO_DELETE_IMAGE)
 */
public class EditTakePhotoPicAdapter extends PicGridViewAdapter {
    /**
     * Identifies the post whose images are deleted; it is sent as text with each delete request.
     */
    private Integer mSnapshotId;

    public EditTakePhotoPicAdapter(Context context, List<SnapshotDetailModel> list, Integer snapshotId) {
        // Mode 1 turns on the trailing add cell in PicGridViewAdapter.
        super(context, list, 1);
        mSnapshotId = snapshotId;
    }

    @Override
    protected void bindPic(ImageView image, View del, int position) {
        final SnapshotDetailModel model = (SnapshotDetailModel) mList.get(position);
        // Server images are addressed by joining the image path constant with the file name; local
        // picks keep their path as is.
        String url = model.isFromNet() ? Constant.TAKE_PHOTO_IMAGE_PATH + model.getImgName() : model.getImgName();
        Glide.with(mContext).load(url).placeholder(R.drawable.placeholder).centerCrop().into(image);
        // Set on every bind because a recycled cell may have shown the button for another image.
        del.setVisibility(model.isCanDelete() ? View.VISIBLE : View.GONE);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(model);
            }
        });
    }

    private void deleteImage(final SnapshotDetailModel model) {
        Map<String, String> params = new HashMap<>();
        params.put("snapshotId", String.valueOf(mSnapshotId));
        params.put("imgName", model.getImgName());
        OkHttpUtils.getInstance().okHttpPost(Constant.TAKE_PHOTO_DELETE_IMAGE, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                if ("true".equals(result)) {
                    // Removing from the shared list lowers getCount; a full grid of 9 drops to 8
                    // images and gets its add cell back after notifyDataSetChanged.
                    mList.remove(model);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mContext, "图片删除失败");
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(mContext, "图片删除失败");
            }
        });
    }
}
