/*
 * Lists the review steps of one money plan, whose id arrives as the int extra "id". initData reads
 * that id, loads the list at once and reloads on each pull. Every load posts moneyPlanId to the
 * server, parses the JSON array into MoneyPlanContentModel rows and replaces the adapter.
 */
package com.fenmevio.activity.bankroll;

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
import com.fenmevio.adapter.BankrollStatusAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MoneyPlanContentModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankrollStatusActivity extends BaseActivity {

    @Bind(R.id.task_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;
    private WaitDialog mWaitDialog;
    private BankrollStatusAdapter mAdapter;
    private int mBankrollId;
    private List<MoneyPlanContentModel> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankroll_status);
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
        mTitleBar.setTitle("审核流程");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {

        mListView.setEmptyView(mTvPageEmpty);
        // A missing extra leaves the id at 0, which is still sent as moneyPlanId.
        mBankrollId=getIntent().getIntExtra("id",0);
        // The empty view is set before the first load, so it shows whenever a response leaves the
        // list empty.
        getBankrollListNetwork();
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getBankrollListNetwork();
            }
        });
    }

    private void getBankrollListNetwork() {
        // The callbacks read the mWaitDialog field when they run, so they dismiss the most
        // recently created dialog.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String,String> params=new HashMap<>();
        params.put("moneyPlanId",String.valueOf(mBankrollId));

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/moneyPlanContent/appSelectByMonPlanId.do",params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // The pull indicator is ended on success and on failure alike.
                mListView.onRefreshComplete();
                mList = parseListJson(result);
                // A new adapter for each response replaces whatever the list showed before.
                mAdapter = new BankrollStatusAdapter(BankrollStatusActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(BankrollStatusActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * A parse exception leaves the empty list in place; otherwise Gson's result is returned as it
     * is.
     */
    private List<MoneyPlanContentModel> parseListJson(String s) {
        List<MoneyPlanContentModel> list = new ArrayList<>();
        Gson gson= new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<MoneyPlanContentModel>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
