/*
 * Lets the logged-in user record an audit decision on one fund plan: two buttons pick the result,
 * an edit box holds the audit text, and the title bar's confirm action sends both. onCreate binds
 * the views, reads the plan id from the intent, shows the stored user name and builds the title
 * bar. On submit the values are packed into a MoneyPlanContentModel, serialized with Gson and
 * posted as JSON. A reply of exactly "true" broadcasts a refresh and closes both the details
 * screen and this one; any other reply or a failed request only dismisses the wait dialog and
 * shows a toast.
 */
package com.fenmevio.activity.bankroll;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MoneyPlanContentModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

/**
 * 与打回相关的界面
 * 说明：审核打回
 */
public class BankrollHandleActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.bankroll_handle_person)
    TextView mPerson;// 展示审核人的名字
    @Bind(R.id.bankroll_handle_et)
    EditText mEditText;
    @Bind(R.id.bankroll_handle_change)
    Button mChange;
    @Bind(R.id.bankroll_handle_pass)
    Button mPass;

    /**
     * Fund plan id from the intent's "id" extra; it is 0 when the extra is absent.
     */
    private int mBankrollId;
    private WaitDialog mWaitDialog;

    /**
     * Set to 0 by the change button and 1 by the pass button, and sent as the audit type; while it
     * is still -1, submitting is refused.
     */
    private int submit = -1;// -1 表示还没有选择审核结果

    /**
     * Set only after the server accepts the audit; once true, the title bar action does nothing,
     * so a finished audit cannot be sent again.
     */
    private boolean isSubmit = false;// 判断值是否已经提交了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankroll_handle);
        // Binding must come before initView and initTitleBar, which use mPerson and mTitleBar;
        // without it those fields would still be null.
        ButterKnife.bind(this);

        initData();
        initView();
        initTitleBar();
    }

    @Override
    protected void initView() {
        // Shows the name saved under "usernameStr", or an empty label if none was stored.
        String person = PreferencesUtils.getString(this, "usernameStr", "");
        mPerson.setText(person);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mBankrollId = intent.getIntExtra("id", 0);
    }

    /**
     * 设置标题
     */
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
        mTitleBar.setTitle("审核信息");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                if (!isSubmit) {
                    setMessage();
                }
            }
        });
    }

    @OnClick({R.id.bankroll_handle_change, R.id.bankroll_handle_pass})
    public void onClick(View view) {
        // Each choice disables its own button and re-enables the other, so only one button shows
        // white text at a time. Pressing the other button switches the choice; for example, change
        // and then pass leaves submit at 1.
        switch (view.getId()) {
            // 选择打回
            case R.id.bankroll_handle_change:
                submit = 0;
                mChange.setEnabled(false);
                mPass.setEnabled(true);

                mChange.setTextColor(getResources().getColor(R.color.white));
                mPass.setTextColor(getResources().getColor(R.color.black));
                break;
            // 选择通过
            case R.id.bankroll_handle_pass:
                submit = 1;
                mChange.setEnabled(true);
                mPass.setEnabled(false);

                mChange.setTextColor(getResources().getColor(R.color.black));
                mPass.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    // 提交审核信息
    private void setMessage() {
        // Blank or whitespace-only text is rejected first, then a missing choice; the dialog is
        // shown and the request sent only when both checks pass.
        if (mEditText.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "审核内容必须填写");
        } else if (submit == -1) {
            ToastUtils.showToast(this, "审核结果必须填写");
        } else {
            mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
            mWaitDialog.show();
            // 获取用户ID
            int userId = PreferencesUtils.getInt(BankrollHandleActivity.this, "userId");

            MoneyPlanContentModel moneyPlanContentModel = new MoneyPlanContentModel();
            moneyPlanContentModel.setAuditPeopleId(userId);//审核人ID
            moneyPlanContentModel.setMoneyPlanId(mBankrollId);// 资金计划ID
            // The text is sent as typed, including any surrounding whitespace that the emptiness
            // check trimmed away.
            moneyPlanContentModel.setAuditContent(mEditText.getText().toString());// 审核内容
            moneyPlanContentModel.setAuditType(submit);// 审核结果

            Gson gson = new Gson();
            String json = gson.toJson(moneyPlanContentModel);

            OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/moneyPlanContent/appInsert.do", json, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    // Success means the reply body is exactly the string "true"; any other body
                    // takes the else branch and leaves isSubmit false.
                    if (result.toString().equals(String.valueOf(true))) {
                        isSubmit = true;
                        if (submit == 0) {
                            ToastUtils.showToast(BankrollHandleActivity.this, "审核成功");
                        }
                        else if (submit == 1) {
                            ToastUtils.showToast(BankrollHandleActivity.this, "打回成功");
                        }
                        Intent intent = new Intent();
                        // Broadcasts the action "com.activity.bankroll" so that any receiver
                        // registered for it can react; this happens before either screen closes.
                        intent.setAction("com.activity.bankroll");
                        sendBroadcast(intent);
                        mWaitDialog.dismiss();
                        // Closes the details screen through its static instance and then finishes
                        // this one, taking the user back past both screens.
                        BankrollDetailsActivity.bankrollDetailsActivity.finish();
                        finish();
                    } else {
                        mWaitDialog.dismiss();
                        ToastUtils.showToast(BankrollHandleActivity.this, "请求异常");
                    }
                }

                @Override
                public void onFail() {
                    // isSubmit stays false on failure, so the confirm action can be tried again.
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(BankrollHandleActivity.this, "请求未执行");
                }
            });

        }
    }

}
