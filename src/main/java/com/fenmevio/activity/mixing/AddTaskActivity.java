/*
 * Creates or edits one task assignment, which gives a machine and its operator a quantity, and
 * sends it to the server. initData reads the mode ("insert" or "update"), the department and
 * business ids, and the remaining assignable quantity from the intent. In update mode it also
 * loads the existing model into the form. Tapping the name view fetches the department's machines
 * for a picker, the title-bar confirm action validates through checkForm and posts JSON through
 * commit, and the delete button posts the task id. Replies from commit and delete pass through
 * goBackDetailsPage, which either closes with RESULT_OK or shows the server's message.
 */
package com.fenmevio.activity.mixing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixMixingModel;
import com.fenmevio.module.MixingMachineModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交任务派工
 */

public class AddTaskActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.name)
    TextView mNameBtn;
    @Bind(R.id.person)
    TextView mPersonBtn;
    @Bind(R.id.assignNum)
    EditText mEtAssignNum;
    @Bind(R.id.delete)
    Button mDelBtn;

    /**
     * Holds the mode read from the intent. Any value other than "insert" or "update" leaves the
     * title bar without a confirm action and makes commit send nothing.
     */
    private String mAction;
    private int mDeptId;
    private int mBusinessId;
    /**
     * mNameId and mPersonId stay 0 until a machine is picked or an existing task is loaded, and
     * checkForm treats 0 as "not chosen".
     */
    private int mNameId;
    private int mPersonId;
    private MixMixingModel mModel = new MixMixingModel();
    private WaitDialog mWaitDialog;
    /**
     * Replaced in initData by the "remainAssign" extra. In update mode it is then raised by the
     * edited task's own quantity.
     */
    private BigDecimal mRemainAssignNum = new BigDecimal(0);;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixaddtask);
        // Views must be bound before initData and initTitleBar run, because both use the bound
        // fields, and initData must set mAction before initTitleBar reads it.
        ButterKnife.bind(this);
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
        // Both modes add the same confirm action that calls checkForm; only the title differs.
        if (mAction.equals("insert")){
            mTitleBar.setTitle("新增任务分配");
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
                @Override
                public void performAction(View view) {
                    checkForm();
                }
            });
        }else if (mAction.equals("update")){
            mTitleBar.setTitle("编辑任务分配");
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
                @Override
                public void performAction(View view) {
                    checkForm();
                }
            });
        }
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mAction = intent.getStringExtra("action");
        mDeptId = intent.getIntExtra("deptId",0);
        mBusinessId = intent.getIntExtra("businessId",0);
        mRemainAssignNum = (BigDecimal) intent.getSerializableExtra("remainAssign");
        if (mAction.equals("insert")){
            mDelBtn.setVisibility(View.GONE);
            mEtAssignNum.setHint(mRemainAssignNum.toString()+"方可分配");
        }else if (mAction.equals("update")){
            mModel = (MixMixingModel) intent.getSerializableExtra("model");
            setDate();
            // The task's current quantity is added back because it is being replaced. For example,
            // with 20 remaining and a task holding 5, the hint shows 25 and up to 25 may be
            // entered.
            mRemainAssignNum = mRemainAssignNum.add(mModel.getAssignNum());
            mEtAssignNum.setHint(mRemainAssignNum.toString()+"方可分配");
            mDelBtn.setVisibility(View.VISIBLE);
        }
        Utils.setPoint(mEtAssignNum);
    }

    /**
     * Copies the machine and operator names into the form for display, and keeps their ids, which
     * checkForm later sends.
     */
    private void setDate(){
        mNameBtn.setText(mModel.getMachineModel().getName());
        mNameId = mModel.getMachineId();
        mEtAssignNum.setText(""+mModel.getAssignNum());
        mPersonBtn.setText(mModel.getUserModel().getName());
        mPersonId = mModel.getUserId();
    }

    /**
     * Reached through the ViewBinder's listeners. The view id selects between loading machines and
     * deleting.
     */
    @OnClick({R.id.name,R.id.delete})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.name:
                getNameNetwork();
                break;
            case R.id.delete:
                deleteTask();
                break;
        }
    }

    //删除任务
    private void deleteTask(){
        // A new wait dialog is made for each request, and both callbacks dismiss it.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        // Only the task id is sent; the reply goes through goBackDetailsPage like an insert or
        // update.
        params.put("id",String.valueOf(mModel.getId()));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/mixMixing/appDelete.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                mWaitDialog.dismiss();
                goBackDetailsPage(response);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddTaskActivity.this,getString(R.string.network_fail));
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, showing a single toast. compareTo returns
     * 1 only when the entry is larger. For example, with 25 remaining, "30" is rejected, while
     * "25" gives 0 and passes.
     */
    private void checkForm(){
        String assignNum = mEtAssignNum.getText().toString();
        if (mNameId == 0){
            ToastUtils.showToast(this,"拌合机名称不能为空");
        }else if (assignNum.isEmpty()){
            ToastUtils.showToast(this,"分配数量不能为空");
        }else if (new BigDecimal(assignNum).compareTo(mRemainAssignNum) == 1){
            ToastUtils.showToast(this,"分配数量不能大于剩余数量");
        }else if (mPersonId == 0){
            ToastUtils.showToast(this,"拌合员不能为空");
        }else {
            MixMixingModel model = new MixMixingModel();
            // Only an update carries the existing id, which tells the server which record to
            // change; an insert leaves it unset.
            if (mAction.equals("update")){
                model.setId(mModel.getId());
            }
            model.setBusinissId(mBusinessId);
            model.setMachineId(mNameId);
            model.setUserId(mPersonId);
            model.setAssignNum(new BigDecimal(assignNum));
            // The creation time is the device's local clock at submit time, formatted as text.
            model.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            Gson gson = new Gson();
            String jsonData = gson.toJson(model);
            commit(jsonData);
        }
    }

    private void commit(String jsonData){
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        // The endpoint is chosen by mode, so the same JSON body serves both insert and update.
        String path = "";
        if (mAction.equals("insert")){
            path = "http://203.0.113.1:8914/imp/mixMixing/appInsert.do";
        }else if (mAction.equals("update")){
            path = "http://203.0.113.1:8914/imp/mixMixing/appUpdate.do";
        }else {
            return;
        }
        OkHttpUtils.getInstance().okHttpPostJson(path,jsonData,new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                mWaitDialog.dismiss();
                goBackDetailsPage(response);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddTaskActivity.this,getString(R.string.network_fail));
            }
        });
    }

    /**
     * Expects a JSON object with a boolean "success" and, on failure, a string "msg". A result
     * code of -1 equals RESULT_OK, which tells the calling screen to refresh.
     */
    private void goBackDetailsPage(String response){
        Gson gson = new Gson();
        Map<String,Object> map = gson.fromJson(response, new TypeToken<Map<String, Object>>() {
        }.getType());
        boolean flag = (boolean) map.get("success");
        if (flag) {
            Intent intent = new Intent(this,MixingDetailsActivity.class);
            setResult(-1, intent);
            finish();
        } else {
            String msg = (String) map.get("msg");
            ToastUtils.showToast(this, msg);
        }
    }

    private void getNameNetwork(){
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        // The department id from the intent is sent as the organisation id that filters the
        // machine list.
        params.put("orgId",""+mDeptId);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.1:8914/imp/mixMixing/appSelectMixMachineByOrgId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                mWaitDialog.dismiss();
                List<MixingMachineModel> list = parseJson(response);
                showDialog(list);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddTaskActivity.this,getString(R.string.network_fail));
            }
        });
    }

    /**
     * The names array is built in the same order as the list, so the clicked index "which" maps
     * back to the matching model.
     */
    private void showDialog(final List<MixingMachineModel> list){
        String[] strings = new String[list.size()];
        for (int i =0 ;i<list.size();i++){
            strings[i] = list.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MixingMachineModel model = list.get(which);
                mNameBtn.setText(model.getName());
                mNameId = model.getId();
                // A machine without an operator clears the person text and shows a hint instead.
                if (model.getUserName() != null){
                    mPersonBtn.setText(model.getUserName());
                }else {
                    mPersonBtn.setText("");
                    mPersonBtn.setHint("该拌合机下无拌合员");
                }
                // The operator id is copied even when it is absent, so if it is 0, checkForm then
                // refuses to submit.
                mPersonId = model.getUserId();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Expects a JSON array of machine objects, which Gson maps onto MixingMachineModel. The empty
     * list made first is replaced by Gson's result.
     */
    private List<MixingMachineModel> parseJson(String response){
        List<MixingMachineModel> list = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(response,new TypeToken<List<MixingMachineModel>>(){}.getType());
        return list;
    }
}
