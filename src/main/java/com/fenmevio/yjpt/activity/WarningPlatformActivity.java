/*
 * Shows a wait dialog, posts the stored credentials to the platform login, and reads the JSON
 * reply. On a refusal or a network failure it toasts and finishes. On success it writes the
 * permission flags and the two names to preferences, then builds the tabs. Tabs and fragments
 * share index order, so a tab's position picks its fragment.
 */
package com.fenmevio.yjpt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.WaitDialog;
import com.fenmevio.yjpt.fragment.HomeFragment;
import com.fenmevio.yjpt.fragment.MineFragment;
import com.fenmevio.yjpt.fragment.MsgFragment;
import com.fenmevio.yjpt.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 施工监测预警: 打开时以主程序登录的账号和密码登录预警平台, 保存平台给的模块权限、处理权限、
 * 账号名称和单位名称, 然后以选项卡显示首页、预警消息和我的信息; 平台拒绝时提示并关闭.
 */
public class WarningPlatformActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Each key is read from the login reply as a boolean and stored in preferences under the same
     * key, so the reply must carry every one of them.
     */
    private static final String[] PERMISSIONS = {Constant.PERMISSION_JKLC, Constant.PERMISSION_MIX,
            Constant.PERMISSION_RED, Constant.PERMISSION_YELLOW, Constant.PERMISSION_MIX_HANDLE};
    /**
     * Kept in the same order as mFragments, because onTabSelected uses the tab position as the
     * array index.
     */
    private static final String[] TABS = {"首页", "预警消息", "我的信息"};
    /**
     * Built once with the activity and reused, so switching tabs swaps these same instances in and
     * out of platform_content.
     */
    private final Fragment[] mFragments = {new HomeFragment(), new MsgFragment(), new MineFragment()};
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_platform);
        initData();
    }

    @Override
    protected void initData() {
        // The dialog is shown before the request and dismissed at the start of both callbacks, so
        // it never stays up after a reply.
        mWaitDialog = new WaitDialog(this, R.style.waitDialog);
        mWaitDialog.setWaitText("正在登录预警平台");
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        // The credentials come from preferences saved by the main app's sign-in; this screen asks
        // for none of its own.
        params.put("username", PreferencesUtils.getString(this, Constant.SP_USERNAME));
        params.put("password", PreferencesUtils.getString(this, Constant.SP_PASSWORD));
        OkHttpUtils.getInstance().okHttpPost(Constant.LOGIN, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                JsonObject login = GsonUtils.fromJson(result, JsonObject.class);
                // A false flag means the platform refused; its message is shown and the screen
                // closes before any preference is written.
                if (!login.get("flag").getAsBoolean()) {
                    ToastUtils.showToast(WarningPlatformActivity.this, login.get("message").getAsString());
                    finish();
                    return;
                }
                for (String permission : PERMISSIONS) {
                    PreferencesUtils.putBoolean(WarningPlatformActivity.this, permission, login.get(permission).getAsBoolean());
                }
                PreferencesUtils.putString(WarningPlatformActivity.this, Constant.SP_ACCOUNTNAME, login.get("accountName").getAsString());
                PreferencesUtils.putString(WarningPlatformActivity.this, Constant.SP_ORG_NAME, login.get("orgName").getAsString());
                // Tabs are built only after a successful login, so a refused user never sees the
                // content.
                initView();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(WarningPlatformActivity.this, getString(R.string.network_fail));
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.platform_tabs);
        for (String tab : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab never reaches onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        // Because of that, the first fragment is put in place here by hand.
        getSupportFragmentManager().beginTransaction().replace(R.id.platform_content, mFragments[0]).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0, 1 or 2 maps directly into mFragments, for example "预警消息" at 1 shows the
        // MsgFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.platform_content, mFragments[tab.getPosition()]).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
