/*
 * Shows a pull-to-refresh list of audit records for one loan, whose id comes from the launching
 * Intent. onCreate inflates the layout and binds the views, then sets up the title bar and calls
 * initData. initData starts the first load and hooks pull-to-refresh to the same load. Each load
 * shows a wait dialog and posts the id. On success it turns the JSON array reply into models and
 * puts a new adapter on the list; on failure it shows a toast and keeps the current rows.
 */
package com.fenmevio.activity.loan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.LoanStatusAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.OvernightMoneyAuditModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanStatusActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.task_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;

    private WaitDialog mWaitDialog;
    private List<OvernightMoneyAuditModel> mList = new ArrayList<>();
    private LoanStatusAdapter mAdapter;

    private int mLoanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_status);
        // This must run before initTitleBar and initData, because both use the bound view fields.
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
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("审核状态");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        // The empty view shows whenever the adapter has no rows, for example after a reply that
        // could not be parsed.
        mListView.setEmptyView(mTvPageEmpty);
        // If the extra is missing the id is 0, and the request then sends "0" as overnightMoneyId.
        mLoanId = getIntent().getIntExtra("id", 0);
        getLoanStatusList();
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getLoanStatusList();
            }
        });
    }

    private void getLoanStatusList() {
        // A new dialog is made on every load, so the field always points to the newest one. The
        // callbacks dismiss whichever dialog the field holds when they run.
        mWaitDialog = new WaitDialog(LoanStatusActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("overnightMoneyId", String.valueOf(mLoanId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/overnightMoneyAudit/appShow.do", map, new RequestCallBack() {
            @Override
            public void onSuccess(String jsonObject) {
                mWaitDialog.dismiss();
                // Ends the pull-to-refresh spinner. The failure path does the same, so a refresh
                // never stays stuck in its loading state.
                mListView.onRefreshComplete();
                // The list and adapter are replaced, not appended to, so a refresh shows only the
                // latest reply.
                mList = parseListJson(jsonObject);
                mAdapter = new LoanStatusAdapter(LoanStatusActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(LoanStatusActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Reads the reply as a JSON array of models, so "[{...},{...}]" gives two entries. If the text
     * is malformed, the JsonSyntaxException is caught and the empty list made above is returned.
     */
    private List<OvernightMoneyAuditModel> parseListJson(String jsonObject) {
        List<OvernightMoneyAuditModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            TypeToken<List<OvernightMoneyAuditModel>> typeToken = new TypeToken<List<OvernightMoneyAuditModel>>() {
            };
            list = gson.fromJson(jsonObject, typeToken.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

}
