/*
 * Lists training sessions for one organisation unit and lets the user filter them by completion
 * status and by unit. Loading is a chain of callbacks started from initView: getPermission stores
 * the user's training rights and, only if they parse, fetches the unit list. setOrgSpinner fills
 * the top-level spinner, and its selection drives setDeptSpinner, which sets mDeptId directly or
 * through a second spinner and then calls getTrainListNetwork. mDeptId and mTrainType are the
 * query state read by every list request, and click handlers index into mList, which is replaced
 * together with the adapter.
 */
package com.fenmevio.activity.cultivate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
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
import com.fenmevio.adapter.SpinnerConstructionTypeAdapter;
import com.fenmevio.adapter.TrainListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ConstructionModule;
import com.fenmevio.module.TrainModule;
import com.fenmevio.module.TrainPermissionModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 培训列表页
 */
public class TrainListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.select_tv)
    TextView mTvSelect;
    @Bind(R.id.upDown)
    ImageView mSelectImage;
    @Bind(R.id.sp_ll)
    LinearLayout mSelectLinear;

    @Bind(R.id.sp_org)
    Spinner mSpinnerOrg;
    @Bind(R.id.sp_dept)
    Spinner mSpinnerDept;
    @Bind(R.id.deptLin)
    LinearLayout deptLin;
    @Bind(R.id.train_rg)
    RadioGroup mRadioGroup;

    @Bind(R.id.listView)
    PullToRefreshListView mListView;
    @Bind(R.id.pageEmpty_tv)
    TextView mTvPageEmpty;

    private WaitDialog mWaitDialog;

    /**
     * 搜索条件区是否显示
     */
    private boolean isVisibility = true;

    private TrainListAdapter mAdapter;
    /**
     * Holds the rows behind the current adapter. It is replaced wholesale after each successful
     * fetch, so click handlers read the latest result.
     */
    private List<TrainModule> mList = new ArrayList<>();
    /**
     * 培训状态 1：未完  2：完成
     */
    private int mTrainType = 1;

    /**
     * Flat list of every unit the server returned. Top-level entries have a null parent id, and
     * child entries carry their parent's org id.
     */
    private List<ConstructionModule> mDeptList;
    /**
     * 选中的单位或分部
     */
    private int mDeptId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cultivatelist);
        ButterKnife.bind(this);

        // initView starts the permission request that eventually loads data. initData only
        // registers the list listeners, before any rows exist; the callbacks fill the list later.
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
        mTitleBar.setTitle("培训列表");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    /**
     * Asks the server which training actions the current user may perform; userId falls back to 0
     * when none is stored. A reply that parses is saved as four booleans under fixed preference
     * keys, may add an add-training button, and then starts the unit fetch. A reply that fails to
     * parse ends the chain with a toast, so neither the spinners nor the list load.
     */
    private void getPermission() {
        int userId = PreferencesUtils.getInt(this, "userId", 0);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("module", "trainingManagement");

        OkHttpUtils.getInstance()
                .okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TrainPermissionModel model = parseTrainPermissionModelPermJson(result);
                        if (model != null) {
                            PreferencesUtils.putBoolean(TrainListActivity.this,
                                    "training_grade", model.isTrainTestResult_update());
                            PreferencesUtils.putBoolean(TrainListActivity.this,
                                    "training_add", model.isTrainingManagement_insert());
                            PreferencesUtils.putBoolean(TrainListActivity.this,
                                    "training_update", model.isTrainingManagement_update());
                            PreferencesUtils.putBoolean(TrainListActivity.this,
                                    "training_delete", model.isTrainingManagement_delete());

                            // The add button opens the editor in insert mode for the unit selected
                            // at tap time. Request code 2 makes onActivityResult reload the list
                            // when the editor returns RESULT_OK.
                            if (model.isTrainingManagement_insert()) {
                                mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                                    @Override
                                    public void performAction(View view) {
                                        Intent intent = new Intent(TrainListActivity.this, AddTrainActivity.class);
                                        intent.putExtra("deptId", mDeptId);
                                        intent.putExtra("action", "insert");
                                        startActivityForResult(intent, 2);
                                    }
                                });
                            }

                            getDeptListNetwork();
                        } else {
                            ToastUtils.showToast(TrainListActivity.this, "权限信息获取失败，请重试");
                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(TrainListActivity.this, getString(R.string.network_fail));
                    }
                });
    }

    @Override
    protected void initView() {
        // The status listener is active before any unit is chosen. Toggling status that early
        // sends a list request with mDeptId still 0.
        mRadioGroup.setOnCheckedChangeListener(this);

        getPermission();
    }

    /**
     * 获取单位及分部数据
     */
    private void getDeptListNetwork() {
        int orgId = PreferencesUtils.getInt(this, "orgId");
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        OkHttpUtils.getInstance()
                .okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgByOrgIdForAndroid.do", params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // A null parse result is swapped for an empty list so setOrgSpinner can
                        // iterate it. An empty list leaves the org spinner empty, so no selection
                        // fires and no list request follows.
                        mDeptList = parseDeptListJson(result);
                        if (mDeptList == null) {
                            mDeptList = new ArrayList<>();
                        }
                        setOrgSpinner();
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(TrainListActivity.this, "获取分部失败");
                    }
                });
    }

    /**
     * Only entries with a null parent id go into the top-level spinner. Android reports an initial
     * selection once the spinner is laid out, so the first unit's branches load without a tap.
     * Each later choice reruns setDeptSpinner with that unit's org id.
     */
    private void setOrgSpinner() {
        List<ConstructionModule> tempOrgList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            if (module.getParentid() == null) {
                tempOrgList.add(module);
            }
        }

        SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempOrgList);
        mSpinnerOrg.setAdapter(adapter);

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

    /**
     * Collects the children of orgId whose org type id is 9. Every collected entry already has
     * type 9, so hasDept is true exactly when that list is non-empty. With no children, the unit
     * itself becomes mDeptId, the branch row is hidden and the list loads at once. Otherwise the
     * branch spinner is shown, and each of its selections, including the initial one, sets mDeptId
     * and loads the list. For example, a unit with two type-9 children yields a two-entry spinner
     * that first queries the first child's id.
     */
    private void setDeptSpinner(int orgId) {
        List<ConstructionModule> tempDeptList = new ArrayList<>();
        for (ConstructionModule module : mDeptList) {
            // The null check must come first: comparing a null Integer parent id with the int
            // orgId would unbox it and throw.
            if (module.getParentid() != null && module.getParentid() == orgId && module.getOrgtypeid() == 9) {
                tempDeptList.add(module);
            }
        }

        boolean hasDept = false;
        for (ConstructionModule module : tempDeptList) {
            if (module.getOrgtypeid() == 9) {
                hasDept = true;
                break;
            }
        }

        if (!hasDept) {
            mDeptId = orgId;
            getTrainListNetwork();
            deptLin.setVisibility(View.GONE);
        } else {
            deptLin.setVisibility(View.VISIBLE);
            SpinnerConstructionTypeAdapter adapter = new SpinnerConstructionTypeAdapter(this, tempDeptList);
            mSpinnerDept.setAdapter(adapter);

            mSpinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ConstructionModule module = (ConstructionModule) parent.getItemAtPosition(position);
                    mDeptId = module.getOrgid();
                    getTrainListNetwork();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The empty-state text shows in place of the list whenever the adapter has no rows.
        mListView.setEmptyView(mTvPageEmpty);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TrainListActivity.this,
                        TrainDetailsActivity.class);
                // The click position is one more than the mList index, because the pull-to-refresh
                // list counts a leading header row; position 1 opens mList.get(0). Request code 1
                // reloads the list on return.
                intent.putExtra("id", mList.get(position - 1).getId());
                startActivityForResult(intent, 1);
            }
        });

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getTrainListNetwork();
            }
        });
    }

    /**
     * Queries the sessions for mDeptId with status mTrainType, e.g. orgId 12 with status 2 for
     * finished ones. Both outcomes dismiss the dialog and end the pull-to-refresh indicator, so
     * neither stays on screen. On success the adapter is rebuilt from scratch rather than updated.
     */
    private void getTrainListNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("orgId", mDeptId + "");
        params.put("status", mTrainType + "");
        OkHttpUtils.getInstance()
                .okHttpPost("http://203.0.113.10:8914/imp/trainingManagement/getTrainListByStatus.do", params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mWaitDialog.dismiss();
                        mListView.onRefreshComplete();
                        // If parsing throws, parseListJson returns its initial empty list. The
                        // empty view then appears in place of rows from the previous fetch.
                        mList = parseListJson(result);
                        mAdapter = new TrainListAdapter(TrainListActivity.this, mList);
                        mListView.setAdapter(mAdapter);
                        // The edit callback passes the row's TrainModule to the editor in update
                        // mode. The cast requires TrainModule to be Serializable at runtime.
                        // Request code 3 reloads the list on success.
                        mAdapter.setOnTaskCompileListener(new TrainListAdapter.onTaskCompileListener() {
                            @Override
                            public void onTaskClick(int position) {
                                Intent intent = new Intent(TrainListActivity.this, AddTrainActivity.class);
                                intent.putExtra("deptId", mDeptId);
                                intent.putExtra("trainModel", (Serializable) mList.get(position));
                                intent.putExtra("action", "update");
                                startActivityForResult(intent, 3);
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        mWaitDialog.dismiss();
                        mListView.onRefreshComplete();
                        ToastUtils.showToast(TrainListActivity.this, getString(R.string.network_fail));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details, add and edit request codes all lead to the same reload, but only when the
        // child returned RESULT_OK. A cancelled screen leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                getTrainListNetwork();
            } else if (requestCode == 2) {
                getTrainListNetwork();
            } else if (requestCode == 3) {
                getTrainListNetwork();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The switch sets mTrainType before the reload so the request carries the new status:
        // undone sends 1 and done sends 2. Any other id changes nothing and sends nothing.
        switch (checkedId) {
            case R.id.undone:
                mTrainType = 1;
                getTrainListNetwork();
                break;
            case R.id.done:
                mTrainType = 2;
                getTrainListNetwork();
                break;
        }
    }

    @OnClick({R.id.select_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_ll:
                // isVisibility records whether the filter area is open. Each tap flips it and sets
                // the arrow and label to offer the opposite action.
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
     * On a parse exception the user sees a toast, and the method returns the empty list created
     * before the try, because the failed assignment never happens.
     */
    private List<ConstructionModule> parseDeptListJson(String s) {
        List<ConstructionModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<ConstructionModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(TrainListActivity.this, "获取分部失败");
        }
        return list;
    }

    private List<TrainModule> parseListJson(String s) {
        List<TrainModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(s, new TypeToken<List<TrainModule>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Unlike the list parsers, this one returns null on a parse exception. getPermission treats
     * that as a failed permission lookup and stops loading.
     */
    private TrainPermissionModel parseTrainPermissionModelPermJson(String s) {
        TrainPermissionModel data = new TrainPermissionModel();
        Gson gson = new Gson();
        try {
            data = gson.fromJson(s, new TypeToken<TrainPermissionModel>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
