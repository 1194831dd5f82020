/*
 * Shows a list of FlowProcessModel handling steps as a vertical timeline. getView reuses recycled
 * rows through a ViewHolder stored as the view tag, styles the connector line and dot according to
 * getItemViewType, then fills in the handler's name, an action word and colour chosen from the
 * handle status, the formatted handle time and the content. The last row of a list with two or
 * more entries gets the first-dot drawable, and every other row gets the normal dot.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.attendance.FlowProcessModel;
import com.fenmevio.utils.DatetimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TraceListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this initial empty list with the caller's list, and the adapter
     * keeps that reference, so later changes to it show up on the next redraw.
     */
    private List<FlowProcessModel> traceList = new ArrayList<>(1);
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    public TraceListAdapter(Context context, List<FlowProcessModel> traceList) {
        this.context = context;
        this.traceList = traceList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no rows.
        return traceList != null ? traceList.size() : 0;
    }

    @Override
    public FlowProcessModel getItem(int position) {
        return traceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlowProcessModel item = getItem(position);
        ViewHolder viewBuilder;
        // A recycled row already carries its ViewHolder as its tag, so the views need no new
        // lookup; only fresh inflations create and attach one.
        if (convertView != null) {
            viewBuilder = (ViewHolder) convertView.getTag();
        } else {
            // Passing the parent with attachToRoot false gives the row its layout params from the
            // parent without adding it, and the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leave_process, parent, false);
            viewBuilder = new ViewHolder(convertView);
            convertView.setTag(viewBuilder);
        }


        // Example with three entries: rows 0 and 1 are TYPE_NORMAL and row 2 is TYPE_TOP. Row 0
        // hides its top line with INVISIBLE, which keeps its space so the dot stays aligned.
        if (getItemViewType(position) == TYPE_NORMAL) {
            viewBuilder.tvTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // All four texts are reset to grey on every bind because a recycled row keeps the
            // colours of its previous item; the action colour is overridden again further down.
            viewBuilder.tvAcceptTime.setTextColor(0xff999999);
            viewBuilder.tvAcceptStation.setTextColor(0xff999999);
            viewBuilder.tvAcceptName.setTextColor(0xff999999);
            viewBuilder.tvAcceptAction.setTextColor(0xff999999);
            viewBuilder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        }
        else if (getItemViewType(position) == TYPE_TOP) {
            viewBuilder.tvTopLine.setVisibility(View.VISIBLE);
            viewBuilder.tvAcceptTime.setTextColor(0xff999999);
            viewBuilder.tvAcceptStation.setTextColor(0xff999999);
            viewBuilder.tvAcceptName.setTextColor(0xff999999);
            viewBuilder.tvAcceptAction.setTextColor(0xff999999);
            viewBuilder.tvDot.setBackgroundResource(R.drawable.timelline_dot_first);
        }
        viewBuilder.tvAcceptName.setText(item.getHandleUserName());
        // A status outside 1 to 5 matches no case, so the row shows an empty action in dark grey.
        String action = "";
        String color = "#333333";
        switch (item.getHandleStatus()) {
            case 1:
                action = "提交";
                color = "#efb173";
                break;
            case 2:
                action = "同意";
                color = "#6ed078";
                break;
            case 3:
                action = "驳回";
                color = "#e34a47";
                break;
            case 4:
                action = "审批拒绝";
                color = "#e34a47";
                break;
            case 5:
                action = "审批通过";
                color = "#6ed078";
                break;
        }
        viewBuilder.tvAcceptAction.setText(action);
        // Color.parseColor turns the "#rrggbb" string into an opaque colour int.
        viewBuilder.tvAcceptAction.setTextColor(Color.parseColor(color));
        viewBuilder.tvAcceptTime.setText(DatetimeUtil.toDefaultDateString(item.getHandleTime()));
        viewBuilder.tvAcceptStation.setText(item.getContent());
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a single entry gives TYPE_NORMAL; with four entries, position 3 is TYPE_TOP and
        // positions 0 to 2 are TYPE_NORMAL.
        return traceList.size() == 1 ? TYPE_NORMAL : (position != traceList.size() - 1 ? TYPE_NORMAL : TYPE_TOP);
    }

    class ViewHolder {
        @Bind(R.id.tvTopLine)
        TextView tvTopLine;
        @Bind(R.id.tvDot)
        TextView tvDot;
        @Bind(R.id.tvAcceptName)
        TextView tvAcceptName;
        @Bind(R.id.tvAcceptAction)
        TextView tvAcceptAction;
        @Bind(R.id.tvAcceptTime)
        TextView tvAcceptTime;
        @Bind(R.id.tvAcceptStation)
        TextView tvAcceptStation;

        ViewHolder(View view) {
            // Fills each @Bind field from the row view by id, failing if any of the six ids is
            // missing from item_leave_process.
            ButterKnife.bind(this, view);
        }
    }
}
