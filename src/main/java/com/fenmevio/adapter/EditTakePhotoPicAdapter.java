package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class EditTakePhotoPicAdapter extends BaseAdapter {
    private static final int MAX = 9;
    private Context mContext;
    private List<SnapshotDetailModel> mList;
    private Integer mSnapshotId;

    public EditTakePhotoPicAdapter(Context context, List<SnapshotDetailModel> list, Integer snapshotId) {
        mContext = context;
        mList = list;
        mSnapshotId = snapshotId;
    }

    @Override
    public int getCount() {
        return mList.size() < MAX ? mList.size() + 1 : MAX;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picgridview, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.select_img);
        View del = convertView.findViewById(R.id.img_del);
        if (position == mList.size()) {
            del.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.add_pic).centerCrop().into(image);
            return convertView;
        }
        final SnapshotDetailModel model = mList.get(position);
        String url = model.isFromNet() ? Constant.TAKE_PHOTO_IMAGE_PATH + model.getImgName() : model.getImgName();
        Glide.with(mContext).load(url).placeholder(R.drawable.placeholder).centerCrop().into(image);
        del.setVisibility(model.isCanDelete() ? View.VISIBLE : View.GONE);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(model);
            }
        });
        return convertView;
    }

    private void deleteImage(final SnapshotDetailModel model) {
        Map<String, String> params = new HashMap<>();
        params.put("snapshotId", String.valueOf(mSnapshotId));
        params.put("imgName", model.getImgName());
        OkHttpUtils.getInstance().okHttpPost(Constant.TAKE_PHOTO_DELETE_IMAGE, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                if ("true".equals(result)) {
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
