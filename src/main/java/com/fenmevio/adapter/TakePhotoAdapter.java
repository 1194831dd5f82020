/*
 * Binds SnapshotModel entries to rows of the item_take_photo layout, showing title, publisher,
 * location, time, a visibility label and the first picture loaded through Glide. The user id
 * stored in preferences decides whether a row offers edit and delete: both appear only when the
 * snapshot belongs to that user and its isPublic value is 1. Edit opens TakePhotoActivity with the
 * snapshot under "Data", and delete goes through a confirm dialog, then a POST of the snapshot id,
 * and on success the entry is removed from the list and the rows refresh.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.activity.takephoto.TakePhotoActivity;
import com.fenmevio.module.SnapshotModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakePhotoAdapter extends BaseAdapter {
    private Context context;
    private List<SnapshotModel> list;

    public TakePhotoAdapter(Context context, List<SnapshotModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list and refreshes the rows at once, so callers need no separate
     * notifyDataSetChanged call.
     */
    public void setData(List<SnapshotModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder;
        // Views are inflated and bound once per new row; the ViewHolder stored in the tag is
        // reused for recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_take_photo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SnapshotModel data = list.get(position);

        // Null text fields are shown as empty strings so a recycled row does not keep its earlier
        // values.
        holder.titleTv.setText(data.getTitle()!=null?data.getTitle():"");
        holder.personTv.setText(data.getReleasePerson()!=null?data.getReleasePerson():"");
        holder.locationTv.setText(data.getLocationName()!=null?data.getLocationName():"");
        holder.timeTv.setText(data.getReleaseTime()!=null?data.getReleaseTime():"");

        // isPublic maps 0 to the "public" label, 1 to "private" and 2 to "partly visible". Any
        // other value sets no text, so the label stays as it was.
        switch (data.getIsPublic()){
            case 0:
                holder.powerTv.setText("公开");
                break;
            case 1:
                holder.powerTv.setText("私密");
                break;
            case 2:
                holder.powerTv.setText("部分可见");
                break;
            default:
                break;
        }

        // Only the first picture is shown, loaded by its image name. A null or empty list shows the
        // placeholder drawable.
        if (data.getPicsList()!=null&&data.getPicsList().size()>0){
            Glide.with(context).load("http://203.0.113.1:8914/imp/snapshot/imageShow/" + data.getPicsList().get(0).getImgName()).centerCrop().into(holder.picIv);
        }else {
            Glide.with(context).load(R.mipmap.pat_photo).centerCrop().into(holder.picIv);
        }

        // The current user id is read from preferences on every bind and compared with the row's
        // owner for both the edit and the delete checks.
        final int userId=PreferencesUtils.getInt(context,"userId");
        if (data.getUserId()==userId&&1==data.getIsPublic()) {
            holder.editView.setVisibility(View.VISIBLE);
            holder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry at this position again when clicked, so it takes whatever
                    // the list holds at that index at click time.
                    SnapshotModel data= list.get(position);
                    editData(data);
                }
            });
        }else {
            holder.editView.setVisibility(View.GONE);
        }
        // The snapshot id is captured at bind time and is what the delete request sends, while the
        // position is kept for removing the local entry.
        final int dataId=data.getId();
        if (userId==data.getUserId()&&1==data.getIsPublic()){
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDialog(dataId, position);
                }
            });
        }else{
            holder.deleteView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Builds a confirm dialog whose cancel button only dismisses it. The confirm button dismisses
     * it first and then starts the delete request, so nothing is sent unless the user confirms.
     */
    private void showConfirmDialog(final int id, final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        String message = "您确定要删除吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteItem(id, position);
                    }
                });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Opens TakePhotoActivity with the snapshot in the "Data" extra, which needs SnapshotModel to
     * be Serializable or Parcelable.
     */
    private void editData(SnapshotModel data){
        Intent intent=new Intent(context, TakePhotoActivity.class);
        intent.putExtra("Data",data);
        context.startActivity(intent);
    }

    /**
     * A wait dialog stays up for the whole request and both callbacks dismiss it. The server call
     * gets the id as the "snapshotId" form field.
     */
    private void deleteItem(int snapshotId, final int position) {
        final WaitDialog mWaitDialog = new WaitDialog(context, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("snapshotId", String.valueOf(snapshotId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/snapshot/deleteApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                ToastUtils.showToast(context, "数据删除成功");
                // On success the entry at the bound position is removed and the rows are
                // refreshed. On failure only a toast is shown and the list stays unchanged.
                list.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(context, "数据删除失败");
            }
        });
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the generated
     * ViewBinder, which needs every annotated id to be present in the row.
     */
    class ViewHolder {
        @Bind(R.id.item_take_photo_pic)
        ImageView picIv;
        @Bind(R.id.item_take_photo_title)
        TextView titleTv;
        @Bind(R.id.item_take_photo_per)
        TextView personTv;
        @Bind(R.id.item_take_photo_loc)
        TextView locationTv;
        @Bind(R.id.item_take_photo_time)
        TextView timeTv;
        @Bind(R.id.item_take_photo_power)
        TextView powerTv;
        @Bind(R.id.item_take_photo_delete)
        LinearLayout deleteView;
        @Bind(R.id.item_take_photo_edit)
        LinearLayout editView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
