/*
 * Lets the user pick organisations from a tree list and returns the picked nodes to the caller.
 * initData reads either a "from" flag or a previously selected node list plus a choice "type" from
 * the intent, sets the title, and then calls requestData. requestData posts the saved orgId and an
 * orgFlag derived from the type to a server. On success the JSON reply is parsed into MyNodeBean
 * items, and MyHandler builds the tree adapter, seeds it with the current selection, and toggles
 * nodes in mNodeList on each checkbox change. The confirm action in the title bar sends mNodeList
 * back as the "data" extra with RESULT_OK.
 */
package com.fenmevio.activity.quality;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.MyTreeListViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MyNodeBean;
import com.fenmevio.tree.Node;
import com.fenmevio.tree.TreeListViewAdapter;
import com.fenmevio.utils.Constant;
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

public class ChoiceProjectActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tree_lv)
    ListView treeLv;

    private MyTreeListViewAdapter<MyNodeBean> adapter;
    private WaitDialog mWaitDialog;
    /**
     * Current selection, shared by initData, the check listener and conformSelect; entries are
     * matched by orgid, not by object identity.
     */
    private List<Node> mNodeList;
    /**
     * Choice type from the "type" extra; it only decides which orgFlag is sent with the request.
     */
    private int mChoiceType = 0;
    private int from = 0;

    private List<MyNodeBean> mData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_person);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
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
                conformSelect();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    /**
     * The caller reads the chosen nodes from the "data" extra; an empty list is still returned
     * with RESULT_OK when nothing is picked.
     */
    private void conformSelect() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) mNodeList);
        Log.i("conformSelect", "mNodeList.size()  === " + mNodeList.size());
        intent.putExtras(bundle);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mNodeList = new ArrayList<>();
        // The two sources are exclusive: when "from" is present, the "NodeData" and "type" extras
        // are not read, so the selection starts empty and mChoiceType stays 0.
        if (intent.getExtras() != null) {
            if (intent.hasExtra("from")) {
                from = intent.getIntExtra("from", 0);
                Log.i("ChoiceProjectAct", "from  == " + from);
            } else {
                Bundle bundle = intent.getExtras();
                mNodeList = (ArrayList<Node>) bundle.getSerializable("NodeData");
                Log.i("ChoiceProjectAct", "initData   mNodeList.size() ====" + mNodeList.size());
                mChoiceType = bundle.getInt("type", 0);
            }
        }
        if(from == 1){
            mTitleBar.setTitle("谁可以看");
        }else {
            mTitleBar.setTitle(getResources().getString(R.string.choice_person));
        }
        requestData();
    }

    private void requestData() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        // orgFlag defaults to "1" and changes only for the copy, change and send choice constants,
        // which map to "1", "2" and "3".
        String orgFlag = "1";
        switch (mChoiceType) {
            case Constant.CHOICECOPYORG:
                orgFlag = "1";
                break;
            case Constant.CHOICECHANGEORG:
                orgFlag = "2";
                break;
            case Constant.CHOICESENDORG:
                orgFlag = "3";
                break;
        }
        // With no stored orgId, the request sends "-1".
        int orgId = PreferencesUtils.getInt(this, "orgId", -1);
        Map<String, String> params = new HashMap<>();
        String orgIdStr = String.valueOf(orgId);
        params.put("orgId", orgIdStr);
        params.put("orgFlag", orgFlag);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/safetyCheck/selectOrgByParentId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // An empty reply just closes the dialog and leaves the list without an adapter.
                if (!"".equals(result)) {
                    mData = parseProjectListJson(result);
                    // Message 1 is the only code handleMessage acts on; it builds the adapter from
                    // mData.
                    new MyHandler().sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(ChoiceProjectActivity.this, "数据请求失败");
            }
        });
    }

    private List<MyNodeBean> parseProjectListJson(String json) {
        List<MyNodeBean> cData = new ArrayList<>();
        Gson gson = new Gson();
        // The TypeToken keeps the element type for Gson, so the reply must be a JSON array of
        // MyNodeBean objects; Gson's result replaces the empty list made above.
        cData = gson.fromJson(json, new TypeToken<List<MyNodeBean>>() {
        }.getType());
        return cData;
    }


    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // If the adapter constructor or setData throws either of the caught
                        // exceptions, only the stack trace is printed and the list is left without
                        // a working adapter.
                        adapter = new MyTreeListViewAdapter<MyNodeBean>(treeLv, ChoiceProjectActivity.this,
                                mData, 10, false, "orgid", "parentid");
                        treeLv.setAdapter(adapter);
                        // The true flag is used only when seeding with the selection from the
                        // intent; later refreshes in onCheckChange pass false.
                        adapter.setData(mNodeList, true);
                        adapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                            @Override
                            public void onClick(Node node, int position) {
                            }

                            @Override
                            public void onCheckChange(Node checkNode, int position, List<Node> checkedNodes) {
                                boolean temp = false;
                                Log.i("ChoiceProjectAct", "checkedNodes.size() ====11111 " + checkedNodes.size());
                                // toggle: drop the node if already selected, otherwise add it
                                if (mNodeList.size() != 0) {
                                    // For example, with selected orgids [3, 7], checking 7 removes
                                    // it and leaves [3], while checking 5 finds no match and
                                    // appends it, giving [3, 7, 5]; checkedNodes from the adapter
                                    // is only logged, and mNodeList holds the real selection.
                                    for (int i = 0; i < mNodeList.size(); i++) {
                                        if (checkNode.getOrgid() == mNodeList.get(i).getOrgid()) {
                                            temp = true;
                                            Log.i("ChoiceProjectAct", "node.getName() ====" + checkNode.getName());
                                            mNodeList.remove(i);
                                        }
                                    }
                                }
                                if (!temp) {
                                    mNodeList.add(checkNode);
                                }
                                Log.i("ChoiceProjectAct", "mNodeList.size() ====22222 " + mNodeList.size());
                                // Pushes the updated selection back to the adapter so the check
                                // marks match mNodeList.
                                adapter.setData(mNodeList, false);
                            }
                        });

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
