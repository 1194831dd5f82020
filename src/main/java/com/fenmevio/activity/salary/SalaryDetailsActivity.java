/*
 * Shows the worker list of one salary record and, depending on the user's audit permission, offers
 * either submitting the list or opening the audit screen. onCreate binds the views and sets up the
 * title bar. It then reads the record id and state from the intent and asks the server for a
 * permission code. Only after that reply arrives are the title actions built and the worker list
 * fetched. A static field exposes the live instance so the audit screen can close it, and
 * submitting sends a broadcast with the same action that the audit screen sends.
 */
package com.fenmevio.activity.salary;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.SalaryDetailsAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.LabourerSalaryContentModel;
import com.fenmevio.module.LabourerSalaryDetailModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资单详情
 */
public class SalaryDetailsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.salary_listView)
    MyListView mListView;
    private SalaryDetailsAdapter mAdapter;
    /**
     * Starts empty and is replaced as a whole on each successful fetch. If parsing throws, the
     * result is an empty list.
     */
    private List<LabourerSalaryDetailModel> mList = new ArrayList<>();
    /**
     * Salary record id from the "id" extra, 0 when absent. It is sent as laSaId when fetching and
     * submitting, and is passed on to the audit screen.
     */
    private int mBankrollId;
    private WaitDialog mWaitDialog;
    /**
     * Set in initData. onDestroy clears it only when this instance is finishing and is still the
     * one stored, so an older instance being destroyed does not wipe a newer one.
     * SalaryHandleActivity calls finish on it after a successful audit.
     */
    public static SalaryDetailsActivity salaryDetailsActivity;
    /**
     * status is the permission code parsed from the server reply and chooses the title action in
     * initView. condition is the "status" intent extra (0 if absent) and can remove that action
     * again.
     */
    private int status,condition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_details);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && salaryDetailsActivity == this) {
            salaryDetailsActivity = null;
        }
        super.onDestroy();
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
        mTitleBar.setTitle("工人名单");
        mTitleBar.setTitleColor(Color.WHITE);

    }

    @Override
    protected void initData() {
        // Published before the permission request starts, so it is already set by the time the
        // audit action, which is added only after the reply, can be tapped.
        salaryDetailsActivity=this;
        Intent intent = getIntent();
        mBankrollId = intent.getIntExtra("id", 0);
        condition=intent.getIntExtra("status",0);
        // Both the title actions and the list fetch wait for this request's reply. On failure the
        // screen keeps only its back button and shows no list.
        getSalaryPower();//判断权限
    }

    @Override
    protected void initView() {
        // status 0 adds the confirm icon that submits the list, and condition 1 or 2 removes it
        // again. status 1 adds the audit text action, and only condition 2 removes it. Any other
        // status adds nothing. For example, status 0 with condition 1 ends with no action, while
        // status 1 with condition 1 keeps the audit action.
        switch (status){
            case 0:
                mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
                    @Override
                    public void performAction(View v) {
                        showConfirmDialog();
                    }
                });
                if(condition==1||condition==2){
                    mTitleBar.removeAllActions();
                }
                break;
            case 1:
                mTitleBar.setActionTextColor(Color.WHITE);
                mTitleBar.addAction(new TitleBar.TextAction("审核") {
                    @Override
                    public void performAction(View v) {
                        Intent intent=new Intent(SalaryDetailsActivity.this,SalaryHandleActivity.class);
                        intent.putExtra("id",mBankrollId);
                        startActivity(intent);
                    }
                });
                if(condition==2){
                    mTitleBar.removeAllActions();
                }
                break;
        }
    }

    /**
     * 获取审核权限
     */
    private void getSalaryPower(){
        Map<String,String> params=new HashMap<>();
        // The user id is read from preferences as an int, and the reply body must parse as a bare
        // integer.
        params.put("userId",String.valueOf(PreferencesUtils.getInt(SalaryDetailsActivity.this,"userId")));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/labourerSalary/appProcessStatus.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A non-numeric reply is treated like a network failure: a toast is shown, and
                    // neither initView nor the list fetch runs.
                    status=Integer.parseInt(response);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(SalaryDetailsActivity.this,getString(R.string.network_fail));
                    return;
                }
                // initView runs here rather than in onCreate because the actions depend on status,
                // which is only known at this point.
                initView();
                getSalaryDetailNetwork();
            }
            @Override
            public void onFail() {
                ToastUtils.showToast(SalaryDetailsActivity.this,getString(R.string.network_fail));
            }
        });
    }
    /**
     * 提交确认对话框
     */
    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(SalaryDetailsActivity.this);
        String message = "您确定要提交该名单吗？";
        // Cancel only dismisses the dialog, while confirm dismisses it and then submits the list.
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitRoster();
                    }
                });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 提交工资名单
     */
    private void submitRoster(){
        mWaitDialog = new WaitDialog(SalaryDetailsActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        LabourerSalaryContentModel model = new LabourerSalaryContentModel();
        int id= PreferencesUtils.getInt(SalaryDetailsActivity.this,"userId");
        // Audit type 2 marks a submission. SalaryHandleActivity posts 0 or 1, chosen by its two
        // buttons, to the same endpoint.
        int submit = 2;//2：提交
        model.setAuditPeopleId(id);
        model.setLaSaId(mBankrollId);
        model.setAuditType(submit);
        Gson gson = new Gson();
        // The model is serialized with Gson and posted as a JSON body, not as form parameters.
        String json = gson.toJson(model);
        OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/labourerSalaryContent/appInsert.do", json, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                mWaitDialog.dismiss();
                // Counts as success only when the body is exactly "true". Any other text,
                // including "TRUE" or the same word with surrounding whitespace, is reported as
                // not submitted. On success the screen broadcasts "com.activity.salary" and
                // closes.
                if(response.equals(String.valueOf(true))){
                    ToastUtils.showToast(SalaryDetailsActivity.this,"提交成功");
                    //发送广播
                    Intent intent = new Intent();
                    intent.setAction("com.activity.salary");
                    sendBroadcast(intent);
                    finish();
                }else {
                    ToastUtils.showToast(SalaryDetailsActivity.this,"提交未成功");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(SalaryDetailsActivity.this,getString(R.string.network_fail));

            }
        });
    }

    /**
     *获取工人名单
     */

    private void getSalaryDetailNetwork() {
        // A new wait dialog is created for this request and dismissed in both callbacks before the
        // result is used.
        mWaitDialog = new WaitDialog(SalaryDetailsActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("laSaId", String.valueOf(mBankrollId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/labourerSalaryDetail/appLaSalaryDetails.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
               mWaitDialog.dismiss();
                // On each successful fetch a new adapter is built around the freshly parsed list
                // and set on the list view, rather than updating the old one.
                mList = parseListJson(response);
                mAdapter = new SalaryDetailsAdapter(SalaryDetailsActivity.this, mList);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(SalaryDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 解析json数据
     */

    private List<LabourerSalaryDetailModel> parseListJson(String response) {
        List<LabourerSalaryDetailModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LabourerSalaryDetailModel objects. Malformed JSON is caught, and the empty list
            // created above is returned.
            list = gson.fromJson(response, new TypeToken<List<LabourerSalaryDetailModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }
}
