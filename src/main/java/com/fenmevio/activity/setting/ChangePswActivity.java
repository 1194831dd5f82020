/*
 * Lets the user change the login password. A button click runs commit, which checks the three
 * inputs against each other and against the password saved in preferences. changePswNetwork then
 * posts the change while a wait dialog is shown. A JSON reply whose success field is "1" leads to
 * goLoginPage, which clears the remember flag, calls AppManager.exit and opens LoginActivity. Any
 * other reply, or a network failure, only shows a toast and keeps the form open.
 */
package com.fenmevio.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.activity.LoginActivity;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.AppManager;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

public class ChangePswActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.oldPsw)
    EditText mEtOldPsw;
    @Bind(R.id.newPsw)
    EditText mEtNewPsw;
    @Bind(R.id.confirmPsw)
    EditText mEtConfirmPsw;
    /**
     * A new dialog is created for each submit and dismissed in both network callbacks.
     */
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingpsw);
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("修改密码");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setDividerColor(Color.GRAY);          //底部分割线
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePswActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.changePsw_btn)
    public void onClick(View view) {
        //验证数据的正确性
        commit();
    }

    /**
     * 提交前先验证数据正确性
     */
    private void commit(){
        // The old-password check compares against this saved value, so a wrong old password is
        // rejected on the device before any request is sent.
        String loginPsw = PreferencesUtils.getString(this,"password");
        // All three inputs are trimmed, so spaces at either end are neither validated nor sent.
        String oldPsw = mEtOldPsw.getText().toString().trim();              //原密码
        String newPsw = mEtNewPsw.getText().toString().trim();              //新密码
        String confirmPsw = mEtConfirmPsw.getText().toString().trim();      //确认新密码
        // The checks stop at the first failure and show one toast: old abc, new abc, confirm abd
        // reports the mismatch and never reaches the same-as-old rule.
        if(oldPsw.isEmpty() || newPsw.isEmpty() || confirmPsw.isEmpty()){
            ToastUtils.showToast(this,"请完整填写密码信息");
            return;
        }
        if(!loginPsw.equals(oldPsw)){
            ToastUtils.showToast(this,"原密码填写不正确");
            return;
        }
        if(!newPsw.equals(confirmPsw)){
            ToastUtils.showToast(this,"两次新密码输入不相同");
            return;
        }
        if(oldPsw.equals(newPsw)){
            ToastUtils.showToast(this,"新密码不能与原密码相同");
            return;
        }
        if(Utils.isContainChinese(newPsw)){
            ToastUtils.showToast(this,"密码不能包含中文符号");
            return;
        }
        changePswNetwork(oldPsw,newPsw);
    }

    /**
     * 修改密码网络操作
     * @param oldPsw
     * @param newPsw
     */
    private void changePswNetwork(String oldPsw,String newPsw){
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        int userId = PreferencesUtils.getInt(this,"userId");
        Map<String, String> params = new HashMap<>();
        params.put("userId",String.valueOf(userId));
        params.put("oldPwd",oldPsw);
        params.put("newPwd",newPsw);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/user/appUpdatePWD.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                Gson gson = new Gson();
                // The reply is parsed as a flat string-to-string map, so success is compared as
                // the text "1".
                Map<String,String> map = gson.fromJson(result, new TypeToken<Map<String,String>>(){}.getType());
                if("1".equals(map.get("success"))){
                    ToastUtils.showToast(ChangePswActivity.this,map.get("message"));
                    goLoginPage();
                }else{
                    ToastUtils.showToast(ChangePswActivity.this,map.get("message"));
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(ChangePswActivity.this,getString(R.string.network_fail));
            }
        });
    }

    /**
     * 修改密码成功后跳转登录界面
     */
    private void goLoginPage(){
        // The saved password no longer matches the new one, so the remember flag is turned off
        // before the login screen opens.
        PreferencesUtils.putBoolean(this,"remember",false);
        AppManager.getInstance().exit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
}
