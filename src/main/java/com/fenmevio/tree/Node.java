package com.fenmevio.tree;

import com.fenmevio.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the organisation tree, built by TreeHelper from a bean.
 * Nodes travel in Intents, so the class is Serializable. The parent chain is kept (callers walk
 * getParent() on a returned node); the children are transient so that putting one node in an
 * Intent does not drag the whole tree along. A deserialized node therefore reports isLeaf().
 */
public class Node implements Serializable {

    private static final long serialVersionUID = 1L;

    // 展开/折叠图标
    private static final int ICON_EXPANDED = R.drawable.tree_ex;
    private static final int ICON_COLLAPSED = R.drawable.tree_ec;

    private int orgid;          // value of the bean field named by idField
    private Integer parentId;   // value of the bean field named by parentIdField, null for none
    private String name;
    private int type;           // value of the bean field named by typeField, 0 when not given
    private boolean checked;
    private boolean expand;
    private boolean hideChecked;
    private int level;
    private Node parent;
    private transient List<Node> children = new ArrayList<>();

    public Node() {
    }

    Node(int orgid, Integer parentId, String name, int type) {
        this.orgid = orgid;
        this.parentId = parentId;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getOrgid() {
        return orgid;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * @return a drawable res id for the expanded/collapsed state, or -1 for leaves
     */
    public int getIcon() {
        if (isLeaf()) {
            return -1;
        }
        return expand ? ICON_EXPANDED : ICON_COLLAPSED;
    }

    public Node getParent() {
        return parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children == null || children.isEmpty();
    }

    // ---- package-private, used by TreeHelper and TreeListViewAdapter ----

    Integer getParentId() {
        return parentId;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    List<Node> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    int getLevel() {
        return level;
    }

    void setLevel(int level) {
        this.level = level;
    }

    boolean isExpand() {
        return expand;
    }

    /**
     * Collapsing a node also collapses its descendants, so they reopen folded.
     */
    void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (Node child : getChildren()) {
                child.setExpand(false);
            }
        }
    }

    /** True when every ancestor is expanded, i.e. the node is shown. */
    boolean isVisible() {
        for (Node p = parent; p != null; p = p.parent) {
            if (!p.expand) {
                return false;
            }
        }
        return true;
    }

    boolean isHideChecked() {
        return hideChecked;
    }

    void setHideChecked(boolean hideChecked) {
        this.hideChecked = hideChecked;
    }
}
