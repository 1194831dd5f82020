/*
 * Shows a paged list of count detail records for one material, whose id arrives as the
 * "materialInfoId" intent extra. onCreate binds the views, sets up the title bar and list, then
 * loads page 1. Pull-to-refresh and load-more both go through getData, which posts a JSON request
 * and hands the reply to parse. The data list is shared with the adapter, so each clear or append
 * is followed by notifyDataSetChanged, and pageNum tracks the last page appended.
 */
package com.fenmevio.activity.material;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.material.MaterialCountDetailsAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.material.MaterialCountDetailsModel;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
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
 * 统计详情
 */

public class MaterialCountDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.listview)
    RecyclerView listView;
    @Bind(R.id.orgLin)
    LinearLayout orgLin;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MaterialCountDetailsAdapter adapter;
    private WaitDialog dialog;
    private int materialInfoId;
    /**
     * Last page appended to data; a refresh sets it back to 1 and load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * The same list instance the adapter renders; it is only cleared and appended to, never
     * reassigned, so the adapter keeps seeing its contents.
     */
    private List<MaterialCountDetailsModel> data = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_history);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        // initData comes last because getData uses the dialog and adapter that initView creates.
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("统计详情");
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        // orgLin is only hidden here; nothing else on this screen uses it.
        orgLin.setVisibility(View.GONE);
        dialog = new WaitDialog(this, R.style.waitDialog);
        // Load-more stays available even when fewer rows than a screenful are shown.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaterialCountDetailsAdapter(data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, and that 0 is then sent as the material id.
        materialInfoId = getIntent().getIntExtra("materialInfoId", 0);
        getData(false);
    }

    private void getData(final boolean isLoadMore) {
        dialog.setWaitText("正在加载");
        dialog.show();
        // A refresh resets to page 1 and empties the backing list before sending, and the adapter
        // is told about the change at once.
        if (!isLoadMore) {
            this.pageNum = 1;
            data.clear();
            adapter.notifyDataSetChanged();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("materialInfoId", materialInfoId + "");
        // Example: after a refresh pageNum is 1, so the first load-more asks for page 2; if parse
        // gets rows back pageNum becomes 2 and the next load-more asks for 3, while an empty or
        // failed page leaves pageNum alone and the same page is asked for again.
        params.put("page", isLoadMore ? pageNum + 1 : 1);
        params.put("pageSize", "20");
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/mterialCount/selectDetailByOutStoreIdApp.do", GsonUtils.toJson(params), new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                parse(result,isLoadMore);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                // On failure neither data nor pageNum changes, so a failed refresh leaves the list
                // empty because it was cleared before sending.
                ToastUtils.showToast(MaterialCountDetailsActivity.this, getString(R.string.network_fail));
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void parse(String result, boolean isLoadMore) {
        // A reply that isn't a success appends nothing, but the indicators below are still closed.
        if (GsonUtils.isSuccess(result)) {
            List<MaterialCountDetailsModel> list = GsonUtils.getListFromResult(result, new TypeToken<List<MaterialCountDetailsModel>>() {
            }.getType());
            // pageNum only advances on a non-empty load-more page; a refresh leaves it at the 1
            // set in getData.
            if (isLoadMore && list.size() > 0) {
                pageNum++;
            }
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Both indicators are closed whichever gesture started the load, whether or not the
        // result reports success.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData(false);
    }
}
