/*
 * Lets the user pick one location from a tree and returns it to the caller. initData takes the
 * TreeModule list passed as the "treeList" extra, and showTree builds a FileBrowseTreeAdapter over
 * it. Each check change goes through select, which leaves only the changed node chosen in
 * mChoiceNode. The confirm action in the title bar sends that node back as the result under
 * "data".
 */
package com.fenmevio.activity.takephoto;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowseDetailsActivity;
import com.fenmevio.adapter.FileBrowseTreeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TreeModule;
import com.fenmevio.tree.Node;
import com.fenmevio.tree.TreeListViewAdapter;
import com.fenmevio.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoSelectTreeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.treeList)
    ListView mTreeList;

    private List<TreeModule> mList = new ArrayList<>();
    private List<Node> mChoiceList = new ArrayList<>();
    /**
     * Starts as an empty Node, so confirming before any selection returns that empty node rather
     * than null.
     */
    private Node mChoiceNode = new Node();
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
        mTitleBar.setTitle("位置选择");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                goOtherPage();
            }
        });
    }

    @Override
    protected void initData() {
        // The extra is cast unchecked, so the caller must pass a serializable List of TreeModule
        // under "treeList".
        mList = (List<TreeModule>) getIntent().getSerializableExtra("treeList");
        showTree();
    }

    private void showTree() {
        try {
            // The field names "id" and "parentId" tell the adapter how to link each TreeModule to
            // its parent. The constructor can throw IllegalAccessException, which is only logged
            // here.
            mAdapter = new FileBrowseTreeAdapter<TreeModule>(mTreeList, this, mList, 2, false, "id", "parentId");
            mTreeList.setAdapter(mAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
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
        // Every node reported as checked is unchecked, and only the node just changed is checked,
        // so the choice acts as a single selection. For example, checking B while A is checked
        // leaves only B checked and chosen, and mAdapter.setData receives that one-node list.
        mChoiceList.clear();
        for (Node n : checkedNodes) {
            n.setChecked(false);
        }
        node.setChecked(true);
        mChoiceList.add(node);
        mChoiceNode = mChoiceList.get(0);
        mAdapter.setData(mChoiceList);
    }

    private void goOtherPage() {
        Intent intent = new Intent(TakePhotoSelectTreeActivity.this, FileBrowseDetailsActivity.class);
        intent.putExtra("data", mChoiceNode);
        // setResult has to come before finish so that the caller's onActivityResult receives
        // RESULT_OK and the chosen node.
        setResult(RESULT_OK, intent);
        finish();
    }
}
