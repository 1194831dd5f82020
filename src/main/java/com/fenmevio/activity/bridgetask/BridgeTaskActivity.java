/*
 * Shows one beam factory task: header text fields, a list of process steps and title bar actions
 * that depend on the user's permissions. onCreate reads the task id in initData, then initTitleBar
 * sets up the bar and calls getAddPermission. That request fetches the permission flags, and its
 * success handler calls getDataFromNet, which parses the task with Gson into mData. networkSuccess
 * then fills the header, the step list adapter and the title actions. A RESULT_OK return from the
 * edit or check page, or a successful supervisor check submission, reloads the whole task through
 * getDataFromNet.
 */
package com.fenmevio.activity.bridgetask;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.BridgeTaskAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.AppBeamProducer;
import com.fenmevio.module.BeamCheckModel;
import com.fenmevio.module.BeamMaterialModel;
import com.fenmevio.module.BeamProduceModel;
import com.fenmevio.module.BridgeTaskPermissionModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeTaskActivity extends BaseActivity {

    private static final String TAG = "BridgeTaskActivity";
    @Bind(R.id.titleBar) TitleBar mTitleBar;
    @Bind(R.id.bridge_task_project_name) TextView mProjectNameTv;
    @Bind(R.id.bridge_task_branch_name) TextView mBranchTv;
    @Bind(R.id.bridge_task_item_name) TextView mItemTv;
    @Bind(R.id.bridge_task_project_num) TextView mProjectNumTv;
    @Bind(R.id.bridge_task_bridge_name) TextView mBridgeNameTv;
    @Bind(R.id.bridge_task_lv) MyListView mListView;
    @Bind(R.id.materialBtn) TextView mMaterialBtn;
    /**
     * A new loading dialog is created for each network request.
     */
    private WaitDialog mWaitDialog;

    /**
     * Material entries from the loaded task, passed as a Serializable extra to the material list
     * page.
     */
    private List<BeamMaterialModel> mMaterialList = new ArrayList<>();
    /**
     * Process steps; empty until a load succeeds, then replaced by the server's list on each load
     * that returns steps.
     */
    private List<BeamProduceModel> mList = new ArrayList<>();
    /**
     * The most recently parsed task; null until the first load succeeds, and setData and goAddPage
     * dereference it.
     */
    private AppBeamProducer mData;
    /**
     * Check result passed to the check page; when it is null, users without canCheck are refused
     * entry.
     */
    private BeamCheckModel mCheckModel;
    /**
     * Task id from the "bridgeTAskId" extra; stays null if the extra is absent, and is sent as
     * "id" on every load.
     */
    private String mBeamId;
    /**
     * Set only in the permission callback, so they stay false until that response arrives.
     */
    private boolean canAdd, canCheck, canSupervision;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_task);
        // Binding has to come before initTitleBar, which uses mTitleBar.
        ButterKnife.bind(this);
        // initData runs first because initTitleBar starts the permission request, whose success
        // handler loads the task using mBeamId.
        initData();
        initTitleBar();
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
        mTitleBar.setTitle("梁厂工序");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setActionTextColor(Color.WHITE);
        // Task data is loaded only after the permission response, so a failed permission request
        // leaves the screen unfilled.
        getAddPermission();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The id is taken only when the extra exists and is non-null.
        if (intent.hasExtra("bridgeTAskId") && intent.getStringExtra("bridgeTAskId") != null) {
            mBeamId = intent.getStringExtra("bridgeTAskId");
        }
    }

    /**
     * Null text fields are shown as empty strings; the material button is made visible only for a
     * non-empty list and is not hidden again here.
     */
    private void setData() {
        mProjectNameTv.setText(mData.getProjectName() != null ? mData.getProjectName() : "");
        mBranchTv.setText(mData.getPartitionProject() != null ? mData.getPartitionProject() : "");
        mItemTv.setText(mData.getSubProject() != null ? mData.getSubProject() : "");
        mProjectNumTv.setText(mData.getProjectNumber() != null ? mData.getProjectNumber() : "");
        mBridgeNameTv.setText(mData.getBoxBeamName() != null ? mData.getBoxBeamName() : "");
        mCheckModel = mData.getBeamSituationModel();
        mMaterialList = mData.getMaterialList();
        if (mMaterialList != null && mMaterialList.size() > 0) {
            mMaterialBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code 2; onActivityResult ignores the code, so any RESULT_OK from this page triggers
     * a reload.
     */
    private void goCheckPage() {
        Intent intent = new Intent(this, BridgeCheckActivity.class);
        intent.putExtra("checkModel", mCheckModel);
        intent.putExtra("beamId", mBeamId);
        startActivityForResult(intent, 2);
    }

    /**
     * 获取操作权限后加载数据
     */
    private void getAddPermission() {
        Map<String, String> params = new HashMap<>();
        // The user id is stored as an int preference and sent in string form.
        params.put("userId", String.valueOf(PreferencesUtils.getInt(BridgeTaskActivity.this, "userId")));
        params.put("module", "beamWork");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                BridgeTaskPermissionModel mModel = parsePermissionJson(result);
                // Gson returns null for empty input, so a fresh model is used and the flags come
                // from its defaults instead of causing a crash.
                if (mModel == null) {
                    mModel = new BridgeTaskPermissionModel();
                }
                canAdd = mModel.isBeamWork_insert();
                canCheck = mModel.isBeamWork_situation();
                canSupervision = mModel.isBeamWork_checkSupervisor();
                // The task is loaded only after the flags are set, so the adapter and title
                // actions see the final permissions.
                getDataFromNet(mBeamId);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(BridgeTaskActivity.this, "数据获取失败");
            }
        });
    }

    private void getDataFromNet(String id) {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/beamStanding/showBeamProducerForApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // An empty body counts as a failure; anything else is parsed and rendered.
                if (!"".equals(result)) {
                    mData = parseBridgeTaskListJson(result);
                    networkSuccess();
                } else {
                    ToastUtils.showToast(BridgeTaskActivity.this, "数据获取失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(BridgeTaskActivity.this, "数据获取失败");
            }
        });
    }

    /**
     * When parsing throws, a toast is shown and the empty AppBeamProducer created above is
     * returned in place of a parsed one.
     */
    private AppBeamProducer parseBridgeTaskListJson(String json) {
        AppBeamProducer mBeamList = new AppBeamProducer();
        Gson gson = new Gson();
        try {
            mBeamList = gson.fromJson(json, new TypeToken<AppBeamProducer>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(BridgeTaskActivity.this, "数据获取失败");
        }
        return mBeamList;
    }

    /**
     * When parsing throws, the default model created above is returned and no toast is shown.
     */
    private BridgeTaskPermissionModel parsePermissionJson(String json) {
        BridgeTaskPermissionModel mModel = new BridgeTaskPermissionModel();
        Gson gson = new Gson();
        try {
            mModel = gson.fromJson(json, BridgeTaskPermissionModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the edit page (code 1) and the check page (code 2) lead here, and either one
        // returning RESULT_OK reloads the task.
        if (resultCode == RESULT_OK) {
            getDataFromNet(mBeamId);
        }
    }

    @OnClick(R.id.materialBtn)
    public void onClick(View v) {
        Intent intent = new Intent(this, BridgeMaterialListActivity.class);
        // The cast requires the list from the loaded model to be serializable for the extra.
        intent.putExtra("materialList",  (Serializable)mMaterialList);
        startActivity(intent);
    }

    private void networkSuccess() {

        setData();

        // Steps are rebuilt only when the server returns at least one; otherwise mList keeps its
        // previous contents.
        if (mData.getBeamProduceModels()  != null && mData.getBeamProduceModels().size() > 0) {
            mList = mData.getBeamProduceModels();
            // Only the final step is flagged with setGone(true).
            mList.get(mList.size() - 1).setGone(true);
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    String numStr = "";
                    // Indexes 0 to 5 map to the numerals one to six, so index 2 gives "工序三"; from
                    // index 6 on, numStr stays empty and the label is just "工序".
                    switch (i) {
                        case 0:
                            numStr = "一";
                            break;
                        case 1:
                            numStr = "二";
                            break;
                        case 2:
                            numStr = "三";
                            break;
                        case 3:
                            numStr = "四";
                            break;
                        case 4:
                            numStr = "五";
                            break;
                        case 5:
                            numStr = "六";
                            break;
                        default:
                            break;
                    }
                    mList.get(i).setNumStr("工序" + numStr);

                }
            }

            // canSupervision is handed to the adapter; a supervision click opens the date picker
            // for that row's step id.
            BridgeTaskAdapter adapter = new BridgeTaskAdapter(this, mList, canSupervision);
            mListView.setAdapter(adapter);
            adapter.setOnSupervisionClickListener(new BridgeTaskAdapter.onSupervisionClickListener() {
                @Override
                public void onSupervisionClick(int position) {
                    dateSelector(mList.get(position).getId());
                }
            });
        }

        // Removing the action at index 0 first keeps reloads from stacking duplicate add buttons.
        if (canAdd) {
            if (mTitleBar.getActionCount() > 0) {
                mTitleBar.removeActionAt(0);
            }
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                @Override
                public void performAction(View view) {
                    // A new step may be added when there are no steps, or when the last step has a
                    // non-empty supervisor time; otherwise a toast explains why not.
                    if (mList == null || mList.size() == 0) {
                        goAddPage();
                    } else {
                        if (mList.get(mList.size() - 1).getSupervisorTime() == null || mList.get(mList.size() - 1).getSupervisorTime().isEmpty()) {
                            ToastUtils.showToast(BridgeTaskActivity.this, "监理人员还未检查当前工序");
                        } else {
                            goAddPage();
                        }
                    }
                }
            });
        }

        // With six or more steps this replaces the action at index 0, so a user with canAdd and,
        // say, 7 steps ends up with only the check action, not the add button.
        if (mList != null && mList.size() >= 6) {
            if (mTitleBar.getActionCount() > 0) {
                mTitleBar.removeActionAt(0);
            }
            mTitleBar.addAction(new TitleBar.TextAction("检查情况") {
                @Override
                public void performAction(View view) {
                    // The last step must be supervised first; after that, canCheck users always
                    // open the check page, while others open it only if a check model exists.
                    if (mList.get(mList.size() - 1).getSupervisorTime() == null || mList.get(mList.size() - 1).getSupervisorTime().isEmpty()) {
                        ToastUtils.showToast(BridgeTaskActivity.this, "监理人员还未检查全部工序");
                    } else {
                        if (canCheck) {
                            goCheckPage();
                        } else if (mCheckModel != null ) {
                            goCheckPage();
                        } else {
                            ToastUtils.showToast(BridgeTaskActivity.this, "检查情况还未提交,您不能进行查看");
                        }
                    }
                }
            });
        }

    }

    /**
     * 当前添加页面
     */
    private void goAddPage() {
        Intent intent = new Intent(this, BridgeTaskEditActivity.class);
        // The edit page gets the task id, the current step count under "data" (absent when there
        // are no steps) and the org id; request code 1.
        intent.putExtra("BeamId",mBeamId);
        if (mData.getBeamProduceModels()  != null && mData.getBeamProduceModels().size() > 0) {
            intent.putExtra("data", mData.getBeamProduceModels().size());
        }
        // 所属项目id
        intent.putExtra("orgId", mData.getOrgId());

        startActivityForResult(intent, 1);
    }

    /**
     * The picker chooses year, month and day only, and the chosen date is formatted as yyyy-MM-dd
     * before it is submitted.
     */
    private void dateSelector(final int id) {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调 转换时间格式
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                supervisionCheckFrom(id, formatter.format(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    /**
     * Cancel just closes the dialog; confirm closes it and then submits the check for this step id
     * and date.
     */
    private void supervisionCheckFrom(final int id, final String time) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final String message = "您确定要提交工序检查吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        supervisionNetwork(id, time);

                    }
                });

        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Sends the step id, the chosen date and the supervisor name stored under "usernameStr"; a
     * non-empty response reloads the whole task so the new supervisor time appears.
     */
    private void supervisionNetwork(int id, String time) {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the int id into the string the parameter map
        // needs.
        params.put("id", "" + id);
        params.put("time", time);
        params.put("supervisorName", PreferencesUtils.getString(this, "usernameStr"));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/beamProduce/setSupervisorCheck.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                if (!"".equals(result)) {
                    getDataFromNet(mBeamId);
                } else {
                    ToastUtils.showToast(BridgeTaskActivity.this, "提交失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(BridgeTaskActivity.this, "提交失败");
            }
        });
    }

}
