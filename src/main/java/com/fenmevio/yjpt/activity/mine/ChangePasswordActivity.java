/*
 * Lets a logged-in user change their password. A tap on the submit button runs commit, which
 * checks the three fields against the stored login password and against each other. Only if every
 * check passes does changePswNetwork post the user id with the old and new passwords. A reply body
 * of exactly "true" leads to goLoginPage, which clears the stored login state, calls the app-wide
 * exit and opens the login screen. mWaitDialog is created anew for each request and dismissed in
 * both callbacks.
 */
package com.fenmevio.yjpt.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ChangePasswordActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.oldPsw)
    EditText mEtOldPsw;
    @Bind(R.id.newPsw)
    EditText mEtNewPsw;
    @Bind(R.id.confirmPsw)
    EditText mEtConfirmPsw;

    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must come after setContentView, because the generated binder searches this layout for
        // each view; initTitleBar then relies on mTitleBar being set.
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("修改密码");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setDividerColor(Color.GRAY);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The generated ViewBinder routes changePsw_btn clicks here; the view argument is not used.
     */
    @OnClick(R.id.changePsw_btn)
    public void onClick(View view) {
        commit();
    }

    //检测数据合法性
    private void commit() {

        // Holds the password saved under "password", which is the reference for the old-password
        // check; goLoginPage resets it to empty after a successful change.
        String loginPsw = PreferencesUtils.getString(this, "password");
        String oldPsw = mEtOldPsw.getText().toString().trim();
        String newPsw = mEtNewPsw.getText().toString().trim();
        String confirmPsw = mEtConfirmPsw.getText().toString().trim();

        // Checks run in order and only the first failing one shows a toast: all fields filled, old
        // matches stored, new equals confirm, new differs from old, new has no Chinese characters.
        // Inputs are trimmed first, so " abc " counts as "abc". For example, old, new and confirm
        // all set to "abc" pass the first two checks and stop at the same-as-old check.
        if (!oldPsw.isEmpty() && !newPsw.isEmpty() && !confirmPsw.isEmpty()) {
            if (!loginPsw.equals(oldPsw)) {
                ToastUtils.showToast(this, "原密码填写不正确");
            } else if (!newPsw.equals(confirmPsw)) {

                ToastUtils.showToast(this, "两次新密码输入不相同");
            } else if (oldPsw.equals(newPsw)) {
                ToastUtils.showToast(this, "新密码不能与原密码相同");
            } else if (Utils.isContainChinese(newPsw)) {
                ToastUtils.showToast(this, "密码不能包含中文符号");
            } else {
                changePswNetwork(oldPsw, newPsw);
            }
        } else {
            ToastUtils.showToast(this, "请完整填写密码信息");
        }
    }

    //通过网络访问 更改密码
    private void changePswNetwork(String oldPsw, String newPsw) {
        mWaitDialog = new WaitDialog(this, R.style.waitDialog);
        mWaitDialog.setWaitText("正在更改");
        mWaitDialog.show();

        // The user id stored at login is sent as a decimal string form parameter.
        int userId = PreferencesUtils.getInt(this, "userId");

        Map<String, String> params = new HashMap();
        params.put("userId", String.valueOf(userId));
        params.put("oldPwd", oldPsw);
        params.put("newPwd", newPsw);

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8890/imp/android/changePassWord.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before the result is examined, so it closes whether the
                // change succeeded or not.
                mWaitDialog.dismiss();
                // Only the exact body "true" counts as success; "True", "true " or any other text
                // shows the failure toast.
                if (result.equals("true")) {
                    ToastUtils.showToast(ChangePasswordActivity.this, "更改成功");
                    goLoginPage();
                } else {
                    ToastUtils.showToast(ChangePasswordActivity.this, "更改失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(ChangePasswordActivity.this, "请求失败");
            }
        });
    }

    //跳转到登录页
    private void goLoginPage() {
        // Clears the logged-in flag and the stored password, so the old password no longer matches
        // in commit.
        PreferencesUtils.putBoolean(this, "logined", false);
        PreferencesUtils.putString(this, "password", "");
        // The app-wide exit through AppManager runs first, then LoginActivity is started from this
        // activity's context.
        AppManager.getInstance().exit();
        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
