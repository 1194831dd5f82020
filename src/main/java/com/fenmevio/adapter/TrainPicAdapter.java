package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.TrainingManagementAttachmentModel;

import java.util.List;

/**
 * 培训照片网格: 培训进行中 (status 1) 时每张照片带删除按钮, 不足 9 张时最后多一格 "添加"
 * (调用者以 position == list.size() 判断); 其他状态只显示照片
 */
public class TrainPicAdapter extends BaseAdapter {
    private static final int MAX = 9;
    private Context context;
    private List<TrainingManagementAttachmentModel> mList;
    private int status;
    private OnPicDeleteListener onPicDeleteListener;

    public TrainPicAdapter(Context context, List<TrainingManagementAttachmentModel> list, int status) {
        this.context = context;
        this.mList = list;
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
        return status == 1 && mList.size() < MAX ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picgridview, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.select_img);
        View delete = convertView.findViewById(R.id.img_del);
        if (position == mList.size()) {
            delete.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.add_pic).centerCrop().into(image);
        } else {
            delete.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicDeleteListener != null) {
                        onPicDeleteListener.onPicDelete(position);
                    }
                }
            });
            Glide.with(context).load("http://203.0.113.10:8914/imp/trainingManagement/fileShow/" + mList.get(position).getFileName())
                    .centerCrop()
                    .into(image);
        }
        return convertView;
    }
}
