/*
 * Shows the current user's task list, filtered through up to three chained spinners built from one
 * organisation list fetched from the server. Startup first requests the user's permissions; only
 * after they arrive is the organisation list fetched, which fills the top spinner. Each selection
 * filters the same cached list for the next spinner, and the last level's selection sets sgdId and
 * loads the tasks. The insert permission in mTaskPerModel decides both the list's row adapter and
 * which detail screen an item opens. onResume reloads the organisation list once permissions
 * exist, and a header click folds or unfolds the filter area.
 */
package com.fenmevio.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.TaskIssuedAdapter;
import com.fenmevio.adapter.TaskResponsibleAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.TaskAssignmentModel;
import com.fenmevio.module.TaskAssignmentPermissionModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：任务管理页面
 */
public class TaskListActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.task_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;
    /**
     * Last parsed task list; item clicks index into it, so it must match what the current adapter
     * shows.
     */
    private List<TaskAssignmentModel> mList;
    private TaskIssuedAdapter mIssuedAdapter;
    private TaskResponsibleAdapter mResponsibleAdapter;
    private List<ConstructionModule> mConstructionList;
    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    @Bind(R.id.sp_line)
    Spinner mSpinnerLine;
    @Bind(R.id.sp_ll)
    LinearLayout mSelectLinear;
    @Bind(R.id.upDown)
    ImageView mSelectImage;
    @Bind(R.id.select_tv)
    TextView mTvSelect;
    private WaitDialog mWaitDialog;

    /**
     * Department whose id is passed to the add-task screen; set from the department spinner, or to
     * the selected organisation when it has no departments.
     */
    private int mDeptId; // 选中的 deptId

    /**
     * Id sent as the task-list filter and reused by pull-to-refresh; 0 when the chosen level has
     * no children.
     */
    private int sgdId;

    @Bind(R.id.deptLin)
    LinearLayout deptLin;

    //控制查询部分的展开与收起
    private boolean isVisibility = true;

    /**
     * Null until the permission response is parsed; onResume uses this to tell whether the first
     * load has already happened.
     */
    private TaskAssignmentPermissionModel mTaskPerModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist);
        // Must run before initTitleBar and initData, which use the bound views.
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("任务管理");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setActionTextColor(Color.WHITE);
        // Starts the whole load chain here, so initTitleBar must stay in onCreate.
        getPermission();
    }

    //权限
    private void getPermission() {
        String model = "taskAssignment";
        // A user with no stored id is sent as 0.
        int userId = PreferencesUtils.getInt(this, "userId", 0);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("module", model);
        Log.i("getPermission", "userId  == " + userId);
        Log.i("getPermission", "model  == " + model);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // An empty or null response stores nothing and loads nothing, leaving the filters
                // and list blank.
                if (result != null && !result.isEmpty()) {
                    mTaskPerModel = parseTaskAssignmentModelPermJson(result);
                    // Persists four permission flags under these preference keys for later reads.
                    PreferencesUtils.putBoolean(TaskListActivity.this, "taskAssignment_insert", mTaskPerModel.isTaskAssignment_insert());
                    PreferencesUtils.putBoolean(TaskListActivity.this, "taskLog_page", mTaskPerModel.isTaskWorkLog_page());
                    PreferencesUtils.putBoolean(TaskListActivity.this, "taskLog_insert", mTaskPerModel.isTaskWorkLog_insert());
                    PreferencesUtils.putBoolean(TaskListActivity.this, "taskAssignment_sendPush", mTaskPerModel.isTaskAssignment_sendPush());
                    // The add button appears only for users allowed to insert tasks.
                    if (mTaskPerModel.isTaskAssignment_insert()) {
                        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                            @Override
                            public void performAction(View view) {
                                Intent intent = new Intent(TaskListActivity.this, AddTaskActivity.class);
                                // Reads mDeptId at click time, so it carries whatever department
                                // is selected then.
                                intent.putExtra("deptId", mDeptId);
                                startActivity(intent);
                            }
                        });
                    }
                    // 列表按权限选择下发/负责的样式, 所以权限到达后才加载
                    getConstructionListNetwork();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TaskListActivity.this, "数据请求失败");
            }
        });
    }

    /**
     * Falls back to a default-constructed model when Gson returns null, as it does for an empty
     * document, so callers can read flags without a null check.
     */
    private TaskAssignmentPermissionModel parseTaskAssignmentModelPermJson(String json) {
        Gson gson = new Gson();
        TaskAssignmentPermissionModel data = gson.fromJson(json, new TypeToken<TaskAssignmentPermissionModel>() {
        }.getType());
        return data != null ? data : new TaskAssignmentPermissionModel();
    }

    private void getConstructionListNetwork() {
        // The user's stored organisation id defines the root of the fetched tree.
        int orgId = PreferencesUtils.getInt(TaskListActivity.this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The parser never returns null, so setOrgSpinner can iterate directly.
                mConstructionList = parseConstructionListJson(result);
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(TaskListActivity.this, "获取分部失败");
            }
        });
    }

    /**
     * Top-level entries are those with no parent id; choosing one rebuilds the lower spinners from
     * mConstructionList.
     */
    private void setOrgSpinner() {
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are ConstructionModule objects, which this cast relies on.
                ConstructionModule module = (ConstructionModule) parent.getItemAtPosition(position);
                int orgId = module.getOrgid();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Keeps the direct children of orgId whose type id is 9, and shows the department row only
     * when some exist. Example: choosing org 5 with children A (type 9) and B (type 3) lists only
     * A; if 5 had only B, the row hides, mDeptId becomes 5 and the bottom spinner lists B
     * directly.
     */
    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            // Checking for null before comparing avoids unboxing a null parent id.
            if (module.getParentid() != null && module.getParentid() == orgId && module.getOrgtypeid() == 9) {
                tempDeptList.add(module);
            }
        }

        // Since tempDeptList holds only type-9 entries, this is true exactly when the list is
        // non-empty.
        boolean hasDept = false;
        for (ConstructionModule m : tempDeptList) {
            if (m.getOrgtypeid() == 9) { // 存在部门
                hasDept = true;
                break;
            }
        }
        if (!hasDept) {  // 不存在部门

            mDeptId = orgId;
            setConstructionSpinner(orgId);
            // Hiding the row keeps a stale department spinner from showing once the org has none.
            deptLin.setVisibility(View.GONE);
        } else {
            deptLin.setVisibility(View.VISIBLE);
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
            mSpinnerDept.setAdapter(adapter);

            if (tempDeptList.size() <= 0) {
                setConstructionSpinner(0);
            }
            // Setting the adapter makes the spinner select its first item on layout, which fires
            // this listener and cascades to the bottom spinner.
            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ConstructionModule module = (ConstructionModule) parent.getItemAtPosition(position);
                    mDeptId = module.getOrgid();
                    setConstructionSpinner(mDeptId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Lists every direct child of orgId regardless of type; with none, the task list is loaded
     * immediately with sgdId 0, since no selection event would come from an empty spinner.
     */
    private void setConstructionSpinner(int orgId) {
        List<ConstructionModule> tempConstructionList = new ArrayList<>();
        for (ConstructionModule module : mConstructionList) {
            if (module.getParentid() != null && module.getParentid() == orgId) {
                tempConstructionList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempConstructionList);
        mSpinnerLine.setAdapter(adapter);

        if (tempConstructionList.size() <= 0) {
            sgdId = 0;
            taskIssuedNetWork(0);
        }
        mSpinnerLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ConstructionModule module = (ConstructionModule) parent.getItemAtPosition(position);
                // Stored in the field as well so a later pull-to-refresh reloads the same unit.
                sgdId = module.getOrgid();
                taskIssuedNetWork(sgdId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the permission request is still pending, so this only reloads on
        // later returns, e.g. after adding a task.
        if (mTaskPerModel != null) {
            getConstructionListNetwork();
        }
    }

    @Override
    protected void initData() {
        // The empty-text view shows whenever the adapter has no rows.
        mListView.setEmptyView(mTvPageEmpty);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refreshes with the last selected unit rather than re-reading the spinners.
                taskIssuedNetWork(sgdId);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same permission that picked the row adapter picks the detail screen, so rows
                // and details stay consistent.
                if (mTaskPerModel.isTaskAssignment_insert()) {
                    // The pull-to-refresh list counts its header as position 0, so row n of mList
                    // arrives as n + 1.
                    TaskAssignmentModel model = mList.get(position - 1);
                    Intent intent = new Intent(TaskListActivity.this, TaskIssuedDetailsActivity.class);
                    intent.putExtra("detailsTaskIssued", model);
                    startActivity(intent);
                } else {
                    TaskAssignmentModel model = mList.get(position - 1);
                    Intent intent = new Intent(TaskListActivity.this, TaskResponsibleDetailsActivity.class);
                    intent.putExtra("detailsTaskResponsible", model);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each call shows a fresh wait dialog; both callbacks dismiss it and end the refresh animation
     * before anything else, so the spinner and pull indicator always stop.
     */
    private void taskIssuedNetWork(int sgdId) {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        int userId = PreferencesUtils.getInt(TaskListActivity.this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId)); // 当前登录人
        params.put("sgdId", String.valueOf(sgdId)); // 施工单位id
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/taskAssignment/getTaskAssignmentList.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                mList = parseTaskListJson(result);
                // A new adapter is built per response, so the list always reflects the last reply.
                if (mTaskPerModel.isTaskAssignment_insert()) {
                    mIssuedAdapter = new TaskIssuedAdapter(TaskListActivity.this, mList);
                    mListView.setAdapter(mIssuedAdapter);
                } else {
                    mResponsibleAdapter = new TaskResponsibleAdapter(TaskListActivity.this, mList);
                    mListView.setAdapter(mResponsibleAdapter);
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(TaskListActivity.this, getString(R.string.network_fail));
            }
        });
    }

    @OnClick({R.id.select_ll})
    public void onClick(View view) {
        // The switch leaves room for more ids in the annotation; only the header is bound now.
        switch (view.getId()) {
            case R.id.select_ll:
                // Toggles between folded and unfolded; the flag starts true to match the visible
                // filter area.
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
     * Gson maps the JSON array straight into task models; malformed input is not caught here.
     */
    private List<TaskAssignmentModel> parseTaskListJson(String json) {
        List<TaskAssignmentModel> list = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(json, new TypeToken<List<TaskAssignmentModel>>() {
        }.getType());
        return list;
    }

    private List<ConstructionModule> parseConstructionListJson(String json) {
        // Any parse failure is logged and toasted, and both failure and a null result yield an
        // empty list, so the spinners just show nothing.
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(TaskListActivity.this, "获取分部失败");
        }
        return list != null ? list : new ArrayList<ConstructionModule>();
    }
}
