/*
 * Shows a tree of parts loaded from the server, lets the user check nodes, and returns the chosen
 * nodes to the calling screen. onCreate binds the views and sets up the title bar. It then reads
 * the single flag and the earlier choices from the intent and posts the user id to the server. A
 * successful reply is parsed into TreeModule rows and given to FileBrowseTreeAdapter, which is
 * seeded with the earlier choices. Check changes go through select, and the title bar's confirm
 * action puts mChoiceList into the result intent and closes the screen.
 */
package com.fenmevio.activity.mixing;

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

public class MixingSelectTreeActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.treeList)
    ListView mTreeList;

    /**
     * Nodes currently chosen; initData replaces this list with the one passed in under
     * "choiceList", and it is returned under "checkedList".
     */
    private List<Node> mChoiceList = new ArrayList<>();
    private FileBrowseTreeAdapter mAdapter;
    private List<TreeModule> mList = new ArrayList<>();
    private WaitDialog mWaitDialog;
    /**
     * True when the caller asked for a single leaf only; read from the "single" extra, which
     * defaults to false.
     */
    private boolean isSingle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filebrowsetree);
        ButterKnife.bind(this);
        initTitleBar();
        // Runs after ButterKnife.bind, since the network reply later leads showTree to set the
        // adapter on mTreeList.
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("部位选择");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        isSingle = intent.getBooleanExtra("single", false);
        mChoiceList = (List<Node>) intent.getSerializableExtra("choiceList");
        getTreeListNetwork();
    }

    private void getTreeListNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        // The stored user id is sent as a string form parameter, so 42 is posted as "42".
        final int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", "" + userId);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/tfInventory/selectDataForApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                // The dialog is closed before parsing, so it goes away even when the reply cannot
                // be parsed.
                mWaitDialog.dismiss();
                try {
                    mList = parseJson(data);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // A null or empty result skips showTree, and the list view then has no adapter.
                if (mList != null && mList.size() > 0) {
                    showTree();
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(MixingSelectTreeActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void showTree() {
        try {
            // Rows are linked into a tree by their "id" and "parentId" fields, and setData then
            // hands over the nodes chosen before this screen opened.
            mAdapter = new FileBrowseTreeAdapter<TreeModule>(mTreeList, this, mList, 0,
                    false, "id", "parentId");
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
            public void onCheckChange(Node node, int position, List<Node> checkedList) {
                select(node, position, checkedList);
            }
        });
    }

    /**
     * In single mode, picking a leaf unchecks every node in the adapter's checked list, checks the
     * new node and makes it the only entry in mChoiceList. Picking a branch shows a warning and
     * unchecks it. In both cases the adapter is refreshed with mChoiceList. When isSingle is false
     * this method changes nothing.
     */
    private void select(Node node, int position, List<Node> choiceList) {
        if (isSingle) {
            if (node.isLeaf()) {
                mChoiceList.clear();
                for (Node item : choiceList) {
                    item.setChecked(false);
                }
                node.setChecked(true);
                mChoiceList.add(node);
            } else {
                ToastUtils.showToast(this, "不能选择该节点");
                node.setChecked(false);
            }
            mAdapter.setData(mChoiceList);
        }
    }

    private void goOtherPage() {
        Intent intent = new Intent(this, MixingOrderActivity.class);
        // The cast is there because putExtra needs a Serializable. setResult hands this intent
        // back to the caller, so the MixingOrderActivity component is never started from here.
        intent.putExtra("checkedList", (Serializable) mChoiceList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private List<TreeModule> parseJson(String data) {
        List<TreeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        // The TypeToken keeps the element type for Gson. A reply of JSON null yields null, and
        // malformed text throws JsonParseException, which the caller catches.
        list = gson.fromJson(data, new TypeToken<List<TreeModule>>() {
        }.getType());
        return list;
    }

}
