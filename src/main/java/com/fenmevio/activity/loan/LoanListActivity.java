/*
 * Shows a list of loan approval records filtered by organisation, department and month, and opens
 * a record's details on tap. On start it fetches the organisation tree, fills an organisation
 * spinner, and a choice there fills a department spinner, and either that choice or the lack of
 * departments triggers the list request. The month text in mDate is the third filter and is also
 * read back when the request is built. Values passed in through the intent preselect the
 * organisation, department and month. Pull-to-refresh, the month picker and a broadcast all reload
 * the list with the current filters.
 */
package com.fenmevio.activity.loan;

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
import com.fenmevio.adapter.LoanListAdapter;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.OvernightMoneyModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanListActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.task_listView)
    PullToRefreshListView mListView;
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
    private LoanListAdapter mAdapter;
    /**
     * Replaced as a whole by each list load; item clicks index into whatever list is current.
     */
    private List<OvernightMoneyModel> mList = new ArrayList<>();
    /**
     * Holds organisations and departments in one flat list. Organisation rows have a null parent
     * id, and department rows point at their organisation.
     */
    private List<ConstructionModule> mDeptList;//单位列表
    /**
     * Set by the organisation spinner and passed to the details page.
     */
    private int orgId;//组织id
    /**
     * The org id sent with the list request. It is the chosen department, or the organisation
     * itself when that has no departments.
     */
    private int mDeptId;
    private WaitDialog mWaitDialog;
    /**
     * True while the filter panel is shown; onClick flips it with each tap on select_ll.
     */
    private boolean isVisibility = true;
    /**
     * Values taken from the starting intent; 0, or null for the date, means nothing was passed.
     */
    private int ordIdPush;
    private int deptIdPush;
    private String datePush;
    private LoanReceiver loanReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_list);
        // Views must be bound before the init methods, since each of them touches the bound
        // fields.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        regReceiver();
    }

    /**
     * 注册广播
     */
    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action makes LoanReceiver reload the list.
        filter.addAction("com.activity.loan");
        loanReceiver = new LoanReceiver();
        registerReceiver(loanReceiver, filter);
    }

    @Override
    protected void initData() {
        //listView设置
        mListView.setEmptyView(mTvPageEmpty);
        //item点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(LoanListActivity.this, LoanDetailsActivity.class);
                // The position counts one row ahead of the data, so position - 1 is the index into
                // mList.
                intent.putExtra("id", mList.get(position - 1).getId());
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            }
        });
        //刷新页面事件
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull reruns the request with the current department and month, and the
                // response ends the refresh state.
                getLoanListNetwork();
            }
        });
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("借款审批表");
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
        // getDate fills mDate before any list request can read it. The push values from getPush
        // are read only by the spinner setup that runs from the department list response.
        getDeptListNetwork();
        getDate();
        getPush();
    }

    @OnClick({R.id.date, R.id.select_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                dateSelector();
                break;
            case R.id.select_ll:
                // Each tap on select_ll hides or shows the filter panel and swaps the arrow image
                // and label to match.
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

    /**
     * 获取分部列表
     *
     */
    private void getDeptListNetwork() {
        // This local reads the stored org id, so the tree always starts from the user's own
        // organisation and not from the field set by the spinner.
        final int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A parse failure yields an empty list, which leaves the spinner empty and no list
                // request is made.
                mDeptList = parseDeptListJson(result);
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(LoanListActivity.this, "获取分部失败");
            }
        });
    }

    /**
     * 设置部门选择下拉框
     *
     */
    private void setOrgSpinner() {
        // Top-level organisations are the rows with no parent id.
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }
        //构建适配器
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter); //设置适配器
        // Preselects the pushed organisation by matching its id against each spinner row; with no
        // match the spinner keeps its default row.
        if (ordIdPush != 0) {
            for (int i = 0; i < tempOrgList.size(); i++) {
                if (ordIdPush == tempOrgList.get(i).getOrgid()) {
                    mSpinnerOrg.setSelection(i);
                    break;
                }
            }
        }
        //Spinner的选择监听
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each organisation choice rebuilds the department spinner for that organisation.
                orgId = ((ConstructionModule) (parent.getItemAtPosition(position))).getOrgid();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setDeptSpinner(int orgId) {
        final List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            if (module.getParentid() != null) {
                // getParentid() is unboxed for the comparison, so a department counts only if its
                // parent is the chosen org and its type id is 9.
                if (module.getParentid() == orgId && module.getOrgtypeid() == 9) {
                    tempDeptList.add(module);
                }
            }
        }
        // Every entry in tempDeptList already has type id 9, so hasDept is true exactly when the
        // list is non-empty.
        boolean hasDept = false;
        for (ConstructionModule module : tempDeptList) {
            if (module.getOrgtypeid() == 9) {
                hasDept = true;
                break;
            }
        }
        // With no departments the list is loaded for the organisation itself and the department
        // row is hidden. In that case datePush is never applied.
        if (!hasDept) {
            mDeptId = orgId;
            getLoanListNetwork();
            deptLin.setVisibility(View.GONE);
        } else {
            deptLin.setVisibility(View.VISIBLE);
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
            mSpinnerDept.setAdapter(adapter); //设置适配器
            // Preselects the pushed department in the same way as the organisation.
            if (deptIdPush != 0) {
                for (int i = 0; i < tempDeptList.size(); i++) {
                    if (deptIdPush == tempDeptList.get(i).getOrgid()) {
                        mSpinnerDept.setSelection(i);
                        break;
                    }
                }
            }
            //Spinner的选择监听
            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen department's id becomes the filter for every later list request
                    // until another choice is made.
                    mDeptId = ((ConstructionModule) (parent.getItemAtPosition(position))).getOrgid();
                    // The month passed in is applied on the first department selection only, then
                    // cleared so a month picked later is kept.
                    if (datePush != null) {
                        mDate.setText(datePush);
                        datePush = null;
                    }
                    getLoanListNetwork();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * 借款列表
     *
     */
    private void getLoanListNetwork() {
        //等待框
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(LoanListActivity.this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
        }
        mWaitDialog.show();

        // The same stored user id goes into the request as flowUserId and into the adapter.
        final int useId = PreferencesUtils.getInt(this, "userId");
        OvernightMoneyModel moneyModel = new OvernightMoneyModel();
        moneyModel.setFlowUserId(PreferencesUtils.getInt(this, "userId"));
        moneyModel.setOrgId(mDeptId);
        // The month filter is whatever mDate shows, in yyyy-MM form from getDate, the picker or
        // the pushed date.
        moneyModel.setBorrowMonthStr(mDate.getText().toString());
        Gson gson = new Gson();
        String moneyPlanModelJson = gson.toJson(moneyModel);
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/overnightMoney/appShow.do", moneyPlanModelJson, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();                         //关闭刷新
                // Each response builds a new adapter over the freshly parsed list rather than
                // updating the old one.
                mList = parseListJson(result);
                mAdapter = new LoanListAdapter(LoanListActivity.this, mList, useId);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(LoanListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * Reloads the list with the current filters whenever the registered action is received.
     */
    private class LoanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getLoanListNetwork();
        }
    }

    /**
     * 返回JSON数据解析
     *
     * @param jsonString jsonString
     * @return 转型JSON数据
     */
    private List<ConstructionModule> parseDeptListJson(String jsonString) {
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            Type listType = new TypeToken<List<ConstructionModule>>() {
            }.getType();
            list = gson.fromJson(jsonString, listType);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(LoanListActivity.this, "获取分部失败");
        }
        // Gson can return null, for example on an empty body, so the caller always gets a list.
        return list != null ? list : new ArrayList<ConstructionModule>();
    }

    /**
     * 返回JSON数据解析
     *
     * @param jsonString jsonString
     * @return 转型JSON数据
     */
    private List<OvernightMoneyModel> parseListJson(String jsonString) {
        List<OvernightMoneyModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            Type listType = new TypeToken<List<OvernightMoneyModel>>() {
            }.getType();
            list = gson.fromJson(jsonString, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // The list is shown in the reverse of the order the server sent.
        Collections.reverse(list);
        return list;
    }

    /**
     * 月份选择器
     *
     */
    private void dateSelector() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as a four-digit year and a two-digit month joined by a
                // hyphen, matching getDate.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                String dateStr = formatter.format(date);
                mDate.setText(dateStr);
                getLoanListNetwork();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH)//只显示年月
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        pvTime.show();
    }

    /**
     * 获取系统时间
     *
     */
    private void getDate() {
        Date date = new Date();
        // Sets the current month so the first list request has a month filter.
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        String time = format.format(date);
        mDate.setText(time);
    }

    /**
     * 从推送获取分部、部门及月份
     *
     */
    private void getPush() {
        Intent intent = getIntent();
        // The push values are taken only when all three extras are present. A non-numeric blockId
        // or deptId makes parseInt throw NumberFormatException.
        if (intent.getStringExtra("blockId") != null && intent.getStringExtra("deptId") != null && intent.getStringExtra("date") != null) {
            ordIdPush = Integer.parseInt(intent.getStringExtra("blockId"));
            deptIdPush = Integer.parseInt(intent.getStringExtra("deptId"));
            datePush = intent.getStringExtra("date");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with regReceiver in onCreate.
        unregisterReceiver(loanReceiver);
    }
}
