/*
 * Lets the user narrow a downloaded organisation list through three chained spinners, then loads
 * and lists progress records for the chosen entry. One request fills mDeptList; entries with
 * parentId 0 fill the first spinner, and each selection filters mDeptList by parentId to fill the
 * next spinner. Choosing in the last spinner stores its id in orderNo and posts orderNo with the
 * middle spinner's id to load the list view. mDeptList and orderNo are the state shared across
 * these steps.
 */
package com.fenmevio.activity.progress;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.ProgressAdapter;
import com.fenmevio.adapter.SpinnerProgressDeptAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ProgressDeptModel;
import com.fenmevio.module.ProgressModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: ProgressActivity
 * @Package com.fenmevio.activity.progress
 */

public class ProgressActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.progress_listView)
    MyListView mListView;
    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    @Bind(R.id.sp_bridge)
    Spinner mSpinnerBridge;

    private ProgressAdapter mAdapter;
    private WaitDialog mWaitDialog;
    /**
     * Set from the last spinner's selection just before each progress request that sends it.
     */
    private String orderNo;

    /**
     * Replaced whole by the response; every spinner filter reads from it.
     */
    private List<ProgressDeptModel> mDeptList = new ArrayList<>();
    private List<ProgressModule> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        ButterKnife.bind(this);

        initTitleBar();
        // Only the list request is started here; every later step is driven by its response and by
        // spinner selections.
        initData();
    }

    private void getDeptListNetwork() {
        // Both values come from stored preferences; orgId is sent as its decimal text.
        int orgId = PreferencesUtils.getInt(this, "orgId");
        int orgType = PreferencesUtils.getInt(this, "orgType");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        // An orgType of 9 is sent as orgTypeid 9; any other stored value is sent as 3.
        if (orgType == 9) {
            params.put("orgTypeid", "9");
        } else {
            params.put("orgTypeid", "3");
        }

        String url = "http://203.0.113.1:8914/imp/org/getDxfOrgForApp.do";
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mDeptList = parseDeptListJson(result);
                // The org spinner is built only after a successful response; on failure the
                // spinners stay empty.
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(ProgressActivity.this, "获取分部失败");
            }
        });
    }

    private void setOrgSpinner() {
        List<ProgressDeptModel> tempOrgList = new ArrayList<>();
        for (ProgressDeptModel module : mDeptList) {
            // Top-level entries are those with parentId 0.
            if (module.getParentId() == 0) {
                tempOrgList.add(module);
            }
        }
        SpinnerProgressDeptAdapter adapter = new SpinnerProgressDeptAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the ids in the list were parsed as Double.
                double orgId = (Double) ((ProgressDeptModel) parent.getItemAtPosition(position)).getId();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setDeptSpinner(double orgId) {
        List<ProgressDeptModel> tempDeptList = new ArrayList<>();
        for (ProgressDeptModel module : mDeptList) {
            // Keeps the direct children of orgId; for orgId 5.0, an entry with parentId 5 is kept
            // and one with parentId 0 or 7 is not.
            if (module.getParentId() != 0 && module.getParentId() == orgId) {
                tempDeptList.add(module);
            }
        }
        SpinnerProgressDeptAdapter adapter = new SpinnerProgressDeptAdapter(this, tempDeptList);
        // Each call puts a fresh adapter and listener on the next spinner, replacing whatever a
        // previous selection put there.
        mSpinnerDept.setAdapter(adapter);
        mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object orgId = ((ProgressDeptModel) parent.getItemAtPosition(position)).getId();
                setBridgeSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * orgId is final so the bridge listener can pass this same middle-spinner id to the progress
     * request.
     */
    private void setBridgeSpinner(final Object orgId) {
        List<ProgressDeptModel> tempDeptList = new ArrayList<>();
        for (ProgressDeptModel module : mDeptList) {
            if (module.getParentId() != 0 && module.getParentId() == ((Double) orgId).doubleValue()) {
                tempDeptList.add(module);
            }
        }
        SpinnerProgressDeptAdapter adapter = new SpinnerProgressDeptAdapter(this, tempDeptList);
        mSpinnerBridge.setAdapter(adapter);
        mSpinnerBridge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other levels, this id is cast to String and used as the order number.
                orderNo = (String) ((ProgressDeptModel) parent.getItemAtPosition(position)).getId();
                getProgressCountNetwork(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("形象进度");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getDeptListNetwork();
    }

    private void getProgressCountNetwork(Object orgId) {
        // A new dialog is created for each request.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // ids are parsed as doubles, so drop the trailing ".0"
        params.put("orgId", String.valueOf(orgId).replace(".0", ""));

        String url = "http://203.0.113.1:8914/imp/dxfInventory/selectTree.do";
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // Each response replaces the list and its adapter rather than updating the old
                // ones.
                mList = parseProgressListJson(result);
                mAdapter = new ProgressAdapter(ProgressActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(ProgressActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Malformed JSON is logged, and a null result from Gson, such as for an empty body, becomes an
     * empty list, so callers never receive null.
     */
    private List<ProgressModule> parseProgressListJson(String s) {
        List<ProgressModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<ProgressModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Same handling as parseProgressListJson, applied to the organisation list.
     */
    private List<ProgressDeptModel> parseDeptListJson(String s) {
        List<ProgressDeptModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<ProgressDeptModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }
}
