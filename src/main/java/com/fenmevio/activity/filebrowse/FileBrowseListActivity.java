/*
 * Lists circulated documents for one construction branch chosen from a spinner. initData first
 * posts the stored orgId to fetch the branch list. Its success callback fills mConstructionList
 * and builds the spinner, and each selection stores the branch's id in the orgId field and calls
 * InstructionListNetWork. That method posts the id with the stored userId and replaces mList and
 * the adapter with the parsed reply. Pull-to-refresh and a RESULT_OK return from the detail screen
 * under request code 1 rerun the same request for the branch in orgId.
 */
package com.fenmevio.activity.filebrowse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.FileBrowseInstructionAdapter;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.FileBrowseModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公文传阅列表页
 */
public class FileBrowseListActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.fileBrowse_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mPageEmptyTv;
    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;//分部

    /**
     * Rows shown in the list; replaced wholesale on each successful load and read by the item
     * click listener.
     */
    private List<FileBrowseModule> mList;
    private FileBrowseInstructionAdapter mAdapter;
    private WaitDialog mWaitDialog;
    /**
     * Branch picked in the spinner, sent as parentId and passed to the detail screen; it holds 0
     * until a branch is selected.
     */
    private int orgId;

    private List<ConstructionModule> mConstructionList;//施工分部


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filebrowselist);
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("公文传阅");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getOrgListNetwork() {
        // This local orgId is the user's own org from preferences and shadows the field, which is
        // set only from the spinner.
        int orgId = PreferencesUtils.getInt(FileBrowseListActivity.this, "orgId");
        Map<String, String> params = new HashMap<String, String>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectTenderOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                //解析分部列表的json
                mConstructionList = parseConstructionListJson(result);
                // The spinner is built only after the branch list arrives, so until then the
                // document list loads only through pull-to-refresh.
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(FileBrowseListActivity.this, "获取分部失败");
            }
        });
    }

    private void setOrgSpinner() {
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, mConstructionList);
        mSpinnerOrg.setAdapter(adapter);
        // A Spinner reports its initial selection once it has an adapter and is laid out, so this
        // listener also triggers the first document load without user input.
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ConstructionModule item = (ConstructionModule) parent.getItemAtPosition(position);
                orgId = item.getOrgid();
                InstructionListNetWork();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        getOrgListNetwork();

        // The empty-state text is shown whenever the adapter has no rows.
        mListView.setEmptyView(mPageEmptyTv);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                //请求刷新方法
                InstructionListNetWork();
            }
        });
        // PullToRefreshListView puts a header row before the data, so click positions run one
        // higher than mList indexes, hence position - 1. The record and the current orgId go to
        // the detail screen under request code 1, which onActivityResult matches.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //跳转至详细界面
                FileBrowseModule model = mList.get(position - 1);
                Intent intent = new Intent(FileBrowseListActivity.this, FileBrowseDetailsActivity.class);
                intent.putExtra("fileBrowse", model);
                intent.putExtra("orgId", orgId);
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Shows a wait dialog, then posts parentId and userId. Both callbacks dismiss the dialog and
     * end the pull-to-refresh animation, so neither stays on screen after a reply or a failure.
     */
    private void InstructionListNetWork() {
        //加载提示
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        int userId = PreferencesUtils.getInt(FileBrowseListActivity.this, "userId");
        Map<String, String> params = new HashMap<String, String>();
        params.put("parentId", String.valueOf(orgId));
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/docSpread/show.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                // Gson throws on a reply that is malformed or not shaped as a list of documents.
                // The toast is then shown, and the previous list and adapter stay as they were.
                try {
                    mList = parseInstructionsListJson(result);
                } catch (Exception e) {
                    ToastUtils.showToast(FileBrowseListActivity.this, getString(R.string.network_fail));
                    return;
                }
                // A new adapter is built for each load instead of refreshing the old one.
                mAdapter = new FileBrowseInstructionAdapter(FileBrowseListActivity.this, mList);
                //关联Adapter
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(FileBrowseListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 详细界面返回成功后重新加载列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return with request code 1 reloads; backing out of the detail screen
        // leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    InstructionListNetWork();
                    break;
            }
        }
    }

    /**
     * Parse errors propagate to the caller, which catches them and shows the network failure
     * toast.
     */
    private List<FileBrowseModule> parseInstructionsListJson(String result) {
        List<FileBrowseModule> models = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<FileBrowseModule>>() {
        }.getType();
        List<FileBrowseModule> list = gson.fromJson(result, type);
        return list;
    }

    /**
     * Unlike the document parser, this one swallows failures and returns the empty list. The
     * spinner then gets an adapter with no entries, and the request is not reported as failed.
     */
    private List<ConstructionModule> parseConstructionListJson(String result) {
        List<ConstructionModule> models = new ArrayList<>();
        Gson gson = new Gson();
        try {
            Type type = new TypeToken<List<ConstructionModule>>() {
            }.getType();
            models = gson.fromJson(result, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return models;
    }


}
