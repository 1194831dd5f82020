/*
 * Shows the audit steps of one labourer salary record. The record id arrives as the int extra "id"
 * and is posted as laSaId. The JSON array reply is parsed into LabourerSalaryContentModel rows and
 * shown through SalaryStatusAdapter. initData loads once at start, and pull-to-refresh repeats the
 * same request. Each reply replaces the list and adapter, and a wait dialog covers every request
 * until either callback dismisses it.
 */
package com.fenmevio.activity.salary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.SalaryStatusAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.LabourerSalaryContentModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalaryStatusActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar                            mTitleBar;
    @Bind(R.id.task_listView)
    PullToRefreshListView               mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView                            mTvPageEmpty;
    /**
     * Defaults to 0 when the intent carries no "id" extra, and that 0 is still sent as laSaId.
     */
    private int                         mBankrollId; //农民工工资id
    private List<LabourerSalaryContentModel> mList = new ArrayList<>();
    private SalaryStatusAdapter mAdapter;
    private WaitDialog                  mWaitDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_status);
        ButterKnife.bind(this);
        initTitleBar();
        // initData reads the intent and starts the first request, so it runs after binding.
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("审核流程");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        // The empty text shows while the adapter has no rows, including after a failed parse.
        mListView.setEmptyView(mTvPageEmpty);
        mBankrollId = getIntent().getIntExtra("id", 0);
        getSalaryListNetwork();

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getSalaryListNetwork();
            }
        });

    }

    private void getSalaryListNetwork() {
        // The field is reassigned on every request, and both callbacks dismiss whatever dialog it
        // holds when the reply arrives.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("laSaId", String.valueOf(mBankrollId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/labourerSalaryContent/appLaSalaryAudit.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // Ends the pull indicator on both outcomes, so a refresh never stays spinning
                // after a reply or failure.
                mListView.onRefreshComplete();
                mList = parseListJson(result);
                mAdapter = new SalaryStatusAdapter(SalaryStatusActivity.this, mList);
                // Setting a fresh adapter replaces the previous rows.
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(SalaryStatusActivity.this, getString(R.string.network_fail));
            }
        });
    }


    // 解析json
    private List<LabourerSalaryContentModel> parseListJson(String json) {
        List<LabourerSalaryContentModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<LabourerSalaryContentModel>>() {
            }.getType());
        } catch (Exception e) {
            // A parse failure is only printed; the empty list created above is then returned.
            e.printStackTrace();
        }
        return list;
    }

}
