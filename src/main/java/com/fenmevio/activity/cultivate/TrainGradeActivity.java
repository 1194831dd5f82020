/*
 * Provides the screen for entering one trainee's score. It expects a TrainSignModule in the
 * launching Intent, shows that person's name and any existing score, and on commit posts the typed
 * score with the record id. Control runs from the commit click through commitGradeNetwork to
 * goSignPage, which returns RESULT_OK and closes only when the server answers true. ButterKnife
 * must bind the views in onCreate before initData touches them.
 */
package com.fenmevio.activity.cultivate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.TrainSignModule;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 成绩录入
 */
public class TrainGradeActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.name)
    TextView mTvName;
    @Bind(R.id.grade)
    EditText mEtGrade;
    @Bind(R.id.commit)
    Button mCommitBtn;

    private TrainSignModule module;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traingrade);
        ButterKnife.bind(this);

        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("成绩录入");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        // Precondition: the caller must put a TrainSignModule under the key trainSignModel,
        // because every later step reads this field, including the testId sent with the request.
        module = (TrainSignModule) getIntent().getSerializableExtra("trainSignModel");

        mTvName.setText(module.getWorkUserName());

        // A missing score shows a prompt hint, so the field starts empty. An existing score is
        // shown in its string form, e.g. 85 becomes "85".
        if (module.getScore() == null) {
            mEtGrade.setHint("输入成绩");
        } else {
            mEtGrade.setText(module.getScore() + "");
        }
    }

    @OnClick({R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                commitGradeNetwork();
                break;
        }
    }

    private void commitGradeNetwork() {
        // Input is trimmed, so whitespace alone counts as empty. Any other text, not only numbers,
        // is sent as the score, e.g. " 85 " is sent as "85".
        String grade = mEtGrade.getText().toString().trim();
        if (grade.isEmpty()) {
            ToastUtils.showToast(this, "成绩不能为空");
        } else {
            mWaitDialog = new WaitDialog(TrainGradeActivity.this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
            mWaitDialog.show();

            Map<String, String> params = new HashMap<>();
            params.put("testId", module.getId() + "");
            params.put("score", grade);

            OkHttpUtils.getInstance()
                    .okHttpPost("http://203.0.113.10:8914/imp/trainTestResult/inputScoreByApp.do", params, new RequestCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            mWaitDialog.dismiss();
                            goSignPage(result);
                        }

                        @Override
                        public void onFail() {
                            mWaitDialog.dismiss();
                            ToastUtils.showToast(TrainGradeActivity.this, getString(R.string.network_fail));
                        }
                    });
        }
    }

    private void goSignPage(String result) {
        // parseBoolean yields true only for the text true in any letter case. Any other reply,
        // such as 1 or a JSON body, is treated as a failure, and the screen stays open with a
        // toast.
        boolean success = Boolean.parseBoolean(result);
        if (success) {
            Intent intent = new Intent(this, TrainSignActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, "提交成绩失败");
        }
    }
}
