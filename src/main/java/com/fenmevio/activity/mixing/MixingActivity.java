/*
 * Shows mixing-station tasks filtered by organisation, department and task type. At start it
 * fetches a flat org/department list and fills the org spinner with entries that have no parent.
 * Picking an org fills the department spinner with that org's children, and picking a department
 * stores mDeptId and fetches the task list. The radio group, pull-to-refresh and a successful
 * return from the detail or add screens each fetch the list again. Every fetch replaces both mList
 * and the adapter, and item clicks index into mList, so the two must be changed together.
 */
package com.fenmevio.activity.mixing;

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
import android.widget.RadioGroup;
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
import com.fenmevio.adapter.MixingListAdapter;
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.MixTaskModel;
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
 * 拌合站
 */

public class MixingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * getMixingListNetwork posts orgId, taskType and userId to this endpoint and parses the reply
     * as a JSON array of MixTaskModel.
     */
    private static final String COMMIT_LEAVE_URL = "http://203.0.113.10:8914/imp/mixBusiness/process.do";

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.mixing_rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.mixing_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    @Bind(R.id.sp_ll)
    LinearLayout mSelectLinear;
    @Bind(R.id.upDown)
    ImageView mSelectImage;
    @Bind(R.id.select_tv)
    TextView mTvSelect;

    /**
     * A new dialog is created and shown at the start of each fetch, and that fetch's callbacks
     * dismiss it.
     */
    private WaitDialog mWaitDialog;
    /**
     * Set from the department spinner's selection. It stays 0 until a department is picked, and it
     * is sent as the orgId parameter and passed on to the detail and add screens.
     */
    private int mDeptId;
    /**
     * Holds organisations and departments together: organisations have a null parent id, and each
     * department's parent id is its organisation's id.
     */
    private List<ConstructionModule> mDeptList;
    private MixingListAdapter mAdapter;
    /**
     * 0, 1 or 2 for the not-dealt, dealing and history buttons, starting at 0.
     */
    private int mTaskType;
    /**
     * True while the filter panel is shown, which is the starting state.
     */
    private boolean isVisibility = true;
    /**
     * Backs the current list adapter, and item clicks index into it.
     */
    private List<MixTaskModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixing);
        ButterKnife.bind(this);
        // These run after ButterKnife.bind because they use the bound view fields. initView also
        // starts the first network request.
        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add action appears only when the "mix_tech" preference is true.
        boolean isTech = PreferencesUtils.getBoolean(this, "mix_tech");
        if (isTech) {
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                @Override
                public void performAction(View view) {
                    Intent intent = new Intent(MixingActivity.this, AddRequestActivity.class);
                    intent.putExtra("deptId", mDeptId);
                    intent.putExtra("flag", 0);
                    // Request code 2 brings control back to onActivityResult, which reloads the
                    // list on RESULT_OK.
                    startActivityForResult(intent, 2);
                }
            });
        }
        mTitleBar.setTitle("拌合站");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    // 获取部门列表
    private void getDeptListNetwork() {
        // The stored orgId scopes the reply to the organisations and departments under it.
        int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parsing comes before building the spinner. A reply that cannot be parsed gives
                // an empty list, so the spinner ends up empty and no department or task request
                // follows.
                mDeptList = parseDeptListJson(result);
                // 设置组织下拉
                setOrgSpinner();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MixingActivity.this, "获取分部失败");
            }
        });
    }

    // 设置组织信息的下拉框
    private void setOrgSpinner() {
        // Only top-level entries, those with a null parent id, are offered as organisations.
        final List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);
        // Once an adapter with items is set, the spinner selects its first item and calls
        // onItemSelected. That sets off the chain of filling departments, then the first
        // department fetching the task list, with no user action needed.
        mSpinnerOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ConstructionModule module = (ConstructionModule) parent.getItemAtPosition(position);
                int orgId = module.getOrgid();
                setDeptSpinner(orgId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // 设置分部选项
    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            // getParentid is compared with null, so it returns a boxed value. The null check must
            // come first because the == against an int unboxes it, and unboxing null throws. For
            // example, parentid 5 and orgId 5 keeps the entry, while a null parentid is skipped.
            if (module.getParentid() != null && module.getParentid() == orgId) {
                tempDeptList.add(module);
            }
        }
        // A new adapter and listener are set on each org change. The department spinner's own
        // first-item selection then triggers a task fetch for the new org.
        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
        mSpinnerDept.setAdapter(adapter);
        mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ConstructionModule module = (ConstructionModule) parent.getItemAtPosition(position);
                // A department's own org id is what the server takes as the department filter.
                mDeptId = module.getOrgid();
                getMixingListNetwork();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initView() {
        // The listener is registered before any data arrives, so switching task type works as soon
        // as a department is selected.
        mRadioGroup.setOnCheckedChangeListener(this);
        getDeptListNetwork();// 获取分部列表
    }

    @Override
    protected void initData() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MixingActivity.this, MixingDetailsActivity.class);
                // The pull-to-refresh list counts its header row as position 0, so position 1 maps
                // to mList index 0.
                MixTaskModel mixTaskModel = mList.get(position - 1);
                intent.putExtra("taskId", mixTaskModel.getTaskId());
                intent.putExtra("processId", mixTaskModel.getProcessInstanceId());
                intent.putExtra("deptId", mDeptId);
                // Request code 1 brings control back to onActivityResult, which reloads the list
                // after a successful detail action.
                startActivityForResult(intent, 1);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getMixingListNetwork();// 获取拌合站列表
            }
        });
    }

    private void getMixingListNetwork() {
        // Each call makes and shows its own wait dialog. Both callbacks dismiss it and end the
        // pull-to-refresh animation, so neither is left running after a failure.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(mDeptId));
        // The current task type and department together choose which tasks come back.
        params.put("taskType", "" + mTaskType);
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost(COMMIT_LEAVE_URL, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("appdev", "拌合站列表数据:" + result);
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                // The list and adapter are replaced rather than updated in place, so the
                // item-click handler reads the same list the adapter shows.
                mList = parseDealingListJson(result);
                mAdapter = new MixingListAdapter(MixingActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(MixingActivity.this, getString(R.string.network_fail));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload only on RESULT_OK, so a cancelled detail or add screen leaves
        // the list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getMixingListNetwork();
                    break;
                case 2:
                    getMixingListNetwork();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button stores its task type and fetches again with the current mDeptId. Ids outside
        // these three cases do nothing.
        switch (checkedId) {
            case R.id.notDealBtn:
                mTaskType = 0;
                getMixingListNetwork();
                break;
            case R.id.dealingBtn:
                mTaskType = 1;
                getMixingListNetwork();
                break;
            case R.id.historyBtn:
                mTaskType = 2;
                getMixingListNetwork();
                break;
        }
    }

    @OnClick(R.id.select_ll)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_ll:// 点击查询
                // Toggles the filter panel. The arrow and label describe what the next tap will
                // do, so a hidden panel shows "展开查询".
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

    // 解析部门列表的json
    private List<ConstructionModule> parseDeptListJson(String json) {
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        // If the JSON cannot be parsed or is empty, an empty list is returned.
        try {
            // The anonymous TypeToken subclass keeps the generic List<ConstructionModule> type,
            // which Gson needs to build typed elements.
            list = gson.fromJson(json, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(MixingActivity.this, "获取分部失败");
        }
        return list != null ? list : new ArrayList<ConstructionModule>();
    }

    // 解析拌合站任务列表的json
    private List<MixTaskModel> parseDealingListJson(String json) {
        // When parsing throws, a toast is shown and this empty list, created before the try, is
        // what gets returned.
        List<MixTaskModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The reply is expected to be a bare JSON array of tasks.
            list = gson.fromJson(json, new TypeToken<List<MixTaskModel>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.showToast(MixingActivity.this, "获取列表错误");
            e.printStackTrace();
        }
        return list;
    }

}
