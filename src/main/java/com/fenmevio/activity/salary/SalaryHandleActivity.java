/*
 * Records an audit result for one salary record. The stored user name is shown as the auditor, one
 * of two buttons picks the result, and the title's confirm icon posts the content and result as
 * JSON. onCreate reads the record id before filling the view and building the title bar. On a
 * "true" reply it sends the same broadcast as the submit path in SalaryDetailsActivity, then
 * closes that activity through its static field and closes itself.
 */
package com.fenmevio.activity.salary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.LabourerSalaryContentModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

/**
 * 工人名单审核信息
 */
public class SalaryHandleActivity extends BaseActivity {
   @Bind(R.id.titleBar)
   TitleBar mTitleBar;
   @Bind(R.id.salary_handle_person)
   TextView mPerson;//审核人
   @Bind(R.id.salary_handle_et)
   EditText mEditText;//内容
   @Bind(R.id.salary_handle_change)
   Button mChange;
    @Bind(R.id.salary_handle_pass)
    Button mPass;
    private int mBankrollId;
    private WaitDialog mWaitDialog;
    /**
     * Audit type sent to the server. It is -1 until a button is pressed, then 0 after the change
     * button and 1 after the pass button. setMessage refuses to post while it is -1.
     */
    private int submit=-1;//-1：未选择审核结果
    /**
     * Set only after a "true" reply, from which point the confirm icon ignores taps. It stays
     * false after a failed or rejected request, so the user can try again.
     */
    private boolean isSubmit=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_handle);
        ButterKnife.bind(this);
        initData();
        initView();
        initTitleBar();
    }

    @Override
    protected void initView() {
        String username= PreferencesUtils.getString(this,"usernameStr","");
        mPerson.setText(username);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        mBankrollId=intent.getIntExtra("id",0);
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
        mTitleBar.setTitle("审核信息");
        mTitleBar.setTitleColor(Color.WHITE);
        
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                if(!isSubmit){
                    setMessage();
                }
            }
        });
    }

    @OnClick({R.id.salary_handle_change,R.id.salary_handle_pass})
    public void onClick(View view){
        // The pressed button is disabled and given white text, while the other is re-enabled with
        // black text. The current choice therefore cannot be pressed again, but the user can
        // switch back and forth. For example, pressing change sets submit to 0, disables change
        // and enables pass.
        switch (view.getId()){
            case R.id.salary_handle_change:
                submit=0;
                mChange.setEnabled(false);
                mPass.setEnabled(true);
                mChange.setTextColor(getResources().getColor(R.color.white));
                mPass.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.salary_handle_pass:
                submit=1;
                mChange.setEnabled(true);
                mPass.setEnabled(false);
                mChange.setTextColor(getResources().getColor(R.color.black));
                mPass.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 上传审核结果
     */
    private void setMessage(){
        // Checks run in order: empty or whitespace-only content first, then a missing result. With
        // both missing, only the content toast appears. The text that is posted is the untrimmed
        // text.
        if(mEditText.getText().toString().trim().isEmpty()){
            ToastUtils.showToast(SalaryHandleActivity.this,"审核内容必须填写");
        }else if(submit==-1){
            ToastUtils.showToast(SalaryHandleActivity.this,"审核结果必须填写");
        }else {
            mWaitDialog = new WaitDialog(SalaryHandleActivity.this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
            mWaitDialog.show();
            // The posted model carries the auditor id from preferences, the record id, the raw
            // content and the chosen type. It goes to the same endpoint the list screen uses for
            // submission.
            int id=PreferencesUtils.getInt(SalaryHandleActivity.this,"userId");
            LabourerSalaryContentModel labourerSalaryContentModel=new LabourerSalaryContentModel();
            labourerSalaryContentModel.setAuditPeopleId(id);
            labourerSalaryContentModel.setLaSaId(mBankrollId);
            labourerSalaryContentModel.setAuditContent(mEditText.getText().toString());
            labourerSalaryContentModel.setAuditType(submit);
            Gson gson=new Gson();
            String json=gson.toJson(labourerSalaryContentModel);
            OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/labourerSalaryContent/appInsert.do", json, new RequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    if(response.equals(String.valueOf(true))){
                        isSubmit=true;
                        // submit 0 shows the first success toast and 1 the second. -1 cannot reach
                        // this point because setMessage rejects it before posting.
                        if (submit==0){
                            ToastUtils.showToast(SalaryHandleActivity.this,"审核成功");
                        }else if(submit==1){
                            ToastUtils.showToast(SalaryHandleActivity.this,"打回成功");
                        }
                        //发送广播
                        Intent intent = new Intent();
                        intent.setAction("com.activity.salary");
                        sendBroadcast(intent);
                        mWaitDialog.dismiss();
                        // Closes the list screen through its static reference, then finishes this
                        // screen.
                        SalaryDetailsActivity.salaryDetailsActivity.finish();//关闭SalaryDetailsActivity
                        finish();
                    }else {
                        mWaitDialog.dismiss();
                        ToastUtils.showToast(SalaryHandleActivity.this,"请求异常");
                    }
                }

                @Override
                public void onFail() {
                    // A network failure keeps isSubmit false and keeps the chosen result, so the
                    // confirm icon can be tapped again.
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(SalaryHandleActivity.this,"请求未执行");
                }
            });
        }
    }
}
