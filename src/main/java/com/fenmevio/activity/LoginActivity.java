/*
 * Signs a user in. The form is prefilled from preferences. login() checks the fields and posts
 * username, password and device IMEI to Constant.LOGIN while a wait dialog shows. It parses the
 * JSON reply into LoginModule, and on success saveLogin stores identity and permission flags
 * before MainActivity replaces this screen. initData must run after the views are looked up,
 * because it fills them and may call login() at once. MainActivity and MaterialEntry later read
 * the preference keys written here.
 */
package com.fenmevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonSyntaxException;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.LoginModule;
import com.fenmevio.utils.Constant;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PhoneInfoUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: 记住密码时填好账号密码; 记住密码且未退出登录时自动登录
 */
public class LoginActivity extends BaseActivity {
    private EditText mEtUsername;
    private EditText mEtPassword;
    private CheckBox mCbRemember;
    /**
     * Built in initData with the loading style; login() shows it before the request, and both
     * callbacks dismiss it.
     */
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtUsername = (EditText) findViewById(R.id.login_username);
        mEtPassword = (EditText) findViewById(R.id.login_password);
        mCbRemember = (CheckBox) findViewById(R.id.login_remember);
        Button loginBtn = (Button) findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // Called last so the views already exist when initData fills them and possibly logs in.
        initData();
    }

    @Override
    protected void initData() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在登录…");
        boolean remember = PreferencesUtils.getBoolean(this, "remember");
        // The username is restored even when remember is off; only the password depends on the
        // checkbox.
        mEtUsername.setText(PreferencesUtils.getString(this, "username", ""));
        mCbRemember.setChecked(remember);
        if (remember) {
            mEtPassword.setText(PreferencesUtils.getString(this, "password", ""));
            // logined is set true by saveLogin, so with remember=true and logined=true the login
            // request starts during onCreate without a tap on the button.
            if (PreferencesUtils.getBoolean(this, "logined")) {
                login();
            }
        }
    }

    private void login() {
        // Both fields are trimmed, so input of only spaces counts as empty and is stopped below
        // with a toast before any request is sent.
        final String username = mEtUsername.getText().toString().trim();
        final String password = mEtPassword.getText().toString().trim();
        if (username.isEmpty()) {
            ToastUtils.showToast(this, "请输入用户名");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        }
        // The request still goes out with an empty IMEI when reading it fails.
        final String imei = getImei();
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("imei", imei);
        mWaitDialog.show();
        OkHttpUtils.getInstance().okHttpPost(Constant.LOGIN, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // Dismissed first so the dialog closes whatever the reply contains.
                mWaitDialog.dismiss();
                LoginModule module;
                // A body that is not valid JSON for LoginModule is treated like no reply: module
                // becomes null and the generic network failure toast is shown, the same as for a
                // null result.
                try {
                    module = GsonUtils.fromJson(result, LoginModule.class);
                } catch (JsonSyntaxException e) {
                    module = null;
                }
                if (module == null) {
                    ToastUtils.showToast(LoginActivity.this, getString(R.string.network_fail));
                } else if (!module.isFlag()) {
                    ToastUtils.showToast(LoginActivity.this, module.getMessage());
                } else {
                    // Preferences are written before MainActivity starts, because MainActivity
                    // builds its grid from them in onCreate.
                    saveLogin(module, username, password, imei);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen, so Back from the main screen does not
                    // return here.
                    finish();
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(LoginActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 手机串号; 没有读取权限时为空
     */
    private String getImei() {
        // Any RuntimeException from PhoneInfoUtils, such as a missing read permission, becomes an
        // empty string so login can go on.
        try {
            return PhoneInfoUtils.getPhoneInfo();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Writes everything that later screens read from preferences; teamId and orgType may be null
     * in the reply and are stored as 0.
     */
    private void saveLogin(LoginModule m, String username, String password, String imei) {
        PreferencesUtils.putInt(this, "userId", m.getUserId());
        PreferencesUtils.putInt(this, "orgId", m.getOrgId());
        PreferencesUtils.putInt(this, "teamId", m.getTeamId() == null ? 0 : m.getTeamId());
        PreferencesUtils.putInt(this, "orgType", m.getOrgType() == null ? 0 : m.getOrgType());
        PreferencesUtils.putString(this, "username", username);
        PreferencesUtils.putString(this, "usernameStr", m.getUserName());
        PreferencesUtils.putString(this, "password", password);
        PreferencesUtils.putString(this, Constant.SP_PHOTO, m.getPhoto());
        PreferencesUtils.putString(this, "imei", imei);
        PreferencesUtils.putBoolean(this, "logined", true);
        // remember follows the checkbox at this moment; if it is unchecked, the next start fills
        // only the username and does not auto-login even though logined is true.
        PreferencesUtils.putBoolean(this, "remember", mCbRemember.isChecked());
        //主页设置
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_QUERY, m.isMixingQuery());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_SAFETY, m.isSafetyCheck());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_QUALITY, m.isQualityCheck());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_TASK_ASSIGNMENT, m.isTaskAssignment());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_TRAINING, m.isTrainingManagement());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_PROGRESS, m.isRegisterProgress());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_ANNOUNCEMENT, m.isAnnouncement());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_MONEY_PLAN, m.isMoneyPlan());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_ENTRY_REGISTER, m.isEntryRegister());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_TAKE_PHOTO, m.isSnapshot());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_DOC_SPREAD, m.isDocSpread());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_LABOURER_SALARY, m.isLabourerSalary());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_OVER_NIGHT_MONEY, m.isLoan());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_ATTENDANCE, m.isHasAppAtte());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_DAY_COUNT, m.isCountAtteday());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_OVER_NIGHT_MONEY_SUBMIN, m.isOvernightMoneySubmin());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_OVER_NIGHT_MONEY_BACK, m.isOvernightMoneyBack());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_LEAVE_PAGE, m.isAskLeavePage());
        PreferencesUtils.putBoolean(this, Constant.SP_PERMISSION_LEAVE_ADD, m.isAskLeaveInsert());
        // The four mixing-role flags; MainActivity shows the mixing entry if any one of them is
        // true.
        PreferencesUtils.putBoolean(this, Constant.SP_MIX_HEAD, m.isMix_head());
        PreferencesUtils.putBoolean(this, Constant.SP_MIX_LAB, m.isMix_lab());
        PreferencesUtils.putBoolean(this, Constant.SP_MIX_TECH, m.isMix_tech());
        PreferencesUtils.putBoolean(this, Constant.SP_MIX_OPERATOR, m.isMix_operator());
        // Stored as an object; MaterialEntry.allowed reads it back as HasMaterial to find which
        // material screens may open.
        PreferencesUtils.putObject(this, Constant.SP_PERMISSION_MATERIAL, m.getHasMaterial());
    }
}
