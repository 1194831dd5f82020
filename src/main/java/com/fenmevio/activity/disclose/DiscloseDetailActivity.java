/*
 * Shows the details of one disclosure record handed over in the launching Intent. onCreate
 * inflates the layout, lets ButterKnife fill the view fields and sets up the title bar. Then
 * getData reads the extras into mType and mData, and setData copies the record's fields into the
 * text views. setData relies on that order because it reads mData directly.
 */
package com.fenmevio.activity.disclose;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.DiscloseModel;
import com.fenmevio.view.TitleBar;

//信息披露列表明细界面
public class DiscloseDetailActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.disclose_detail_NO)
    TextView mNOTv;
    @Bind(R.id.disclose_detail_name)
    TextView mNameTv;
    @Bind(R.id.disclose_detail_typeTv)
    TextView mTypeTv;
    @Bind(R.id.disclose_detail_partTv)
    TextView mPartTv;
    @Bind(R.id.disclose_detail_person)
    TextView mDisclosePerTv;
    @Bind(R.id.disclose_detail_receiverTv)
    TextView mReceiverTv;
    @Bind(R.id.disclose_detail_startTimeTv)
    TextView mStartTimeTv;
    @Bind(R.id.disclose_detail_completeTimeTv)
    TextView mCompleteTimeTv;
    @Bind(R.id.disclose_detail_contentTv)
    TextView mContentTv;
    @Bind(R.id.disclose_detail_executionTv)
    TextView mExecutionTv;//执行情况
    @Bind(R.id.disclose_detail_bottom)
    LinearLayout mBottomView;
    @Bind(R.id.disclose_detail_bottomTv)
    TextView mBottomTv;
    private int mType;
    /**
     * Record to display, read from the "Data" extra as a Serializable; it stays null when the
     * Intent carries no extras.
     */
    private DiscloseModel mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclose_detail);
        // Must follow setContentView, because the generated binder looks the fields' views up in
        // the inflated layout.
        ButterKnife.bind(this);

        initTitleBar();
        getData();
        setData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#32A8E2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow just closes the screen; no result is set for the caller.
                finish();
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.disclose_detail_title));
    }

    private void getData() {
        Intent intent = getIntent();
        // Extras are optional on an Intent, so the record is read only when a bundle exists.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mType = bundle.getInt("TYPE");
            mData = (DiscloseModel) bundle.getSerializable("Data");
        }

    }

    private void setData() {
        mNOTv.setText(mData.getDiscloseNO());
        mNameTv.setText(mData.getName());
        mTypeTv.setText(mData.getDiscloseType());
        mPartTv.setText(mData.getDisclosePart());
        mDisclosePerTv.setText(mData.getDisclosePerson());
        mReceiverTv.setText(mData.getReceiverPerson());
        mStartTimeTv.setText(mData.getDiscloseStartTime());
        mCompleteTimeTv.setText(mData.getDiscloseCompleteTime());
        mContentTv.setText(mData.getDiscloseContent());
        // Concatenation hands setText a String whatever type the status has; TextView.setText(int)
        // would otherwise treat a number as a string resource id.
        mExecutionTv.setText(mData.getDiscloseStatus()+"");
    }


}
