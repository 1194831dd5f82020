/*
 * Shows MixModule records as RecyclerView rows from item_mix, with site number, time, level text
 * and two status icons. onCreateViewHolder inflates a row and makes the adapter itself the row's
 * click listener. onBindViewHolder fills the row and stores its position as the view's tag, and
 * onClick reads that tag back and passes the view and position to the listener from
 * setOnItemClickListener.
 */
package com.fenmevio.yjpt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.yjpt.module.MixModule;

import java.util.List;

public class MixAdapter extends RecyclerView.Adapter<MixAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Stays null until setOnItemClickListener is called, and clicks before that do nothing.
     */
    private MixAdapter.OnItemClickListener mOnItemClickListener=null;
    private List<MixModule> mlist;
    private Context context;

    public MixAdapter(Context context, List<MixModule> list) {
        this.context = context;
        this.mlist = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public MixAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_mix,parent,false);
        ViewHolder holder=new ViewHolder(view);
        // One adapter instance listens to every row, so the clicked row is told apart only by the
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MixAdapter.ViewHolder holder,final int position) {
        if (mlist.size() != 0) {
            //站点编号
            holder.mTextSiteNo.setText(mlist.get(position).getSiteNo() != null ? mlist.get(position).getSiteNo() : "");
            //拌合时间
            holder.mTextEndTime.setText(mlist.get(position).getTime() != null ? mlist.get(position).getTime() : "");
            //警告级别名 显示
            holder.mTextLevel.setText(mlist.get(position).getLevel() != null ? mlist.get(position).getLevel() : "");
            //是否处理  处理图标
            if (mlist.get(position).getOverweightOperateModel() == null) {
                // A record with no OverweightOperateModel gets the untreated icon, and any
                // non-null value gets the other icon.
                holder.mImageUntreated.setImageResource(R.drawable.icon_mix_untreated);
            } else {
                holder.mImageUntreated.setImageResource(R.drawable.icon_mix_no_untreated);
            }
            //警告级别 图标
            if ("H".equals(mlist.get(position).getExecLevel())) {
                // ExecLevel is matched as an exact, case-sensitive string: "H" gives the red icon
                // and "M" the middle one, while "L", null or anything else, such as "h", gets the
                // low icon.
                holder.mImageExecLevel.setImageResource(R.drawable.icon_warning_r);
            } else if ("M".equals(mlist.get(position).getExecLevel())) {
                holder.mImageExecLevel.setImageResource(R.drawable.icon_warning_m);
            } else if ("L".equals(mlist.get(position).getExecLevel())) {
                holder.mImageExecLevel.setImageResource(R.drawable.icon_warning_l);
            } else {
                holder.mImageExecLevel.setImageResource(R.drawable.icon_warning_l);
            }
        }
        // Set on every bind, outside the size check, so a reused row's tag holds the position it
        // was last bound to, which onClick reads.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mlist.size()     ;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.mix_list_linear)
        LinearLayout mMixListLinear;
        @Bind(R.id.untreated)
        ImageView mImageUntreated;
        @Bind(R.id.siteNo)
        TextView mTextSiteNo;
        @Bind(R.id.endTime)
        TextView mTextEndTime;
        @Bind(R.id.level)
        TextView mTextLevel;
        @Bind(R.id.execLevel)
        ImageView mImageExecLevel;

        public ViewHolder(View view) {
            super(view);
           ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener!=null){
            // The cast unboxes the Integer tag, which exists only once onBindViewHolder has run
            // for this row.
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
}
