/*
 * Entry screen for document circulation, with a back-arrow title bar and three rows. The generated
 * binder wires all three rows to onClick. Each row starts FileBrowseListActivity with an Intent
 * that carries no extras, so every row leads to the same list.
 */
package com.fenmevio.activity.filebrowse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;

/**
 * 公文传阅入口界面，各入口均进入列表界面
 */
public class FileBrowseActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.fileBrowse_read)
    RelativeLayout mFileBrowseReadBtn;
    @Bind(R.id.fileBrowse_undertake)
    RelativeLayout mFileBrowseUndertake;
    @Bind(R.id.fileBrowse_instructions)
    RelativeLayout mFileBrowseInstructionsBtn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filebrowse);
        ButterKnife.bind(this);

        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        // The title is given as a string resource id here, while the list screen passes literal
        // text.
        mTitleBar.setTitle(R.string.item_chuanyue);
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

    @OnClick({R.id.fileBrowse_read, R.id.fileBrowse_undertake, R.id.fileBrowse_instructions})
    public void onClick(View view) {
        // Dispatches by view id; an id outside the three cases matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.fileBrowse_read:
                // No extra is put on any of these Intents, so the list screen cannot tell which
                // row opened it.
                Intent intent = new Intent(this, FileBrowseListActivity.class);
                startActivity(intent);
                break;
            case R.id.fileBrowse_undertake:
                Intent intent1 = new Intent(this, FileBrowseListActivity.class);
                startActivity(intent1);
                break;
            case R.id.fileBrowse_instructions:
                Intent intent2 = new Intent(this, FileBrowseListActivity.class);
                startActivity(intent2);
                break;
        }
    }

}
