/*
 * Lets the user pick one or several nodes from a tree fetched over the network and returns the
 * picks to the caller. Startup reads a request path, a single-choice flag and an initial selection
 * from the launching intent, then posts the stored user id to that path behind a wait dialog. A
 * successful reply is parsed into beans and shown through the tree adapter. The adapter's check
 * callbacks update the shared selection list, and the title bar's confirm action sends that list
 * back as the activity result.
 */
package com.fenmevio.activity.affiche;

import android.app.Activity;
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
import com.fenmevio.module.MyNodeBean;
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

public class AfficheSelectTreeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.treeList)
    ListView mTreeList;

    private String path;
    private WaitDialog mWaitDialog;
    private FileBrowseTreeAdapter mAdapter;
    private boolean isSingle;
    /**
     * The selection that select edits, the adapter displays and goOtherPage returns; initData
     * replaces it with the caller's list.
     */
    private List<Node> mChoiceList = new ArrayList<>();
    private List<MyNodeBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filebrowsetree);
        // Binding must follow setContentView and precede initTitleBar, since mTitleBar is only set
        // by the binder.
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
        path = intent.getStringExtra("path");
        isSingle = intent.getBooleanExtra("single",false);
        // If the caller sent no "choiceList" extra, this sets the field to null instead of the
        // empty list it started with.
        mChoiceList = (List<Node>) intent.getSerializableExtra("choiceList");
        getTreeListNetwork();
    }

    private void getTreeListNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        int userId = PreferencesUtils.getInt(this, "userId");

        Map<String, String> map = new HashMap<>();
        // The id travels as a decimal string, e.g. 42 becomes "42".
        map.put("userId", userId + "");
        OkHttpUtils.getInstance().okHttpPost(path, map, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                // Dismissed before parsing so the dialog closes whether or not the JSON is valid.
                mWaitDialog.dismiss();
                try {
                    mList = parseJson(json);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // After a parse failure mList keeps its earlier value, which starts empty, so a
                // bad or empty reply leaves the list without an adapter.
                if (mList != null && mList.size() > 0) {
                    showTree();
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AfficheSelectTreeActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void showTree() {
        try {
            // The constructor can throw IllegalAccessException, which is caught below.
            mAdapter = new FileBrowseTreeAdapter<>(mTreeList, this, mList, 10, false, "orgid", "parentid");
            mTreeList.setAdapter(mAdapter);
            // Marks the caller's preselected nodes in the new adapter.
            mAdapter.setData(mChoiceList);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {

            }

            @Override
            public void onCheckChange(Node node, int position, List<Node> checkeds) {
                // Only check changes alter the selection; plain clicks do nothing.
                select(node,position,checkeds);
            }
        });
    }

    private void select(Node node, int position, List<Node> checkeds) {
        // Single mode unchecks every node in checkeds and checks only the tapped one, so the
        // selection ends holding just that node.
        if(isSingle){
            mChoiceList.clear();
            for(Node nd : checkeds){
                nd.setChecked(false);
            }
            node.setChecked(true);
            mChoiceList.add(node);
            mAdapter.setData(mChoiceList);
        }else{
            // Multi mode toggles by orgid: a matching entry is removed, otherwise the node is
            // appended. For example, with [A, B] selected, tapping B gives [A] and tapping C gives
            // [A, B, C].
            boolean flag = false;
            if(mChoiceList.size() != 0) {
                for (int i = 0; i < mChoiceList.size(); i++) {
                    if (node.getOrgid() == (mChoiceList.get(i).getOrgid())) {
                        flag = true;
                        mChoiceList.remove(i);
                    }
                }
            }
            if(!flag)
            mChoiceList.add(node);
            mAdapter.setData(mChoiceList);
        }
    }

    private void goOtherPage() {
        Intent intent = new Intent();
        // The cast is needed because putExtra takes a Serializable, not a List. The selection goes
        // back under "checkedList" with RESULT_OK.
        intent.putExtra("checkedList", (Serializable) mChoiceList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private List<MyNodeBean> parseJson(String json) {
        List<MyNodeBean> list = new ArrayList<>();
        Gson gson = new Gson();
        // The TypeToken keeps the List<MyNodeBean> element type that erasure would lose. Malformed
        // JSON throws a JsonParseException subtype, which onSuccess catches.
        list = gson.fromJson(json, new TypeToken<List<MyNodeBean>>() {
        }.getType());
        return list;
    }
}
