/*
 * Renders rows of a node tree whose layout and expansion are handled by TreeListViewAdapter, and
 * gives selected nodes a checked look. setData stores a list of chosen nodes and refreshes the
 * view. getConvertView then draws each row's icon and name, and marks the node checked when its
 * orgid matches one in that list.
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

public class FileBrowseTreeAdapter<T> extends TreeListViewAdapter {

    /**
     * Holds nodes chosen elsewhere; they are matched to displayed nodes by orgid, not by object
     * identity.
     */
    protected List<Node> mChoiceList;
    /**
     * Both constructors forward every argument to the base tree adapter and pass on its checked
     * exceptions.
     */
    public FileBrowseTreeAdapter(ListView mTree, Context context,
                                 List<T> datas, int defaultExpandLevel, boolean isHide,
                                 String idField, String parentIdField)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, isHide, idField, parentIdField);
    }

    public FileBrowseTreeAdapter(ListView mTree, Context context,
                                 List<T> datas, int defaultExpandLevel, boolean isHide,
                                 String idField, String parentIdField, String typeField)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, isHide, idField, parentIdField, typeField);
    }

    public void setData(List<Node> mDatas) {
        mChoiceList = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public View getConvertView(Node node, int position, View convertView,
                               ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.tree_list_item, parent, false);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.id_treenode_icon);
            viewHolder.label = (TextView) convertView.findViewById(R.id.id_treenode_name);
            viewHolder.cb = (CheckBox) convertView.findViewById(R.id.id_treeNode_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An icon value of -1 means no icon; INVISIBLE keeps the icon's space, so labels stay
        // aligned across rows.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        // Starting from the unchecked look makes a recycled row drop the previous row's checked
        // look before matching begins.
        setCheckBoxBg(viewHolder.cb, false);

        if (mChoiceList != null && mChoiceList.size() > 0) {
            for (Node nodeData : mChoiceList) {
                // A match also sets the node's own checked state, which stays true afterwards
                // because nothing here clears it.
                if (node.getOrgid() == nodeData.getOrgid()) {
                    node.setChecked(true);
                    setCheckBoxBg(viewHolder.cb, node.isChecked());
                }
            }
        } else {
            setCheckBoxBg(viewHolder.cb, false);
        }

        viewHolder.label.setText(node.getName());

        return convertView;
    }

    /**
     * Selection is shown only by swapping the checkbox background, not by changing the checkbox's
     * checked state.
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
