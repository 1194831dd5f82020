/*
 * Shows one month's money plans for a chosen org or department, filtered by an approval permission
 * code fetched from the server. onCreate binds views, fetches the org tree, stamps the current
 * month and reads pushed preselections. The tree fills the org spinner, and an org selection fills
 * or hides the department spinner. The chosen id in mDeptId triggers a permission request, and its
 * numeric result in user both filters and renders the list. A pull refresh, the month picker and a
 * com.activity.bankroll broadcast each reload the list from the current mDeptId and month text.
 */
package com.fenmevio.activity.bankroll;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.BankrollListAdapter;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.MoneyPlanModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankrollListActivity extends BaseActivity {

    @Bind(R.id.task_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;
    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    @Bind(R.id.date)
    TextView mDate;
    @Bind(R.id.sp_ll)
    LinearLayout mSelectLinear;
    @Bind(R.id.upDown)
    ImageView mSelectImage;
    @Bind(R.id.select_tv)
    TextView mTvSelect;
    @Bind(R.id.deptLin)
    LinearLayout deptLin;
    /**
     * Org id sent as the query target. It stays 0 until a spinner selection, or an org without
     * departments, sets it.
     */
    private int mDeptId;
    /**
     * Flat org tree from the server. Entries with no parent are orgs; entries with a parent and
     * type 9 are departments.
     */
    private List<ConstructionModule> mDeptList;
    private WaitDialog mWaitDialog;
    private BankrollListAdapter mAdapter;
    /**
     * True while the filter panel is shown; it starts true, matching a panel that is visible at
     * first.
     */
    private boolean isVisibility = true;
    /**
     * Rows currently in the adapter; item clicks index into it.
     */
    private List<MoneyPlanModel> mList = new ArrayList<MoneyPlanModel>();
    private BankrollReceiver bankrollReceiver;
    /**
     * Permission code parsed from the server reply. -1 limits the list to rows with throughStatus
     * 2, and any other value keeps all rows. It is also handed to the adapter.
     */
    private int user;

    /**
     * Preselection ids taken from the launching intent; 0 means none.
     */
    private int ordIdPush,deptIdPush;
    /**
     * Month text applied with the first department selection; null once used or when absent.
     */
    private String datePush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankroll);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
        // Registered once here and unregistered in onDestroy, so the two calls must stay paired.
        regReceiver();
    }


    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.activity.bankroll");
        bankrollReceiver = new BankrollReceiver();
        registerReceiver(bankrollReceiver, filter);
    }

    @Override
    protected void initData() {
        mListView.setEmptyView(mTvPageEmpty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BankrollListActivity.this, BankrollDetailsActivity.class);
                // position runs one ahead of the mList index in this pull-to-refresh list. For
                // example, the first plan arrives as position 1 and reads mList.get(0).
                intent.putExtra("id", mList.get(position - 1).getId());
                startActivity(intent);
            }
        });

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull reloads with the current mDeptId and month text, without fetching the
                // permission code again.
                getBankrollListNetwork();
            }
        });
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(R.string.bankroll_list);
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
    protected void initView() {
        // Starts the chain: org tree, org spinner, department spinner, permission code, list.
        getDeptListNetwork();
        getDate();

        // Push values read here are used later, when the org and department spinners are built.
        getPush();
    }

    @OnClick({R.id.date, R.id.select_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date:
                dateSelector();
                break;
            case R.id.select_ll:
                // Toggles the filter panel. The first tap hides it because isVisibility starts
                // true, and each tap swaps the arrow image and the label.
                if (isVisibility) {
                    mSelectLinear.setVisibility(View.GONE);
                    mSelectImage.setImageResource(R.drawable.down);
                    mTvSelect.setText("展开查询");
                    isVisibility = false;
                } else {
                    mSelectLinear.setVisibility(View.VISIBLE);
                    mSelectImage.setImageResource(R.drawable.up);
                    mTvSelect.setText("收起查询");
                    isVisibility = true;
                }
                break;
        }
    }

    private void getDeptListNetwork() {
        // The stored org id chooses which tree to fetch. The success callback keeps the result in
        // mDeptList, which setDeptSpinner reuses.
        int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mDeptList = parseDeptListJson(result);
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(BankrollListActivity.this, "获取分部失败");
            }
        });
    }

    private void setOrgSpinner() {
        List<ConstructionModule> tempOrgList = new ArrayList<ConstructionModule>();

        // Top-level entries (null parent) are the orgs; their children stay in mDeptList for
        // setDeptSpinner.
        for (ConstructionModule module : mDeptList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);

        // With a pushed org id, the matching org is preselected. Without a match, the spinner
        // keeps its default position.
        if(ordIdPush!=0)
        for(int i=0;i<tempOrgList.size();i++){
            if(ordIdPush==tempOrgList.get(i).getOrgid()){
                mSpinnerOrg.setSelection(i);
                break;
            }
        }
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each org selection rebuilds the department level for that org through
                // setDeptSpinner.
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Children of orgId with org type 9 go to the department spinner. If there are none, the org
     * itself becomes the query target.
     */
    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for(ConstructionModule module:mDeptList){
            // getParentid can be null, so the null test must come before == orgId, which unboxes
            // it. An entry qualifies only as a type 9 child of this org.
            if(module.getParentid()!=null&&module.getParentid()==orgId&&module.getOrgtypeid()==9){
                tempDeptList.add(module);
            }
        }

        // hasDept ends true exactly when tempDeptList is non-empty, because every entry already
        // passed the type 9 test.
        boolean hasDept=false;
        for(ConstructionModule module:tempDeptList){
            if(module.getOrgtypeid()==9){
                hasDept=true;
                break;
            }
        }
        // An org with no departments is queried directly, and the department row is hidden. For
        // example, org 12 with no type 9 children sets mDeptId to 12 and requests the permission
        // code at once.
        if(hasDept==false){
            mDeptId=orgId;
            getBankrollPower();
            deptLin.setVisibility(View.GONE);
        }else{
            deptLin.setVisibility(View.VISIBLE);
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
            mSpinnerDept.setAdapter(adapter);
            // Same preselection rule as the org spinner, matched against deptIdPush.
            if(deptIdPush!=0)
                for(int i=0;i<tempDeptList.size();i++){
                    if(deptIdPush==tempDeptList.get(i).getOrgid()){
                        mSpinnerDept.setSelection(i);
                        break;
                    }
                }
            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mDeptId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                    // The pushed month is applied on the first department selection only, then
                    // cleared so a month the user picks later is kept.
                    if(datePush!=null){mDate.setText(datePush);datePush=null;}
                    // Each department selection requests the permission code again before loading
                    // the list.
                    getBankrollPower();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

    }
    /**
     * Fetches the user's permission code as plain text. Only an integer reply goes on to the list
     * request. A non-numeric reply shows the network failure toast, and a null reply does nothing.
     */
    private void getBankrollPower() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(PreferencesUtils.getInt(this, "userId")));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/moneyPlan/appProcessStatus.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        user = Integer.parseInt(result);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(BankrollListActivity.this, BankrollListActivity.this.getString(R.string.network_fail));
                        return;
                    }
                    getBankrollListNetwork();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(BankrollListActivity.this, BankrollListActivity.this.getString(R.string.network_fail));
            }
        });
    }

    //获取流程列表
    private void getBankrollListNetwork() {
        // The dialog is captured in a final local, so each callback dismisses the dialog its own
        // request showed, even if a later request replaced mWaitDialog.
        final WaitDialog waitDialog = mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        // The query body is this model as JSON: the user id, mDeptId as the org, and the month
        // text shown in mDate.
        MoneyPlanModel moneyPlanModel = new MoneyPlanModel();
        moneyPlanModel.setUserId(PreferencesUtils.getInt(this, "userId"));
        moneyPlanModel.setOrgId(mDeptId);
        moneyPlanModel.setPlanTimeMonth(mDate.getText().toString());
        Gson gson = new Gson();
        String moneyPlanModelJson = gson.toJson(moneyPlanModel);
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/moneyPlan/appSelectMoneyPlans.do", moneyPlanModelJson, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                waitDialog.dismiss();
                // The pull indicator is ended on both outcomes.
                mListView.onRefreshComplete();
                mList = parseListJson(result);
                // A fresh adapter is built for each response, using the current user code.
                mAdapter = new BankrollListAdapter(BankrollListActivity.this, mList, user);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                waitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(BankrollListActivity.this, BankrollListActivity.this.getString(R.string.network_fail));
            }
        });
    }

    /**
     * A parse failure shows a toast and yields an empty list, and a null parse result also becomes
     * empty. So setOrgSpinner can iterate the result without a null check.
     */
    private List<ConstructionModule> parseDeptListJson(String s) {
        List<ConstructionModule> list = new ArrayList<ConstructionModule>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(BankrollListActivity.this, "获取分部失败");
        }
        return list != null ? list : new ArrayList<ConstructionModule>();
    }

    private List<MoneyPlanModel> parseListJson(String s) {
        List<MoneyPlanModel> list = new ArrayList<MoneyPlanModel>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<MoneyPlanModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson gives null for an empty reply; swapping in an empty list keeps the filter loop
        // below working.
        if (list == null) {
            list = new ArrayList<>();
        }

        List<MoneyPlanModel> newList = new ArrayList<>();
        // With user -1, only non-null rows whose throughStatus is 2 are kept; for example,
        // statuses 1, 2, 2, 3 leave two rows. Any other code returns the parsed list unchanged.
        if (user == -1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).getThroughStatus() == 2) {
                    newList.add(list.get(i));
                }
            }
        } else {
            newList = list;
        }
        return newList;
    }

    private void dateSelector() {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date becomes year-month text, the same format getDate writes. The
                // list then reloads for that month with the current mDeptId.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                mDate.setText(formatter.format(date));
                getBankrollListNetwork();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH).setSubmitText("确定").setCancelText("取消").build();
        pickerView.show();
    }

    /**
     * Seeds mDate with the current month before any list request, since the query reads mDate's
     * text.
     */
    private void getDate() {
        Date date = new Date();
        @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy-MM");
        String time = format.format(date);
        mDate.setText(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with regReceiver in onCreate.
        unregisterReceiver(bankrollReceiver);
    }

    /**
     * Any com.activity.bankroll broadcast reloads the list with the current filter; the intent's
     * contents are not read.
     */
    public class BankrollReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getBankrollListNetwork();
        }
    }
    private void getPush(){
        Intent intent=getIntent();
        // Preselection applies only when all three extras are present as strings. blockId and
        // deptId must parse as ints.
        if(intent.getStringExtra("blockId")!=null&&intent.getStringExtra("deptId")!=null&&intent.getStringExtra("date")!=null){
            ordIdPush=Integer.parseInt(intent.getStringExtra("blockId"));
            deptIdPush=Integer.parseInt(intent.getStringExtra("deptId"));
            datePush=intent.getStringExtra("date");
        }
    }
}
