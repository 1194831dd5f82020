/*
 * Lets the user pick approvers from a tree of people and hands the picks back to the caller. The
 * tree rows arrive in the starting intent, with the current user's own row removed. In single mode
 * a previous choice is restored and only type 1 nodes can be picked, one at a time. In multi mode
 * the checked nodes other than type 0 form the choice. The title bar's action returns the choice
 * as the activity result.
 */
package com.fenmevio.activity.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.adapter.LoanTreeAdapter;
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

public class LoanSelectTreeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.treeList)
    ListView mTreeList;
    private LoanTreeAdapter mAdapter;
    private List<TreeModule> mList = new ArrayList<>();
    /**
     * Holds the current picks, which goOtherPage returns. In multi mode it is the checked list
     * passed to the click listener.
     */
    private List<Node> mChoiceList = new ArrayList<>();
    private boolean isSingle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_select_tree);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("审批人");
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
        Intent intent = getIntent();
        mList = (List<TreeModule>) intent.getSerializableExtra("treeList");
        // Removing shifts later rows down by one, so i-- makes the next pass check the row that
        // moved into slot i.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == PreferencesUtils.getInt(this, "userId", 0)) {
                mList.remove(i);
                i--;
            }
        }
        // The input key is "single" but the result uses "isSingle"; callers must use each key on
        // its own side.
        isSingle = intent.getBooleanExtra("single", false);
        if (isSingle) {
            // In single mode the caller's previous choice is restored and shown checked by
            // showTree.
            mChoiceList = (List<Node>) intent.getSerializableExtra("choiceList");
        }
        showTree();
    }

    /**
     * 展现树结构
     *
     */
    private void showTree() {
        try {
            mAdapter = new LoanTreeAdapter<>(mTreeList, this, mList, 2, false, "id", "parentId", "type");
            mTreeList.setAdapter(mAdapter);
            if (isSingle) {
                mAdapter.setData(mChoiceList);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Plain row clicks do nothing; only check changes reach select.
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
            // A type 1 node replaces any earlier pick. All other checked nodes are unchecked
            // first, so at most one stays checked.
            if (node.getType() == 1) {
                mChoiceList.clear();
                for (Node n : checkedNodes) {
                    n.setChecked(false);
                }
                node.setChecked(true);
                mChoiceList.add(node);
            } else {
                // Other node types are refused and unchecked, and the earlier choice is kept.
                ToastUtils.showToast(this, "不能选择该节点");
                node.setChecked(false);
            }
            // Pushes the choice back to the adapter so the checked marks match mChoiceList.
            mAdapter.setData(mChoiceList);
        }else {
            // In multi mode type 0 nodes are refused and unchecked. The other checked nodes are
            // the choice.
            if (node.getType()==0){
                ToastUtils.showToast(this, "不能选择该节点");
                node.setChecked(false);
                checkedNodes.remove(node);
            }
            mChoiceList = checkedNodes;
        }
    }
    private void goOtherPage(){
        // Returns the choice under "checkedList" with the mode under "isSingle", then closes;
        // closing by the back arrow sets no result.
        Intent intent=new Intent(this,LoanSelectTreeActivity.class);
        intent.putExtra("checkedList", (Serializable) mChoiceList);
        intent.putExtra("isSingle", isSingle);
        setResult(RESULT_OK,intent);
        finish();
    }
}
