/*
 * Loads an organization tree from a server, lets the user check nodes in it, and hands the chosen
 * nodes back to the calling screen. onCreate binds the views, sets up the title bar and then reads
 * the intent extras (request path, single flag, orgId, any earlier choices) before posting the
 * request. The JSON reply becomes a TreeModule list that FileBrowseTreeAdapter shows, with
 * mChoiceList passed in as the checked nodes. Each check change goes through select, which keeps
 * mChoiceList in step with the adapter. The confirm button returns mChoiceList only when it holds
 * at least one node.
 */
package com.fenmevio.activity.bridgetask;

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
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeSelectTreeActivity extends BaseActivity{
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.treeList)
    ListView mTreeList;
    private int mOrgId;
    private WaitDialog mWaitDialog;
    private List<TreeModule> mList = new ArrayList<>();
    private FileBrowseTreeAdapter mAdapter;
    /**
     * Replaced by the intent's "choiceList" when one is given, pushed to the adapter after every
     * change, and returned to the caller on confirm.
     */
    private List<Node> mChoiceList = new ArrayList<>();//保存被选择的负责人
    /**
     * Request path taken from the "path" extra and used as the POST target.
     */
    private String path;
    /**
     * 标识单选（选择负责人）还是多选（选择部门）
     */
    private boolean isSingle;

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
        mTitleBar.setTitle("负责人选择");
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
                // Confirming with no choice only shows a toast and stays on the page.
                if (mChoiceList.size() <= 0){
                    ToastUtils.showToast(BridgeSelectTreeActivity.this, "请选择负责人");
                } else {
                    goOtherPage();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        isSingle = intent.getBooleanExtra("single", false);
        // Defaults to 0 when the caller passes no orgId.
        mOrgId = intent.getIntExtra("orgId", 0);
        // When the extra is absent, the empty list from the field initializer stays in use.
        List<Node> choiceList = (List<Node>) intent.getSerializableExtra("choiceList");
        if (choiceList != null) {
            mChoiceList = choiceList;
        }
        getTreeListNetwork();
    }

    /**
     * 获取树形菜单
     */
    private void getTreeListNetwork() {
        // The dialog is dismissed in both the success and the failure callback, so it never stays
        // up after a reply.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        // The id is sent as text, e.g. 12 becomes "12".
        params.put("orgId", mOrgId + "");//获取部门id
        OkHttpUtils.getInstance().okHttpPost(path, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                try {
                    // If parsing throws, mList keeps its earlier value, so the tree is not
                    // rebuilt.
                    mList = parseJson(result);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // The null check covers a parse that yields null; an empty reply shows nothing and
                // gives no message.
                if (mList != null && mList.size() > 0){
                    showTree();
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(BridgeSelectTreeActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 显示树结构列表
     */
    private void showTree() {
        try {
            mAdapter = new FileBrowseTreeAdapter<>(mTreeList, this, mList, 0, false,"id", "parentId", "type");
            mTreeList.setAdapter(mAdapter);
            // Called after setAdapter so that nodes chosen earlier appear checked.
            mAdapter.setData(mChoiceList);//填充mChoiceList,选中的节点位于mChoiceList中
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //树形菜单点击监听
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
     * 将选中节点加入到数据集
     * @param node
     * @param position
     * @param checkedNodes
     */
    private void select(Node node, int position, List<Node> checkedNodes) {
        // Single mode accepts only nodes of type 1 and keeps at most one of them.
        if (isSingle){
            //选择负责人
            if (node.getType() == 1){
                // Clearing the list, unchecking every reported node and then checking only this
                // one leaves exactly one choice. If A is checked and then B is checked, both are
                // unchecked, B is checked again, and the list becomes [B].
                mChoiceList.clear();
                for (Node n:checkedNodes){
                    n.setChecked(false);//取消所有的
                }
                node.setChecked(true);//仅自己为true
                mChoiceList.add(node);//重新保存
            } else {
                ToastUtils.showToast(BridgeSelectTreeActivity.this, "不能选择该节点");
                // A node of another type is unchecked, and the list stays as it was.
                node.setChecked(false);
            }
            mAdapter.setData(mChoiceList);
        } else { //选择部门
            //根节点不能被选中
            if (node.isRoot()){
                ToastUtils.showToast(BridgeSelectTreeActivity.this, "不能选择该节点");
                node.setChecked(false);
            } else {
                boolean isAdded = false;//标识是否在列表中有相同的项
                // Nodes are matched by orgid, so a check change toggles the node. With choices of
                // orgid 5 and 7, changing the node with orgid 7 gives [5], and changing the node
                // with orgid 9 gives [5, 7, 9].
                if (mChoiceList.size() != 0){
                    for (int i = 0; i < mChoiceList.size(); i++){
                        if (node.getOrgid() == mChoiceList.get(i).getOrgid()){//orgId相同
                            isAdded = true;
                            mChoiceList.remove(i);//移除
                        }
                    }
                }
                if (isAdded == false){//未在列表中找到相同的项，添加
                    mChoiceList.add(node);
                }
                mAdapter.setData(mChoiceList);//重新保存
            }
        }

    }

    //返回
    private void goOtherPage() {
            Intent intent = new Intent();
            // The caller reads the choices under "checkedList" together with RESULT_OK.
            intent.putExtra("checkedList", (Serializable) mChoiceList);
            setResult(RESULT_OK, intent);
            finish();
    }


    //解析json结果
    private List<TreeModule> parseJson(String json) {
        List<TreeModule> treeList = new ArrayList<>();
        Gson gson = new Gson();
        // The TypeToken gives Gson the full List<TreeModule> type, so each element is read as a
        // TreeModule.
        List<TreeModule> list = gson.fromJson(json, new TypeToken<List<TreeModule>>() {}.getType());
        return list;
    }
}
