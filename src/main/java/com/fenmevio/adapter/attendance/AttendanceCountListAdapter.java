/*
 * Lists per-person attendance statistics in a RecyclerView, optionally narrowed by result status
 * when the adapter is built. The constructor decides once which models are kept. Binding then
 * fills a count_item row with the name, user id, position, the four day counts, a status flag and
 * a photo loaded through Glide. Clicks reach the adapter's own OnClickListener with the row
 * position, and getItem maps that position back to the filtered model.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.attendance.CountListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤统计Adapter
 */
public class AttendanceCountListAdapter extends RecyclerView.Adapter<AttendanceCountListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, which the constructor fills when it filters. With status 0 it is
     * replaced by the caller's own list.
     */
    private List<CountListModel> list = new ArrayList<>();
    private Context context;

    public AttendanceCountListAdapter(Context context,List<CountListModel> list,int status){
        this.context = context;
        // Status 0 keeps every item. Status 1 keeps items whose result status is 1 or 0, and any
        // other status keeps only exact matches. Example: for items with statuses -1, 0, 1 and 2,
        // status 1 keeps the items with 0 and 1, while status -1 keeps only the first.
        if(status == 0){
            this.list = list;
        }else{
            for (CountListModel m : list){
                if(status == 1){
                    if(m.getAtteResultStatus() == 1 || m.getAtteResultStatus() == 0){
                        this.list.add(m);
                    }
                }else {
                    if(m.getAtteResultStatus() == status){
                        this.list.add(m);
                    }
                }
            }
        }
    }

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public AttendanceCountListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.count_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final AttendanceCountListAdapter.ViewHolder holder, final int position) {
        CountListModel m = list.get(position);
        holder.name.setText(m.getUserName());
        holder.num.setText(""+m.getUserId());
        holder.post.setText(m.getPosition());
        holder.ying.setText(m.getOffDays());
        holder.yi.setText(m.getAtteDays());
        holder.wei.setText(m.getNoAtteDays());
        holder.jia.setText(m.getLeaveDays());
        // Statuses -1 and 2 each have their own drawable. Every other result status, including 0
        // and 1, shows kaoqin_zhengchang.
        if(m.getAtteResultStatus() == -1)holder.flag.setImageResource(R.drawable.kaoqin_yichang);
        else if(m.getAtteResultStatus() == 2)holder.flag.setImageResource(R.drawable.kaoqin_jinchang);
        else holder.flag.setImageResource(R.drawable.kaoqin_zhengchang);

        // The photo path is appended to a fixed server address. A placeholder shows while the
        // image loads, and animation is turned off.
        if(m.getPhoto() != null)
            Glide.with(context).load("http://203.0.113.10:8914/imp/"+m.getPhoto())
                .placeholder(R.drawable.icon_person)
                .dontAnimate()
                .centerCrop()
                .into(holder.image);
        else {
            // Clearing cancels any load still pending for this recycled image view, so an earlier
            // row's photo cannot arrive after the default icon is set.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.icon_person);
        }


        // The click handler is attached only if a listener was set before this row was bound.
        if (onClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClickListener(view,position);
                }
            });
        }

    }

    public CountListModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.image) CircleImageView image;
        @Bind(R.id.name)TextView name;
        @Bind(R.id.num) TextView num;
        @Bind(R.id.post) TextView post;
        @Bind(R.id.ying) TextView ying;
        @Bind(R.id.yi) TextView yi;
        @Bind(R.id.wei) TextView wei;
        @Bind(R.id.jia) TextView jia;
        @Bind(R.id.flag)ImageView flag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClickListener{
        public void onClickListener(View view, int position);
    }

}
