package com.fenmevio.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.fenmevio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for the organisation tree. Subclasses only draw a row (getConvertView); this class
 * builds the nodes from the beans, expands/collapses on row clicks through the ListView it is
 * given, wires the row CheckBox (R.id.id_treeNode_check) and indents rows by level.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    private static final int INDENT_DP = 30;    // 每级缩进

    protected LayoutInflater mInflater;

    private List<Node> mAllNodes;       // every node, in display order
    private List<Node> mVisibleNodes;   // the rows currently shown
    private final int mIndentPx;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        /** A row was clicked; the node has already been expanded or collapsed. */
        void onClick(Node node, int position);

        /**
         * The row's CheckBox was clicked; node's checked flag has already been toggled.
         * checkedNodes are this adapter's nodes that are checked now (node included if checked).
         */
        void onCheckChange(Node node, int position, List<Node> checkedNodes);
    }

    public TreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel,
                               boolean isHide, String idField, String parentIdField)
            throws IllegalArgumentException, IllegalAccessException {
        this(tree, context, datas, defaultExpandLevel, isHide, idField, parentIdField, null);
    }

    /**
     * @param typeField bean field read into Node.getType(); null leaves every type 0
     */
    public TreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel,
                               boolean isHide, String idField, String parentIdField, String typeField)
            throws IllegalArgumentException, IllegalAccessException {
        mInflater = LayoutInflater.from(context);
        mIndentPx = (int) (INDENT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel, isHide, idField, parentIdField, typeField);
        mVisibleNodes = TreeHelper.filterVisibleNode(mAllNodes);

        tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int pos = position - ((ListView) parent).getHeaderViewsCount();
                if (pos < 0 || pos >= mVisibleNodes.size()) {
                    return;
                }
                Node node = mVisibleNodes.get(pos);
                expandOrCollapse(node);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, pos);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    private void expandOrCollapse(Node node) {
        if (node.isLeaf()) {
            return;
        }
        node.setExpand(!node.isExpand());
        mVisibleNodes = TreeHelper.filterVisibleNode(mAllNodes);
        notifyDataSetChanged();
    }

    private List<Node> getCheckedNodes() {
        List<Node> checked = new ArrayList<>();
        for (Node n : mAllNodes) {
            if (n.isChecked()) {
                checked.add(n);
            }
        }
        return checked;
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Node node = mVisibleNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        convertView.setPadding(node.getLevel() * mIndentPx, convertView.getPaddingTop(),
                convertView.getPaddingRight(), convertView.getPaddingBottom());

        View cb = convertView.findViewById(R.id.id_treeNode_check);
        if (cb != null) {
            cb.setVisibility(node.isHideChecked() ? View.GONE : View.VISIBLE);
            if (cb instanceof CompoundButton) {
                // keep the widget in step with the node (getConvertView may have changed it)
                ((CompoundButton) cb).setChecked(node.isChecked());
            }
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    node.setChecked(!node.isChecked());
                    if (onTreeNodeClickListener != null) {
                        onTreeNodeClickListener.onCheckChange(node, position, getCheckedNodes());
                    }
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
