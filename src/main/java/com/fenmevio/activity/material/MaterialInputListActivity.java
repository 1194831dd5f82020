/*
 * One list screen serves three record kinds chosen by the "type" extra: 1 in-store products, 2
 * outsourced tests, 3 out-store products. The type picks the title, the add button, the request
 * path and which of three list and adapter pairs is used. Loading starts by fetching the user's
 * organizations, and choosing one in the spinner sets orgId and reloads page 1. Refresh, load-more
 * and successful returns from child screens also reload through getData and parseJson, and orgId
 * and orgName are passed on to the screens opened from here.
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
import com.fenmevio.adapter.material.MaterialInputAdapter;
import com.fenmevio.adapter.material.MaterialOutputAdapter;
import com.fenmevio.adapter.material.MaterialTestAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.material.HasMaterial;
import com.fenmevio.module.material.MaterialInStoreModel;
import com.fenmevio.module.material.MaterialOutStoreModel;
import com.fenmevio.module.material.MaterialTestModel;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.OnItemClickListener;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 1产品入库2外委试验3产品出库
 */

public class MaterialInputListActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadmoreListener {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.listview)
    RecyclerView listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.sp_org)
    Spinner spOrg;

    /**
     * Holds 1, 2 or 3 as read in initData; every switch on it handles only these three values.
     */
    private int type;
    /**
     * Request path set in initView for the chosen type and reused by every getData call.
     */
    private String path;
    private WaitDialog dialog;
    /**
     * Only the list matching type is ever filled; the other two stay empty but are still cleared
     * on each refresh.
     */
    private List<MaterialInStoreModel> inputData = new ArrayList<>();
    private List<MaterialTestModel> testData = new ArrayList<>();
    private List<MaterialOutStoreModel> outData = new ArrayList<>();
    private MaterialInputAdapter inputAdapter;    //入库
    private MaterialTestAdapter testAdapter;     //试验
    private MaterialOutputAdapter outputAdapter; //出库
    /**
     * Last page appended to the shown list; a refresh resets it and load-more asks for the page
     * after it.
     */
    private int pageNum = 1;
    /**
     * Organizations returned by getOrg, which back the spinner.
     */
    private List<ConstructionModule> mDeptList;
    /**
     * Set from the spinner selection; it stays 0 until the first selection arrives.
     */
    private int orgId;
    private String orgName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_input_list);
        ButterKnife.bind(this);
        // initData runs first because initTitleBar and initView both read type.
        initData();
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        // Any type other than 1 or 2 gets the out-store title.
        mTitleBar.setTitle(type == 1 ? "产品入库" : type == 2 ? "外委试验" : "产品出库");
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
        //添加
        HasMaterial hasMaterial = (HasMaterial) PreferencesUtils.getObject(this, "hasMaterial");
        // Type 2 never gets an add button; type 1 needs the in-store insert flag and type 3 the
        // out-store insert flag.
        if (type != 2) {
            if (type == 1 && hasMaterial.isMaterialInStoreInsert() ||
                    type == 3 && hasMaterial.isMaterialOutStoreInsert()) {
                mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                    @Override
                    public void performAction(View view) {
                        Intent intent = new Intent(MaterialInputListActivity.this,
                                type == 1 ? MaterialAddInputActivity.class : MaterialAddOutputActivity.class);
                        intent.putExtra("orgName", orgName);
                        intent.putExtra("orgId", orgId);
                        // Request code 98 marks a return from an add screen, which
                        // onActivityResult turns into a reload on RESULT_OK.
                        startActivityForResult(intent, 98);
                    }
                });
            }
        }
    }

    @Override
    protected void initData() {
        // Defaults to 1, the in-store list, when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        dialog = new WaitDialog(this, R.style.waitDialog);
        // Load-more stays enabled even when the rows don't fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        //刷新控制
        refreshLayout.setOnRefreshLoadmoreListener(this);
        //RecyclerView
        listView.setLayoutManager(new LinearLayoutManager(this));
        //绘制
        switch (type) {
            case 1:
                // Each case pairs a path with the adapter over its own list, and every adapter
                // gets this activity as its item click listener.
                path = "http://203.0.113.10:8914/imp/materialInStore/appShow.do";
                inputAdapter = new MaterialInputAdapter(inputData, this);
                listView.setAdapter(inputAdapter);
                break;
            case 2:
                path = "http://203.0.113.10:8914/imp/materialTest/show.do";
                testAdapter = new MaterialTestAdapter(testData, this);
                listView.setAdapter(testAdapter);
                break;
            case 3:
                path = "http://203.0.113.10:8914/imp/materialOutStore/show.do";
                outputAdapter = new MaterialOutputAdapter(outData, this);
                listView.setAdapter(outputAdapter);
                break;
        }
        //获取组织机构
        getOrg();
    }

    private void getOrg() {
        Map<String, String> params = new HashMap<>();
        // The user id from preferences goes out as a string in a form map through okHttpPost,
        // while the list requests send a JSON body through okHttpPostJson.
        params.put("userId", PreferencesUtils.getInt(this, "userId") + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectLaboratoryForApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // If the reply isn't a success the spinner gets no items, so no list load is
                // started.
                if (GsonUtils.isSuccess(result)) {
                    mDeptList = GsonUtils.getListFromResult(result, new TypeToken<List<ConstructionModule>>() {
                    }.getType());
                    setOrgSpinner();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MaterialInputListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void setOrgSpinner() {
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(MaterialInputListActivity.this, mDeptList);
        spOrg.setAdapter(adapter);
        // The list is first loaded from this callback rather than from initView: each selection,
        // including the spinner's initial one once the adapter has items, stores the org and
        // reloads from page 1.
        spOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                orgName = ((ConstructionModule) parent.getItemAtPosition(position)).getName();
                getData(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getData(final boolean isLoadMore) {
        dialog.setWaitText("正在加载");
        dialog.show();
        // A refresh clears all three lists whatever the type, tells the shown list at once, and
        // resets paging to page 1.
        if (!isLoadMore) {
            this.pageNum = 1;
            this.inputData.clear();
            this.testData.clear();
            this.outData.clear();
            // getAdapter returns whichever of the three adapters initView set for the type.
            listView.getAdapter().notifyDataSetChanged();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId+"");
        // Example: after a refresh pageNum is 1, so load-more requests page 2, and only a
        // non-empty reply moves pageNum to 2, making the next request page 3.
        params.put("page", isLoadMore ? pageNum + 1 : 1);
        params.put("pageSize", 20);
        OkHttpUtils.getInstance().okHttpPostJson(path, GsonUtils.toJson(params), new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                parseJson(result, isLoadMore);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                // A failed load changes no list and leaves pageNum as it was.
                ToastUtils.showToast(MaterialInputListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void parseJson(String result, boolean isLoadMore) {
        if (GsonUtils.isSuccess(result)) {
            switch (type) {
                case 1:
                    List<MaterialInStoreModel> inputTemp = GsonUtils.getListFromResult(result, new TypeToken<List<MaterialInStoreModel>>() {
                    }.getType());
                    // An empty load-more page leaves pageNum unchanged, so the next load-more
                    // requests that page again.
                    if (isLoadMore && inputTemp.size() > 0) {
                        pageNum++;
                    }
                    inputData.addAll(inputTemp);
                    inputAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    List<MaterialTestModel> testTemp = GsonUtils.getListFromResult(result, new TypeToken<List<MaterialTestModel>>() {
                    }.getType());
                    if (isLoadMore && testTemp.size() > 0) {
                        pageNum++;
                    }
                    testData.addAll(testTemp);
                    testAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    List<MaterialOutStoreModel> outputTemp = GsonUtils.getListFromResult(result, new TypeToken<List<MaterialOutStoreModel>>() {
                    }.getType());
                    if (isLoadMore && outputTemp.size() > 0) {
                        pageNum++;
                    }
                    outData.addAll(outputTemp);
                    outputAdapter.notifyDataSetChanged();
                    break;
            }
        }
        // Both indicators are closed whichever gesture started the load, whatever the result.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onClick(View view, int position) {
        // position indexes the list of the current type; the tapped record goes out as the "data"
        // extra together with orgId, under request code 97.
        Intent intent = null;
        switch (type) {
            case 1:
                // Type 1 opens the add screen with the tapped record, while types 2 and 3 open
                // detail screens.
                intent = new Intent(this, MaterialAddInputActivity.class);
                intent.putExtra("data", inputData.get(position));
                break;
            case 2:
                intent = new Intent(this, MaterialTestDetailsActivity.class);
                intent.putExtra("data", testData.get(position));
                break;
            case 3:
                intent = new Intent(this, MaterialOutputDetailsActivity.class);
                intent.putExtra("data", outData.get(position));
                break;
        }
        intent.putExtra("orgId", orgId);
        startActivityForResult(intent, 97);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //需要刷新
        if (requestCode == 98 && resultCode == RESULT_OK) {
            getData(false);
        } else if (requestCode == 97 && resultCode == RESULT_OK) {
            getData(false);
        }
    }
}
