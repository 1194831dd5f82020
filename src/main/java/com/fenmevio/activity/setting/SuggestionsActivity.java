/*
 * Presents a text box for suggestions with a confirm action in the title bar. onCreate only binds
 * the views and sets up the title bar. The confirm image calls commitSuggestion, which checks
 * whether the entered text is empty after trimming whitespace and shows a toast when it is.
 */
package com.fenmevio.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;

public class SuggestionsActivity extends BaseActivity{
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.et_suggestions)
    EditText mEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        this.mTitleBar.setImmersive(isImmersive);
        this.mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        this.mTitleBar.setTitle(R.string.suggestions);
        this.mTitleBar.setTitleColor(Color.WHITE);
        this.mTitleBar.setDividerColor(Color.GRAY);

        this.mTitleBar.setLeftImageResource(R.drawable.ic_back);
        this.mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestionsActivity.this.finish();
            }
        });

        // The confirm image is added to the title bar's actions after the back arrow, and each tap
        // on it runs commitSuggestion.
        this.mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                commitSuggestion();
            }
        });
    }

    private void commitSuggestion(){
        // Trimming makes input of only spaces count as empty. For example, "   " triggers the same
        // toast as no input at all.
        if(mEditText.getText().toString().trim().equals("")){
            ToastUtils.showToast(this, getResources().getString(R.string.suggestions_empty));
        }
    }
}
