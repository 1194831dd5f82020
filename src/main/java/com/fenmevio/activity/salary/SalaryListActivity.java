/*
 * Lists labourer salary records for one division and month, and opens a record's details on tap.
 * Loading runs as a chain: getDeptNetwork fetches all orgs, setOrgSpinner fills the top-level
 * spinner, and its selection calls setDeptSpinner, which picks mDeptId and calls getSalaryPower.
 * That call stores the user's process status in user, then calls getSalaryListNetwork, which posts
 * division, month and user id and filters the reply by user. Pull-to-refresh, a month picked in
 * dateSelector and a "com.activity.salary" broadcast each re-run only the last step. Extras read
 * by getPush preselect org, division and month in the spinners.
 */
package com.fenmevio.activity.salary;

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
import com.fenmevio.adapter.SalaryListAdapter;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.LabourerSalaryModel;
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

public class SalaryListActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar                            mTitleBar;
    @Bind(R.id.task_listView)
    PullToRefreshListView               mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView                            mTvPageEmpty;
    @Bind(R.id.sp_org)
    Spinner                             mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner                             mSpinnerDept;
    @Bind(R.id.date)
    TextView                            mDate;       //时间
    @Bind(R.id.sp_ll)
    LinearLayout                        mSelectLinear;
    @Bind(R.id.upDown)
    ImageView                           mSelectImage;//箭头
    @Bind(R.id.select_tv)
    TextView                            mTvSelect;
    @Bind(R.id.deptLin)
    LinearLayout                        deptLin;
    /**
     * Tracks whether the query panel is expanded; it starts true and onClick flips it together
     * with the panel, arrow and label.
     */
    private boolean                     isVisibility = true;

    /**
     * Every org returned by getDeptNetwork; both spinner setters filter this one list, top level
     * by null parentid and divisions by parent and type.
     */
    private List<ConstructionModule>    mDeptList;
    /**
     * The rows currently shown, after parseListJson filtering; the item-click handler indexes into
     * it.
     */
    private List<LabourerSalaryModel>   mList        = new ArrayList<>();
    private SalaryListAdapter           mAdapter;
    /**
     * Division id sent with the list request: either the chosen division spinner item or, when an
     * org has no divisions, the org itself.
     */
    private int                         mDeptId;
    private WaitDialog                  mWaitDialog;
    /**
     * Process status parsed from the appProcessStatus reply; parseListJson keeps only status-2
     * rows when it is -1.
     */
    private int                         user;
    private SalaryReceiver              salaryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_list);
        // Binding has to come first, since every later step uses the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
        // The receiver stays registered until onDestroy.
        regReceiver();
    }

    /**
     * 注册广播
     */
    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.activity.salary");
        salaryReceiver = new SalaryReceiver();
        registerReceiver(salaryReceiver, filter);
    }


    @Override
    protected void initView() {
        // getPush runs here too, filling ordIdPush, deptIdPush and datePush, which the spinner
        // setters read when they are built from the org reply.
        getDeptNetwork();
        getDate();//默认时间
        getPush();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("农民工工资");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.date, R.id.select_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date:
                dateSelector();
                break;
            case R.id.select_ll:
                // The same click collapses an open panel and expands a closed one, switching the
                // arrow image and label text to match.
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

    @Override
    protected void initData() {
        // The empty text shows whenever the adapter has no rows, including after a failed parse.
        mListView.setEmptyView(mTvPageEmpty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SalaryListActivity.this, SalaryDetailsActivity.class);
                // Clicked positions run one ahead of mList, so position 1 maps to mList index 0.
                intent.putExtra("id", mList.get(position - 1).getId());
                intent.putExtra("status", mList.get(position - 1).getAuditStatus());
                startActivity(intent);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull reloads with the current mDeptId and month; org, division and process
                // status are not fetched again.
                getSalaryListNetwork();
            }
        });
    }

    /**
     * 获得第1级和第2级组织
     */
    private void getDeptNetwork() {
        // The user's org id from preferences decides which orgs the server returns.
        int orgId = PreferencesUtils.getInt(SalaryListActivity.this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/org/selectOrgByOrgIdForAndroId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mDeptList = parseDeptListJson(result);
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(SalaryListActivity.this, "获取分部失败");
            }
        });
    }

    private int ordIdPush, deptIdPush;
    private String datePush;

    private void setOrgSpinner() {

        // Orgs with a null parentid form the first spinner level.
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(SalaryListActivity.this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        // A pushed org id of 0 means no push, so the first org stays selected.
        if (ordIdPush != 0) {
            for (int i = 0; i < tempOrgList.size(); i++) {
                if (ordIdPush == tempOrgList.get(i).getOrgid()) {
                    mSpinnerOrg.setSelection(i);
                    break;
                }
            }
        }
        // After the adapter is set, the spinner reports its selected item, so setDeptSpinner runs
        // for the first or pushed org without a tap, and again on each later change.
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int orgId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setDeptSpinner(int orgId) {
        // Only children of orgId with orgtypeid 9 count as divisions; e.g. entries (1, parent
        // null), (5, parent 1, type 9) and (6, parent 1, type 3) give org 1 the single division 5.
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            if (module.getParentid() != null && module.getParentid() == orgId && module.getOrgtypeid() == 9) {
                tempDeptList.add(module);
            }
        }
        // hasDept ends true exactly when tempDeptList is non-empty.
        boolean hasDept = false;
        for (ConstructionModule m : tempDeptList) {
            if (m.getOrgtypeid() == 9) {
                hasDept = true;
                break;
            }
        }
        if (!hasDept) {
            // With no divisions the org id itself is queried and the division row is hidden, so
            // the list loads straight away.
            mDeptId = orgId;
            getSalaryPower();
            deptLin.setVisibility(View.GONE);
        } else {
            deptLin.setVisibility(View.VISIBLE);
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(SalaryListActivity.this, tempDeptList);
            mSpinnerDept.setAdapter(adapter);
            // The pushed division is looked up by org id within this org's divisions only; if it
            // is absent, the first division stays selected.
            if (deptIdPush != 0) {
                for (int i = 0; i < tempDeptList.size(); i++) {
                    if (deptIdPush == tempDeptList.get(i).getOrgid()) {
                        mSpinnerDept.setSelection(i);
                        break;
                    }
                }
            }
            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each division selection, including the first one reported after setAdapter,
                    // sets mDeptId and reloads both the process status and the list.
                    mDeptId = ((ConstructionModule) parent.getItemAtPosition(position)).getOrgid();
                    // The pushed month is applied once, on the first division selection, and then
                    // cleared so a month the user picks later is kept.
                    if (datePush != null) {
                        mDate.setText(datePush);
                        datePush = null;
                    }
                    getSalaryPower();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * 获得工资审核流程
     */
    private void getSalaryPower() {
        Map<String, String> params = new HashMap<>();
        // The status request carries only the stored user id, not the selected org or division.
        params.put("userId", String.valueOf(PreferencesUtils.getInt(this, "userId")));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/labourerSalary/appProcessStatus.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null reply ends the chain silently: no toast and no list request.
                if (result != null) {
                    try {
                        // The reply body must be a plain integer; anything else shows the
                        // network-failure toast and the list is not loaded.
                        user = Integer.parseInt(result);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(SalaryListActivity.this, getString(R.string.network_fail));
                        return;
                    }
                    // The list is requested only once user is set, because parseListJson filters
                    // by it.
                    getSalaryListNetwork();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(SalaryListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 获得工资单列表
     */
    private void getSalaryListNetwork() {
        // The local copy lets each callback dismiss the dialog its own request opened, even if a
        // later request has replaced mWaitDialog.
        final WaitDialog waitDialog = mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        LabourerSalaryModel labourerSalaryModel = new LabourerSalaryModel();
        labourerSalaryModel.setAuditId(PreferencesUtils.getInt(this, "userId"));//审核人id（用户id）
        labourerSalaryModel.setDivisionId(mDeptId);//分部Id
        // The month is whatever mDate shows, in the yyyy-MM form written by getDate, dateSelector
        // or a pushed date.
        labourerSalaryModel.setAccountDateStr(mDate.getText().toString());//UI中时间
        Gson gson = new Gson();
        String labourerSalaryModelJson = gson.toJson(labourerSalaryModel);

        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.1:8914/imp/labourerSalary/appSelectLabourerSalarys.do", labourerSalaryModelJson, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                waitDialog.dismiss();
                // Ends the pull-to-refresh indicator whether or not the request came from a pull.
                mListView.onRefreshComplete();
                mList = parseListJson(result);
                // Each reply builds a new adapter with the current user value, replacing the old
                // rows rather than appending.
                mAdapter = new SalaryListAdapter(SalaryListActivity.this, mList, user);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                waitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(SalaryListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    private void dateSelector() {
        TimePickerView pickerView = new TimePickerView.Builder(SalaryListActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker only offers year and month; formatting to yyyy-MM keeps mDate in the
                // same shape the list request sends.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                mDate.setText(formatter.format(date));
                getSalaryListNetwork();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH).setSubmitText("确定").setCancelText("取消").build();
        pickerView.show();
    }

    /**
     * 组织、分部
     */
    private List<ConstructionModule> parseDeptListJson(String json) {
        // If parsing throws or the reply is empty, an empty list is returned and the org spinner
        // gets no entries.
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // The toast tells the user the org list failed, while the empty list still reaches
            // setOrgSpinner.
            ToastUtils.showToast(SalaryListActivity.this, "获取分部失败");
        }
        // Gson can return null instead of throwing, for example on an empty reply, so this keeps
        // mDeptList non-null for the loops in both spinner setters.
        return list != null ? list : new ArrayList<ConstructionModule>();
    }

    private List<LabourerSalaryModel> parseListJson(String json) {
        List<LabourerSalaryModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<LabourerSalaryModel>>() {
            }.getType());
        } catch (Exception e) {
            // A parse failure only prints the trace; the empty list created above then reaches the
            // adapter with no toast.
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        List<LabourerSalaryModel> newList = new ArrayList<>();
        // 2审核中
        if (user == -1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (list.get(i).getAuditStatus() == 2) {
                        newList.add(list.get(i));
                    }
                }
            }
        } else {
            // For any other user value the parsed list passes through unfiltered.
            newList = list;
        }
        return newList;
    }

    /**
     * 自定义的Receiver
     */
    public class SalaryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the registered action reloads with the current division and
            // month, without showing anything first.
            getSalaryListNetwork();
        }
    }

    //默认时间
    private void getDate() {
        // The current month is the default until the picker or a pushed date replaces it.
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        String time = format.format(date);
        mDate.setText(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister call is wrapped so an exception from it is only printed and onDestroy
        // completes.
        try {
            unregisterReceiver(salaryReceiver);//解绑BroadcastReceiver
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收推送
     */
    private void getPush() {
        Intent intent = getIntent();
        // All three extras must be present; otherwise the push fields stay 0 and null and no
        // preselection happens.
        if (intent.getStringExtra("blockId") != null && intent.getStringExtra("deptId") != null && intent.getStringExtra("date") != null) {
            ordIdPush = Integer.parseInt(intent.getStringExtra("blockId"));//分部orgid
            deptIdPush = Integer.parseInt(intent.getStringExtra("deptId"));
            datePush = intent.getStringExtra("date");//时间
        }
    }

}
