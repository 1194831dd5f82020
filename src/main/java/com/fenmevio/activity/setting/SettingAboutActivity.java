/*
 * Displays a static about screen. onCreate inflates the layout, binds both views and styles the
 * title bar with a back arrow that finishes the activity. initData then fills the text view with a
 * fixed product description, reading nothing from the intent or the network.
 */
package com.fenmevio.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;

public class SettingAboutActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.about)
    TextView mTvAbout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingabout);
        // Binding must come before initTitleBar and initData, which both use the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("关于应用");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setDividerColor(Color.GRAY);          //底部分割线
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingAboutActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The description is hard-coded here instead of held in a string resource, so changing the
        // wording means editing this line.
        String content = "智慧工地是一种崭新的工程全生命周期管理理念。利用新型物联网技术，将建筑施工现场的实际状态，经采集和汇集处理，以可视化的形式在统一的数据协作平台上进行实时展现，为项目部、各级承包商及监管部门提供对安全质量、劳务等方面关键信息的即时感知、及时决策和有效沟通能力，进而帮助工程项目识别安全风险，实现精益建造、绿色建造和生态建造的“智慧建造”理念。";
        mTvAbout.setText(content);
    }
}
