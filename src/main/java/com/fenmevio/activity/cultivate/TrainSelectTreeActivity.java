/*
 * Lets the user pick nodes from a tree fetched from a server and returns the picked nodes to the
 * calling screen. The caller supplies the request URL, a single-choice flag and any preselected
 * nodes through the intent. initData stores these and starts the fetch, whose success handler
 * parses the JSON list and builds the tree adapter. Checkbox changes from the adapter go through
 * select, which keeps mChoiceList in step with the tree and pushes it back to the adapter. The
 * title bar's confirm action hands mChoiceList back as the result and closes the screen.
 */
package com.fenmevio.activity.cultivate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.FileBrowseTreeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TreeModule;
import com.fenmevio.tree.Node;
import com.fenmevio.tree.TreeListViewAdapter;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainSelectTreeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.treeList)
    ListView mTreeList;

    private boolean isSingle;
    private FileBrowseTreeAdapter mAdapter;
    /**
     * Current selection: it is replaced by the caller's list when one is passed, given to the
     * adapter after each change, and returned as the result.
     */
    private List<Node> mChoiceList = new ArrayList<>();//选中的节点数组
    /**
     * URL that getTreeListNetwork posts to, taken from the caller's intent.
     */
    private String path;
    private int mDeptId;

    private List<TreeModule> mList = new ArrayList<>();
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filebrowsetree);
        // Binding must come before initTitleBar, which dereferences mTitleBar and would otherwise
        // hit a null field.
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("选择");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Confirm button: returns the current selection to the caller.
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
        path = intent.getStringExtra("path");
        isSingle = intent.getBooleanExtra("single", false);
        mDeptId = intent.getIntExtra("deptId", 0);
        // Unchecked cast of the caller's preselected nodes; when the extra is absent, the empty
        // list from the field initializer is kept.
        List<Node> choiceList = (List<Node>) intent.getSerializableExtra("choiceList");
        if (choiceList != null) {
            mChoiceList = choiceList;
        }
        getTreeListNetwork();
    }

    private void getTreeListNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();

        // The request sends an empty parameter map, so the tree returned depends only on path.
        OkHttpUtils.getInstance().okHttpPost(path, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // If parsing throws, mList keeps its previous value (the empty list on first
                // load), so the check below shows no tree and no message.
                try {
                    mList = parseJson(result);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (mList != null && mList.size() > 0) {
                    showTree();
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(TrainSelectTreeActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void showTree() {
        try {
            // The adapter links records through their "id" and "parentId" fields; setData
            // afterwards marks the preselected nodes.
            mAdapter = new FileBrowseTreeAdapter(mTreeList, this, mList,
                    10, false, "id", "parentId");
            mTreeList.setAdapter(mAdapter);
            mAdapter.setData(mChoiceList);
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

    /**
     * In single mode only a leaf can be chosen: every currently checked node is unchecked, then
     * this node alone is checked and becomes the whole selection, while choosing a branch shows a
     * refusal toast and unchecks it. In multi mode roots are refused, and any other node toggles
     * by orgid: with a selection holding orgid 5, a change on a node with orgid 5 removes that
     * entry, while one with orgid 7 is appended.
     */
    private void select(Node node, int position, List<Node> checkedNodes) {
        if (isSingle) {
            if (node.isLeaf()) {
                mChoiceList.clear();
                for (Node n : checkedNodes) {
                    n.setChecked(false);
                }
                node.setChecked(true);
                mChoiceList.add(node);
            } else {
                ToastUtils.showToast(this, "不能选择该节点");
                node.setChecked(false);
            }
            // Pushed back even after a refused branch, so the adapter redraws from the unchanged
            // selection.
            mAdapter.setData(mChoiceList);
        } else {
            if (node.isRoot()) {
                ToastUtils.showToast(this, "不能选择该节点");
                node.setChecked(false);
            } else {
                boolean isAdded = false;
                if (mChoiceList.size() != 0) {
                    for (int i = 0;i < mChoiceList.size();i++) {
                        if (node.getOrgid() == mChoiceList.get(i).getOrgid()) {
                            isAdded = true;
                            mChoiceList.remove(i);
                        }
                    }
                }
                if (!isAdded) {  //按节点的orgid判断是否不存在，不存在就添加，存在则移除
                    mChoiceList.add(node);
                }

                mAdapter.setData(mChoiceList);
            }
        }
    }


    private void goOtherPage() {
        Intent intent = new Intent(this, AddTrainActivity.class);
        // The cast needs a serializable list at runtime; the field's ArrayList and a list read
        // through getSerializableExtra both meet that.
        intent.putExtra("checkedList", (Serializable) mChoiceList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private List<TreeModule> parseJson(String s) {
        List<TreeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        // The TypeToken keeps the element type so Gson builds TreeModule objects; malformed JSON
        // throws JsonParseException to the caller.
        list = gson.fromJson(s, new TypeToken<List<TreeModule>>(){}.getType());
        return list;
    }
}
