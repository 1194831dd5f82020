/*
 * Shows the help menu: a title bar with a back arrow and three entries, each opening its own help
 * screen. onCreate inflates the layout, binds the views and sets up the title bar, and OnClick
 * maps the tapped view's id to the activity to start.
 */
package com.fenmevio.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;

/**
 * 帮助
 */
public class SettingHelpActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.setting_help_operate)
    LinearLayout operate;
    @Bind(R.id.setting_help_download)
    LinearLayout download;
    @Bind(R.id.setting_help_notice)
    LinearLayout notice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_help);
        ButterKnife.bind(this);
        // Unlike SettingActivity, initView is not called here; every item on this screen comes
        // from the layout.
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {

        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(R.string.item_bangzhu);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setDividerColor(Color.GRAY);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Named OnClick with a capital O, and the binder calls it by that exact name, so renaming it
     * means changing the binder too.
     */
    @OnClick({R.id.setting_help_operate,R.id.setting_help_download,R.id.setting_help_notice})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.setting_help_operate:
                Intent intent_operate = new Intent(this, SettingHelpOperateActivity.class);
                startActivity(intent_operate);
                break;
            case R.id.setting_help_download:
                Intent intent_download = new Intent(this, SettingHelpDownloadActivity.class);
                startActivity(intent_download);
                break;
            case R.id.setting_help_notice:
                Intent intent_notice = new Intent(this, SettingHelpNoticeActivity.class);
                startActivity(intent_notice);
                break;
            // Only the three listed ids reach this method, so default is not reached through the
            // binder.
            default:
                break;
        }
    }

}
