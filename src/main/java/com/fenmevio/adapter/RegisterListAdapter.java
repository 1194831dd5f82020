package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class RegisterListAdapter extends BaseAdapter {
    private Context mContext;
    private List<RegisterModule> mList;
    private boolean isCache;

    public RegisterListAdapter(Context context, List<RegisterModule> list, boolean isCache) {
        mContext = context;
        mList = list;
        this.isCache = isCache;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_register_list, parent, false);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(R.id.item_register_photo);
            holder.name = (TextView) convertView.findViewById(R.id.item_register_name);
            holder.team = (TextView) convertView.findViewById(R.id.item_register_team);
            holder.state = (TextView) convertView.findViewById(R.id.item_register_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RegisterModule module = mList.get(position);
        holder.name.setText(module.getName());
        holder.team.setText((module.getTeamStr() != null ? module.getTeamStr() + "  " : "")
                + (module.getWorkTypeStr() != null ? module.getWorkTypeStr() : ""));
        if (isCache) {
            holder.state.setText("未上传");
        } else {
            holder.state.setText(module.getType() == 0 ? "在场" : "离场");
        }
        String photo = isCache ? module.getPhotoPath() : "http://203.0.113.10:8914/imp/upload/" + module.getPhotoPath();
        Glide.with(mContext).load(module.getPhotoPath() == null ? null : photo)
                .placeholder(R.drawable.placeholder).centerCrop().into(holder.photo);
        return convertView;
    }

    static class ViewHolder {
        ImageView photo;
        TextView name;
        TextView team;
        TextView state;
    }
}
