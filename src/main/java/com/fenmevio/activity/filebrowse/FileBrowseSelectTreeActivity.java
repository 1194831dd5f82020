/*
 * Lets the user pick people from an organisation tree passed in the "treeList" extra, in single or
 * multiple mode chosen by the "single" extra. initData drops the entry whose id equals the stored
 * "userId" preference and loads the preselected "choiceList" into the active mode's list. showTree
 * builds the adapter and sends each check change to select, which keeps that list in step with the
 * checked node and pushes it back to the adapter. The title-bar OK action returns the list as
 * "checkedList" with RESULT_OK.
 */
package com.fenmevio.activity.filebrowse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.FileBrowseTreeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TreeModule;
import com.fenmevio.tree.Node;
import com.fenmevio.tree.TreeListViewAdapter;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileBrowseSelectTreeActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.treeList)
    ListView mTreeList;

    private List<TreeModule> mList = new ArrayList<>();
    /**
     * Picks which of the two lists below is active; it is set once in initData.
     */
    private boolean isSingle;
    private List<Node> mChoiceList = new ArrayList<>();  //单选时的列表
    private List<Node> mMultipleChoice = new ArrayList<>();  //多选时的列表
    private FileBrowseTreeAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filebrowsetree);
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("人员选择");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm action hands the selection back to the caller as a result instead of
        // starting another screen.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                goOtherPage();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mList = (List<TreeModule>)intent.getSerializableExtra("treeList");
        // The i-- after remove keeps the index on the element that slid into the freed slot, so
        // adjacent matches are all dropped. For example, ids [5,5,7] with userId 5 give two
        // removals at index 0, leaving [7]. With no stored userId the default 0 is compared
        // instead.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == PreferencesUtils.getInt(this, "userId", 0)) {
                mList.remove(i--);
            }
        }
        isSingle = intent.getBooleanExtra("single", false);
        // Only the active mode's list is replaced from "choiceList"; the other keeps its empty
        // default.
        if (isSingle)   mChoiceList = (List<Node>) intent.getSerializableExtra("choiceList");
        else mMultipleChoice = (List<Node>) intent.getSerializableExtra("choiceList");

        showTree();
    }

    private void showTree() {
        try {
            // The constructor can throw IllegalAccessException, which is only logged here.
            mAdapter = new FileBrowseTreeAdapter<TreeModule>(mTreeList, this, mList, 2, false, "id", "parentId", "type");
            mTreeList.setAdapter(mAdapter);
            if (isSingle)   mAdapter.setData(mChoiceList);
            else mAdapter.setData(mMultipleChoice);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Plain clicks do nothing; only check changes reach select.
        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {

            }

            @Override
            public void onCheckChange(Node node, int position, List<Node> checkedNodes) {
                select(node, position, checkedNodes);
            }
        });
    }

    private void select(Node node, int position, List<Node> checkedNodes) {
        if (isSingle) {
            // In single mode only type 1 nodes can be chosen. Every node the adapter reports as
            // checked is unchecked, and then the clicked node is rechecked, so the list ends up
            // holding just that node.
            if (node.getType() == 1) {
                mChoiceList.clear();
                for (Node n : checkedNodes) {
                    n.setChecked(false);
                }
                node.setChecked(true);
                mChoiceList.add(node);
            } else {
                // Any other type is unchecked again, and the previous choice stays in place.
                ToastUtils.showToast(this, "不能选择该节点");
                node.setChecked(false);
            }
            mAdapter.setData(mChoiceList);
        } else {
            // Multiple mode rejects only type 0. Any other type toggles membership, matched by
            // orgid rather than by object identity.
            if (node.getType() == 0) {
                ToastUtils.showToast(this, "不能选择该节点");
                node.setChecked(false);
            } else {
                boolean isAdded = false;
                // A match removes the entry and marks it as already present so it is not added
                // back. For example, with orgids [3,8], clicking orgid 8 leaves [3], and clicking
                // orgid 4 instead gives [3,8,4].
                if (mMultipleChoice.size() != 0) {
                    for (int i = 0; i < mMultipleChoice.size(); i++) {
                        if (node.getOrgid() == mMultipleChoice.get(i).getOrgid()) {
                            isAdded = true;
                            mMultipleChoice.remove(i);
                        }
                    }
                }
                if (!isAdded) mMultipleChoice.add(node);
                mAdapter.setData(mMultipleChoice);
            }
        }
    }

    private void goOtherPage() {
        Intent intent = new Intent(this, FileBrowseDetailsActivity.class);
        if (isSingle) {
            // The cast holds because the list is either an ArrayList default or the list read back
            // with getSerializableExtra.
            intent.putExtra("checkedList", (Serializable)mChoiceList);
        } else {
            intent.putExtra("checkedList", (Serializable)mMultipleChoice);
        }
        // The mode flag is sent along with the list so the receiver can tell a single result from
        // a multiple one.
        intent.putExtra("isSingle", isSingle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
