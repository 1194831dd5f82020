/*
 * Shows the about screen. It loads the layout, lets ButterKnife fill mTitleBar through the
 * generated binder, and then styles the title bar with a blue background and a white title.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;

//关于页面
public class AboutActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // initTitleBar uses mTitleBar, so it runs after the views are bound.
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {

        // isImmersive is inherited; it is never set in this class.
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("关于");
        mTitleBar.setTitleColor(Color.WHITE);

    }
}
