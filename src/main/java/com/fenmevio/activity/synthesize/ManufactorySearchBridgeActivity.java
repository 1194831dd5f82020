/*
 * Shows a search screen with two tab-like sheet buttons, each paired with a header layout.
 * sheetType records the chosen sheet. A click updates it, then setSheetTitle marks the matching
 * button as selected, shows that button's header, hides the other and calls getList with the type.
 * The first sheet is selected during title-bar setup, which runs after binding because it uses the
 * bound buttons.
 */
package com.fenmevio.activity.synthesize;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.view.TitleBar;

public class ManufactorySearchBridgeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.title_sheet_one)
    ImageButton headSheetOne;
    @Bind(R.id.title_sheet_two)
    ImageButton headSheetTwo;

    @Bind(R.id.team_search_head_one)
    LinearLayout headViewOne;
    @Bind(R.id.team_search_head_two)
    LinearLayout headViewTwo;

    /**
     * Set by initTitleBar and onClick, and passed to every getList call.
     */
    private int sheetType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_bridge);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManufactorySearchBridgeActivity.this.finish();
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.manufacture_one));
        mTitleBar.setTitleColor(Color.WHITE);
        // Only the button's selected state is set here; header visibility at start comes from the
        // layout, because setSheetTitle is not called.
        headSheetOne.setSelected(true);
        sheetType = 1;
        getList(sheetType);
    }

    @OnClick({R.id.title_sheet_one, R.id.title_sheet_two})
    public void onClick(View view) {
        // The switch covers only the two bound buttons, so any other id leaves sheetType at its
        // previous value.
        switch (view.getId()) {
            case R.id.title_sheet_one:
                sheetType = 1;
                break;
            case R.id.title_sheet_two:
                sheetType = 2;
                break;
        }
        setSheetTitle(sheetType);
    }

    /**
     * Each case sets the selected state and visibility for both pairs, so switching never leaves
     * two headers visible; any titleId other than 1 to 3 changes nothing.
     */
    private void setSheetTitle(int titleId) {
        switch (titleId){
            case 1:
                headSheetOne.setSelected(true);
                headSheetTwo.setSelected(false);
                headViewOne.setVisibility(View.VISIBLE);
                headViewTwo.setVisibility(View.GONE);
                break;
            case 2:
                headSheetOne.setSelected(false);
                headSheetTwo.setSelected(true);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                headSheetOne.setSelected(false);
                headSheetTwo.setSelected(false);
                headViewOne.setVisibility(View.GONE);
                headViewTwo.setVisibility(View.GONE);
                break;
        }
        getList(sheetType);
    }

    private void getList(int titleId){

    }

}
