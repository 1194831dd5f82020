/*
 * Backs a GridView of material pictures, loading each image with Glide. In edit mode it shows up
 * to nine cells: the pictures, plus a trailing add-picture cell while there are fewer than nine.
 * Each picture cell has a delete icon that reports its position to OnPicDelListener. In view mode
 * it shows only the pictures, always fetched from the server. getView reuses cells through a
 * ViewHolder stored in the view's tag.
 */
package com.fenmevio.adapter.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.material.UploadFileModel;
import com.fenmevio.utils.Utils;

import java.util.List;

/**
 * 材料gridviewAdapter
 */
public class MaterrialPicGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<UploadFileModel> list;
    private OnPicDelListener onPicDelListener;
    /**
     * Set at construction; decides both the cell count and how each cell is drawn.
     */
    private boolean isEdit =false;

    public MaterrialPicGridViewAdapter(Context context, List<UploadFileModel> list,boolean isEdit) {
        this.context = context;
        this.list = list;
        this.isEdit = isEdit;
    }

    /**
     * In edit mode, 4 pictures give 5 cells, the last being the add cell, while 9 or more give
     * exactly 9 cells and no add cell. In view mode the count is just the list size.
     */
    @Override
    public int getCount() {
        if(isEdit){
            return list.size() < 9 ? list.size() + 1 : 9;
        }else{
            return list.size();
        }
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
        ViewHolder holder = null;
        // Inflates only when no recycled view is offered, and tags it with its holder so reused
        // cells skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picgridview, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.select_img);
            holder.del = (ImageView) convertView.findViewById(R.id.img_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(isEdit){
            // This index exists only while there are fewer than nine pictures, and then it is the
            // add cell, with no delete icon.
            if (position == list.size()) {
                Glide.with(context).load(R.drawable.add_pic).centerCrop().into(holder.imageView);
                holder.del.setVisibility(View.GONE);
            } else {
                UploadFileModel model = list.get(position);
                String path = model.getPath();
                // If the storage directory contains the path's first ten characters, the image
                // loads from the local path; otherwise it loads from the server, using the virtual
                // path and temp file name.
                if (Utils.getStorageDirectory().contains(path.substring(0, 10))) {
                    Glide.with(context).load(path).centerCrop()
                            .into(holder.imageView);
                } else {
                    Glide.with(context)
                            .load("http://203.0.113.10:8914/imp/" + model.getVirticalPath() + model.getTempFileName()).centerCrop()
                            .into(holder.imageView);
                }
                holder.del.setVisibility(View.VISIBLE);
            }

            // Attached to every edit-mode cell, including the add cell, whose delete icon is
            // hidden and so cannot be tapped.
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicDelListener != null) {
                        onPicDelListener.onDelListener(position);
                    }
                }
            });
        }else{
            // View mode has no add cell and no delete icon, and always loads the server copy of
            // the picture.
            UploadFileModel model = list.get(position);
            String path = model.getPath();
            holder.del.setVisibility(View.GONE);
            Glide.with(context).load("http://203.0.113.10:8914/imp/" + model.getVirticalPath() + model.getTempFileName()).centerCrop()
                    .into(holder.imageView);
        }


        return convertView;
    }

    /**
     * Can be set after construction, because the listener is read only when a delete icon is
     * tapped.
     */
    public void setOnPicDelListener(OnPicDelListener onPicDelListener) {
        this.onPicDelListener = onPicDelListener;
    }

    static class ViewHolder {
        ImageView imageView;
        ImageView del;
    }

    /**
     * Receives the list index of the picture to delete; the adapter does not remove the picture
     * itself.
     */
    public interface OnPicDelListener {
        void onDelListener(int position);
    }
}
