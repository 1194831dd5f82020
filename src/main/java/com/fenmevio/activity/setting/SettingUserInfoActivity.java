/*
 * Shows the signed-in user's name and department. initData reads the name straight from
 * preferences. The department comes from a POST carrying the stored user id, whose JSON reply is
 * parsed as a string map and applied only when its success entry is the string "1". Tapping the
 * change-password row opens ChangePswActivity, and the title bar's back arrow finishes this
 * screen.
 */
package com.fenmevio.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

public class SettingUserInfoActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.username)
    TextView mTvUsername;
    @Bind(R.id.dept)
    TextView mTvDept;
    @Bind(R.id.changePsw)
    LinearLayout mChangePswBtn;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settinguserinfo);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        this.mTitleBar.setImmersive(isImmersive);
        this.mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        this.mTitleBar.setTitle("用户信息");
        this.mTitleBar.setTitleColor(Color.WHITE);
        this.mTitleBar.setDividerColor(Color.GRAY);

        this.mTitleBar.setLeftImageResource(R.drawable.ic_back);
        this.mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingUserInfoActivity.this.finish();
            }
        });
    }

    /**
     * The binder routes clicks on the changePsw row here. The view argument is not inspected, so
     * any click opens the password screen.
     */
    @OnClick(R.id.changePsw)
    public void onClick(View v) {
        Intent intent = new Intent(this,
                ChangePswActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The username comes from local preferences, so it appears at once without waiting for the
        // network.
        String username = PreferencesUtils.getString(this, "usernameStr");
        mTvUsername.setText(username);
        getDeptNetwork();
    }

    private void getDeptNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/user/appSelectById.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                mWaitDialog.dismiss();
                Gson json = new Gson();
                // The whole reply is read as a flat map of strings. success must equal the string
                // "1", and only then does orgName fill the department field.
                Map<String,String> map = json.fromJson(response,
                        new TypeToken<Map<String,String>>(){}.getType());
                if("1".equals(map.get("success"))){
                    mTvDept.setText(map.get("orgName"));
                }
            }

            @Override
            public void onFail() {
                // On failure the dialog just closes, with no toast, and the department view keeps
                // whatever text the layout gave it.
                mWaitDialog.dismiss();
            }
        });
    }
}
