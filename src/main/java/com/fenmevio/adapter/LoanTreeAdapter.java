/*
 * Renders tree nodes in a list, showing each node's icon, its name and a checkbox. The checkbox
 * background shows whether the node's org ID appears in a choice list. Construction forwards
 * everything to TreeListViewAdapter and may throw the reflection exceptions declared here. setData
 * then supplies the choice list and refreshes the rows. getConvertView builds or reuses a row for
 * each node.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.tree.Node;
import com.fenmevio.tree.TreeListViewAdapter;

import java.util.List;

public class LoanTreeAdapter<T> extends TreeListViewAdapter {

    /**
     * Nodes treated as selected; null or empty means every row is drawn unchecked.
     */
    protected List<Node> mChoiceList;

    public LoanTreeAdapter(ListView mTree, Context context, List datas, int defaultExpandLevel, boolean isHide, String idField, String parentIdField) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, isHide, idField, parentIdField);
    }

    public LoanTreeAdapter(ListView mTree, Context context, List datas, int defaultExpandLevel, boolean isHide, String idField, String parentIdField, String typeField) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, isHide, idField, parentIdField, typeField);
    }

    public void setData(List<Node> mChoiceList) {
        this.mChoiceList = mChoiceList;
        notifyDataSetChanged();
    }


    @Override
    public View getConvertView(Node node, int position, View convertView,
                               ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.tree_list_item, parent,
                    false);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.id_treenode_icon);
            holder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_name);
            holder.cb = (CheckBox) convertView
                    .findViewById(R.id.id_treeNode_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An icon value of -1 hides the icon but keeps its space, since INVISIBLE views still take
        // part in layout.
        if (node.getIcon() == -1) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(node.getIcon());
        }

        // Reset first so a recycled row starts unchecked; only a match below switches it to the
        // checked background.
        setCheckBoxBg(holder.cb, false);
        if (mChoiceList != null && mChoiceList.size() > 0) {
                for (Node nodeData : mChoiceList) {
                    // A match also marks the node itself as checked, and the loop does not stop at
                    // the first match.
                    if (node.getOrgid() == nodeData.getOrgid()) {
                        node.setChecked(true);
                        setCheckBoxBg(holder.cb, node.isChecked());
                    }
                }
        } else {
            setCheckBoxBg(holder.cb, false);
        }


        holder.label.setText(node.getName());

        return convertView;
    }

    /**
     * Only the background drawable changes; the CheckBox's own checked state is left as is.
     */
    private void setCheckBoxBg(CheckBox cb, boolean isChecked) {
        if (isChecked) {
            cb.setBackgroundResource(R.drawable.yun_btn_checked);
        } else {
            cb.setBackgroundResource(R.drawable.yun_btn_unchecked);
        }
    }


    private final class ViewHolder {
        ImageView icon;
        TextView label;
        CheckBox cb;
    }

}
