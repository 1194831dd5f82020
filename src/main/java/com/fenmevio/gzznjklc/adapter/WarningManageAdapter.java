/*
 * Fills a RecyclerView with warnings. Each row shows a level icon, place, time, and a state text
 * that combines the level name with handled or unhandled. onBindViewHolder reads one WarningBean
 * per position from the caller's list. A level outside 1 to 3 is drawn with no icon and no level
 * name. Row clicks go to an optional listener, which gets the row's adapter position at the moment
 * of the click.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.bean.WarningBean;

import java.util.List;

/**
 * 预警列表: 每行显示预警等级图标、位置、时间和处理状态, 点击交给 OnItemClickLitener
 */
public class WarningManageAdapter extends RecyclerView.Adapter<WarningManageAdapter.ViewHolder> {
    /**
     * Both arrays are indexed by warningLevel - 1, so level 1 maps to index 0; they must stay the
     * same length and in the same order.
     */
    private static final int[] LEVEL_ICONS = {R.drawable.woring1, R.drawable.woring2, R.drawable.woring3};
    private static final String[] LEVEL_NAMES = {"Ⅰ级预警", "Ⅱ级预警", "Ⅲ级预警"};

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private final LayoutInflater mInflater;
    private final List<WarningBean> mList;
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnItemClickLitener mListener;

    public WarningManageAdapter(Context context, List<WarningBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_warning, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WarningBean bean = mList.get(position);
        holder.place.setText(bean.getTunnelName() + " " + bean.getSectionName() + " " + bean.getPointName());
        holder.time.setText(bean.getWarntime());
        Integer level = bean.getWarningLevel();
        // Guards the array lookups: null, 0 or 4 count as unknown, while 1, 2 and 3 map to indexes
        // 0, 1 and 2.
        boolean known = level != null && level >= 1 && level <= 3;
        // Resource id 0 sets no drawable, which also clears an icon left over from the previous
        // use of a recycled row.
        holder.level.setImageResource(known ? LEVEL_ICONS[level - 1] : 0);
        // Only a warnStatus of exactly 1 counts as handled; null or any other value shows
        // unhandled. Example: level 2 with status 1 gives "Ⅱ级预警 已处理", and level null with status 0
        // gives " 未处理" with a leading space.
        holder.state.setText((known ? LEVEL_NAMES[level - 1] : "") + " "
                + (Integer.valueOf(1).equals(bean.getWarnStatus()) ? "已处理" : "未处理"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after rows shift; it can be RecyclerView.NO_POSITION (-1) while the
                    // row is being removed.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView level;
        final TextView place;
        final TextView time;
        final TextView state;

        ViewHolder(View view) {
            super(view);
            level = (ImageView) view.findViewById(R.id.item_warning_level);
            place = (TextView) view.findViewById(R.id.item_warning_place);
            time = (TextView) view.findViewById(R.id.item_warning_time);
            state = (TextView) view.findViewById(R.id.item_warning_state);
        }
    }
}
