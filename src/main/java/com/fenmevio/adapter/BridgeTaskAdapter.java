/*
 * Shows beam production records as rows with a number, producer, technical person, check person,
 * picture button and supervision area. getView reuses rows through ViewHolder, whose fields
 * ButterKnife fills, and then sets each widget from the BeamProduceModel at that position. A
 * picture click opens ImageViewActivity with full image URLs. The supervision button is offered
 * only on the last row, and it reports its position to the listener set through
 * setOnSupervisionClickListener.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.module.BeamProduceModel;

import java.util.ArrayList;
import java.util.List;

public class BridgeTaskAdapter extends BaseAdapter {

    private Context context;
    private List<BeamProduceModel> list;
    /**
     * Decides whether the last row may show a supervision button when that record has no
     * supervisor time yet.
     */
    private boolean supervision;
    private onSupervisionClickListener onSupervisionClickListener;

    public BridgeTaskAdapter(Context context, List<BeamProduceModel> list, boolean supervision) {
        this.context = context;
        this.list = list;
        this.supervision = supervision;
    }

    @Override
    public int getCount() {
        // The constructor's list is read directly, so it must not be null.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A new row is inflated, and its holder stored as the tag, only when no recycled view is
        // offered; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bridge_task, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BeamProduceModel model = list.get(position);

        String numStr = model.getNumStr();
        viewHolder.numTitle.setText(numStr);
        viewHolder.numTv.setText(numStr);
        // A null name becomes an empty string, so a recycled row never keeps the text of the
        // record it showed before.
        viewHolder.nameTv.setText(model.getWorkProducerName() != null ? model.getWorkProducerName() : "");
        viewHolder.managerTv.setText(model.getTechnologyPerson() != null ? model.getTechnologyPerson() : "");
        viewHolder.checkPerTv.setText(model.getCheckPerson() != null ? model.getCheckPerson() : "");

        if (model.isGone()) {
            viewHolder.topLine.setVisibility(View.GONE);
        } else {
            viewHolder.topLine.setVisibility(View.VISIBLE);
        }

        final List<String> picList = model.getFileNameList();
        // The button is shown only when the record has at least one file name, so users reach the
        // click handler below only for records with pictures.
        if ((picList != null) && (picList.size() > 0)) {
            viewHolder.checkPicBtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkPicBtn.setVisibility(View.GONE);
        }

        viewHolder.checkPicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<String>();
                for (String s : picList) {
                    // Each file name is appended to the image-show endpoint base, so three names
                    // give three URLs in the same order.
                    list.add("http://203.0.113.10:8914/imp/beamProduceImage/imageShow/" + s);
                }
                Intent intent = new Intent(context, ImageViewActivity.class);
                // The cast holds because the list was built as an ArrayList just above.
                intent.putStringArrayListExtra("IMG_URL", (ArrayList<String>) list);
                context.startActivity(intent);
            }
        });

        // Only the last row varies. If its supervisor time is set, it shows the supervisor name
        // and time. If the time is null or empty, it hides that area and shows the button only
        // when supervision is true. In a three-row list, position 2 takes this path and positions
        // 0 and 1 take the else branch.
        if (position == (list.size() - 1)) {
            if ((model.getSupervisorTime() != null) && !model.getSupervisorTime().equals("")) {
                viewHolder.supervisionLayout.setVisibility(View.VISIBLE);
                viewHolder.supervisionName.setText(model.getSupervisorName());
                viewHolder.supervisionTime.setText(model.getSupervisorTime());
                viewHolder.supervisionBtn.setVisibility(View.GONE);
            } else {
                viewHolder.supervisionLayout.setVisibility(View.GONE);
                if (supervision) {
                    viewHolder.supervisionBtn.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.supervisionBtn.setVisibility(View.GONE);
                }
            }
        } else {
            // Earlier rows always show the supervision area, even when its name and time are null,
            // and never show the button.
            viewHolder.supervisionLayout.setVisibility(View.VISIBLE);
            viewHolder.supervisionName.setText(model.getSupervisorName());
            viewHolder.supervisionTime.setText(model.getSupervisorTime());
            viewHolder.supervisionBtn.setVisibility(View.GONE);
        }

        viewHolder.supervisionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSupervisionClickListener != null) {
                    onSupervisionClickListener.onSupervisionClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the widgets of one row; ButterKnife fills them from the view passed to the
     * constructor.
     */
    class ViewHolder {
        @Bind(R.id.item_bridge_task_num_title)
        TextView numTitle;
        @Bind(R.id.item_bridge_top_line)
        View topLine;
        @Bind(R.id.item_bridge_task_num)
        TextView numTv;
        @Bind(R.id.item_bridge_task_name)
        TextView nameTv;
        @Bind(R.id.item_bridge_task_manager)
        TextView managerTv;
        @Bind(R.id.item_bridge_task_check_per)
        TextView checkPerTv;
        @Bind(R.id.checkPicBtn)
        TextView checkPicBtn;
        @Bind(R.id.supervisionLayout)
        LinearLayout supervisionLayout;
        @Bind(R.id.supervisionName)
        TextView supervisionName;
        @Bind(R.id.supervisionTime)
        TextView supervisionTime;
        @Bind(R.id.supervisionBtn)
        TextView supervisionBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnSupervisionClickListener(onSupervisionClickListener onSupervisionClickListener) {
        this.onSupervisionClickListener = onSupervisionClickListener;
    }

    public interface onSupervisionClickListener {
        void onSupervisionClick(int position);

    }

}
