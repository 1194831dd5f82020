/*
 * Shows material counts for one org chosen from a spinner. On start it fetches the orgs for the
 * stored userId and fills the spinner. Each selection stores the org id and reloads counts into
 * data, which the adapter displays. Tapping a row opens the detail screen for that row's material
 * id. Pull-to-refresh and load-more are turned off, so a new spinner selection is the only way to
 * reload.
 */
package com.fenmevio.activity.material;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.material.MaterialCountAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.material.MaterialCountModel;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.OnItemClickListener;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialCountActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.listview)
    RecyclerView listView;
    @Bind(R.id.sp_org)
    Spinner spOrg;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter holds this same list instance. parse clears and refills it in place instead of
     * replacing it, so the adapter always sees the current rows.
     */
    private List<MaterialCountModel> data = new ArrayList<>();
    private MaterialCountAdapter adapter;
    private WaitDialog dialog;
    /**
     * Stays null until getOrg succeeds; setOrgSpinner is called only after it is assigned.
     */
    private List<ConstructionModule> mDeptList;
    private int orgId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_history);
        ButterKnife.bind(this);
        // There is no initData call here, so orgId is set only by spinner selections.
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("统计查询");
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        dialog = new WaitDialog(this, R.style.waitDialog);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        // Passing this makes the activity the adapter's item-click target, handled in onClick
        // below.
        adapter = new MaterialCountAdapter(data,this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this));
        getOrg();
    }


    /**
     * 获取部门
     */
    private void getOrg() {
        Map<String, String> params = new HashMap<>();
        // userId is read from stored preferences and sent as text. Orgs are applied only when the
        // server reports success; otherwise the spinner stays empty and no message appears.
        params.put("userId", PreferencesUtils.getInt(this, "userId") + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectLaboratoryForApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                if (GsonUtils.isSuccess(result)) {
                    mDeptList = GsonUtils.getListFromResult(result, new TypeToken<List<ConstructionModule>>() {
                    }.getType());
                    setOrgSpinner();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MaterialCountActivity.this, getString(R.string.network_fail));
            }
        });

    }

    /**
     * 设置项目的spinner
     */
    private void setOrgSpinner() {
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, mDeptList);
        spOrg.setAdapter(adapter);
        // A Spinner reports its initial selection once it is laid out, so the first org's counts
        // normally load without a tap. Each later change sends a fresh request.
        spOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the org from the adapter at this position, not from mDeptList, and getData
                // then sends this orgId.
                orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void getData() {
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orgId", orgId + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mterialCount/appCount.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before parsing, so it closes whether or not the server
                // reports success.
                dialog.dismiss();
                parse(result);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(MaterialCountActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void parse(String result) {
        // On failure data is left as it was, so the previous org's rows stay on screen.
        if (GsonUtils.isSuccess(result)) {
            data.clear();
            List<MaterialCountModel> list = GsonUtils.getListFromResult(result, new TypeToken<List<MaterialCountModel>>() {
            }.getType());
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(this,MaterialCountDetailsActivity.class);
        // position indexes data, the adapter's list, so it matches the tapped row as long as data
        // has not changed since the last notify.
        intent.putExtra("materialInfoId",data.get(position).getMaterialId());
        startActivity(intent);
    }
}
