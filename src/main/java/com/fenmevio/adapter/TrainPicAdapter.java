/*
 * Photo grid for a training record, built on PicGridViewAdapter with the record's status. While
 * the status is 1, it adds a trailing add slot below nine photos and shows a delete button on each
 * photo. Delete taps go to a listener set by the caller.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.module.TrainingManagementAttachmentModel;

import java.util.List;

/**
 * 培训照片网格: 培训进行中 (status 1) 时每张照片带删除按钮, 不足 9 张时最后多一格 "添加"
 * (调用者以 position == list.size() 判断); 其他状态只显示照片
 */
public class TrainPicAdapter extends PicGridViewAdapter {
    /**
     * Kept as well as passed to the superclass, because getCount and bindPic both read it.
     */
    private int status;
    /**
     * Optional listener. While it is unset, delete taps do nothing.
     */
    private OnPicDeleteListener onPicDeleteListener;

    public TrainPicAdapter(Context context, List<TrainingManagementAttachmentModel> list, int status) {
        super(context, list, status);
        this.status = status;
    }

    public interface OnPicDeleteListener {
        void onPicDelete(int position);
    }

    public void setOnPicDeleteListener(OnPicDeleteListener listener) {
        this.onPicDeleteListener = listener;
    }

    @Override
    public int getCount() {
        // Status 1 with 4 photos gives 5 cells, and with 9 photos gives 9 cells. Any other status
        // gives exactly the photo count.
        return status == 1 && mList.size() < 9 ? mList.size() + 1 : mList.size();
    }

    @Override
    protected void bindPic(ImageView image, View delete, final int position) {
        // The delete button is shown or hidden on every bind, so a reused cell does not keep a
        // state from a different status.
        delete.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        // The listener field is read at click time, so a listener set after binding still receives
        // the tap, together with the position captured at bind.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPicDeleteListener != null) {
                    onPicDeleteListener.onPicDelete(position);
                }
            }
        });
        // Loads from a fixed server endpoint followed by the attachment's file name, cropped to
        // fill the cell. The cast requires list items to be TrainingManagementAttachmentModel.
        Glide.with(mContext).load("http://203.0.113.10:8914/imp/trainingManagement/fileShow/"
                + ((TrainingManagementAttachmentModel) mList.get(position)).getFileName())
                .centerCrop()
                .into(image);
    }
}
