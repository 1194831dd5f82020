/*
 * Feeds a grid of register attachment images with at most nine cells. In edit mode each image has
 * a delete badge and one extra cell shows the add-picture image; otherwise the grid only shows the
 * stored images. getView loads each picture with Glide from either a local path or a server upload
 * URL. Delete taps go, with the cell position, to the listener set by setOnPicDeleteListener.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.EntryRegisterAttachmentModel;
import com.fenmevio.utils.Utils;

import java.util.List;

public class EditRegisterGridViewAdapter extends BaseAdapter {
    private Context context;
    public List<EntryRegisterAttachmentModel> list;
    private boolean isEdit;
    private OnPicDeleteListener onPicDeleteListener;
    private int entryId;

    /**
     * The third argument becomes the edit mode flag.
     */
    public EditRegisterGridViewAdapter(Context context, List<EntryRegisterAttachmentModel> lists, boolean isAdd) {
        this.context = context;
        this.list = lists;
        this.isEdit = isAdd;
    }

    @Override
    public int getCount() {
        // Edit mode adds one cell for the add button while there are fewer than nine images: 4
        // images give 5 cells, and 9 images give 9 cells with no add cell. Read-only mode shows
        // exactly list.size() cells.
        int count = 9;
        if (isEdit) {
            if (list.size() < 9) {
                count = list.size() + 1;
            }
        } else {
            count = list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picgridview, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.select_img);
            viewHolder.del = (ImageView) convertView.findViewById(R.id.img_del);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 编辑模式下最后一格为添加图片按钮
        if (isEdit) {
            if (position == list.size()) {
                Glide.with(context).load(R.drawable.add_pic).centerCrop().into(viewHolder.imageView);
                viewHolder.del.setVisibility(View.GONE);
            } else {
                String url = list.get(position).getPath();
                // A path whose first ten characters occur in the storage directory string is
                // loaded as a local file; any other path loads from the upload URL built from
                // getFilePath. The substring needs a path of at least ten characters.
                if (Utils.getStorageDirectory().contains(url.substring(0, 10))) {
                    Glide.with(context).load(url).centerCrop().into(viewHolder.imageView);
                } else {
                    Glide.with(context).load("http://203.0.113.10:8914/imp/upload/" + list.get(position).getFilePath()).centerCrop().into(viewHolder.imageView);
                }
                viewHolder.del.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.del.setVisibility(View.GONE);
            String url = list.get(position).getFilePath();
            Glide.with(context).load("http://203.0.113.10:8914/imp/upload/" + url).centerCrop().into(viewHolder.imageView);
        }

        // The badge is hidden on the add cell and in read-only mode, so taps reach the listener
        // only for image cells, with their index into list.
        viewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPicDeleteListener != null) {
                    onPicDeleteListener.onPicDelete(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        ImageView del;
    }

    public interface OnPicDeleteListener {
        void onPicDelete(int position);
    }

    public void setOnPicDeleteListener(OnPicDeleteListener onPicDeleteListener) {
        this.onPicDeleteListener = onPicDeleteListener;
    }

}
