/*
 * Shows the add-disclosure screen. onCreate inflates the layout, binds the title bar through
 * ButterKnife, then runs initView and initTitleBar in that order, so the bar is bound before it is
 * configured. The bar gets a blue background, a back button that finishes the activity, an image
 * action on the right and the add-disclosure title.
 */
package com.fenmevio.activity.disclose;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;

public class AddDiscloseActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_disclose);
        // Must come before initTitleBar, which dereferences mTitleBar.
        ButterKnife.bind(this);
        initView();
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#32A8E2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {

            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.add_disclose_title));
    }

}
