/*
 * Renders tree nodes in a ListView, each row showing an icon, a name and a checkbox whose
 * background image marks selection. The superclass builds the tree from the data and calls
 * getConvertView for each visible row; this adapter also keeps its own sorted node list and a list
 * of already-selected nodes supplied through setData. Each row starts unchecked and is switched to
 * checked, with its Node also marked checked, when a selected node has the same orgid.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.tree.Node;
import com.fenmevio.tree.TreeHelper;
import com.fenmevio.tree.TreeListViewAdapter;

import java.util.List;

public class MyTreeListViewAdapter<T> extends TreeListViewAdapter<T>
{
    protected List<Node> mCheckedNode;  //已选择元素
    protected List<Node> mAllNodes;
    /**
     * Supplied with each setData call and read only while a row is being matched against the
     * selected list.
     */
    private boolean mIsFrist;

    public MyTreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel, boolean isHide, String idField, String parentIdField)
            throws IllegalArgumentException, IllegalAccessException
    {
        super(mTree, context, datas, defaultExpandLevel, isHide, idField, parentIdField);
        // Sorted again from the same data and settings that were passed to the superclass
        // constructor.
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel, isHide, idField, parentIdField);

    }

    /**
     * Replaces the selected list by reference and redraws every visible row; checkedNode must be
     * non-null because its size is logged right away.
     */
    public void setData(List<Node> checkedNode, boolean isFrist){
        mCheckedNode = checkedNode;
        Log.i("MyTreeListViewAdapter", "mCheckedNode == " + mCheckedNode.size());
        mIsFrist = isFrist;
        this.notifyDataSetChanged();
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.tree_list_item, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.id_treenode_icon);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.id_treeNode_check);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An icon value of -1 means no icon; INVISIBLE rather than GONE keeps the icon's space, so
        // labels stay aligned with rows that do show an icon.
        if (node.getIcon() == -1)
        {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else
        {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        // Reset first, because the row view may be recycled from a row that was checked.
        setCheckBoxBg(viewHolder.checkBox, false);  //  默认未选中

        if ((mCheckedNode != null) && (mCheckedNode.size() > 0)){

            for (Node nodeData : mCheckedNode) {
                // Matching is by orgid, so any number of selected entries can match the same row,
                // and each match repeats the same work.
                if (node.getOrgid() == nodeData.getOrgid()){
                    Log.i("MyTreeListViewAdapter", "mIsFrist == " + mIsFrist);
                    Log.i("MyTreeListViewAdapter", "nodeData.isChecked == " + nodeData.isChecked());
                    Log.i("MyTreeListViewAdapter", "node.isChecked == " + node.isChecked());
                    // Both branches end with the node checked: on the first load it is set
                    // directly; otherwise it takes the selected node's flag and is forced to true
                    // when that flag was false. So a row whose orgid appears in mCheckedNode
                    // always renders checked, and its Node stays checked after the call.
                    if (mIsFrist){
                        node.setChecked(true);
                    }else {
                        node.setChecked(nodeData.isChecked());
                        if (!node.isChecked()) {
                            node.setChecked(true);
                        }
                    }
                    Log.i("MyTreeListViewAdapter", "node.isChecked ==22222 " + node.isChecked());
                    setCheckBoxBg(viewHolder.checkBox, node.isChecked());
                }
            }

        }else {
            // With no selection every row renders unchecked, and node flags are left as they were.
            setCheckBoxBg(viewHolder.checkBox, false);
        }

        viewHolder.label.setText(node.getName());
        return convertView;

    }

    private final class ViewHolder
    {
        ImageView icon;
        TextView label;
        CheckBox  checkBox;
    }

    /**
     * 设置CheckBox背景图片
     *
     * @param cb
     */
    private void setCheckBoxBg(CheckBox cb, boolean isChecked) {
        if (isChecked) {
            cb.setBackgroundResource(R.drawable.yun_btn_checked);
        } else {
            cb.setBackgroundResource(R.drawable.yun_btn_unchecked);
        }
    }
}
