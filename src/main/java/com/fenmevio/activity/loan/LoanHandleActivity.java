/*
 * Screen for recording an audit decision on an overnight-money record. On creation it reads the
 * record id, org id and flow position from the launching intent, shows the stored user name as
 * signer, and fetches the org's user tree in the background. The two result buttons set submit to
 * 1 or 2. Outside flow position 6, choosing 1 reveals an approver row that opens
 * LoanSelectTreeActivity with the fetched tree, and onActivityResult stores the picked node. The
 * title-bar action validates the form and posts it as JSON. On a "true" reply it broadcasts,
 * closes the details screen and finishes.
 */
package com.fenmevio.activity.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.OvernightMoneyAuditModel;
import com.fenmevio.module.TreeModule;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隔夜钱处置Activity
 */

public class LoanHandleActivity extends BaseActivity {

    @Bind(R.id.loan_handle_change)
    Button mChange;
    @Bind(R.id.loan_handle_pass)
    Button mPass;
    @Bind(R.id.loan_handle_person)
    TextView mPerson;
    @Bind(R.id.loan_handle_et)
    EditText mEditText;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.undertakeDept)TextView undertakeDept;
    @Bind(R.id.undertakeDeptBtn)LinearLayout undertakeDeptBtn;

    /**
     * Recreated at each use; callbacks dismiss whichever instance was created last.
     */
    private WaitDialog mWaitDialog;
    /**
     * 0 means no result chosen yet, 1 comes from loan_handle_change and 2 from loan_handle_pass;
     * the value is sent as the audit status.
     */
    private int submit = 0;
    /**
     * Set only after the server accepts the audit; from then on the title-bar action sends
     * nothing.
     */
    private boolean isSubmit = false;
    private int mLoanId;
    private int orgId;
    private int flowUserId;  //所选审批人id
    private int flowPlace; //流程位置编号
    /**
     * Starts empty and is replaced when the org user request returns; the approver button checks
     * it for null before passing it on.
     */
    private List<TreeModule> mOtherList = new ArrayList<>();   //所有 list
    /**
     * Passed to the picker as the preselection and replaced by the picker's result.
     */
    private List<Node> mChoiceList = new ArrayList<>();    //选择过的 list


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_handle);
        // Binding must come first because initView writes mPerson, and initData must precede
        // initView because getUndertakeDept sends orgId.
        ButterKnife.bind(this);
        initData();
        initView();
        initTitleBar();
    }

    @Override
    protected void initView() {
        // Shows an empty signer when no user name is stored; that text is later sent as the
        // signature.
        String person = PreferencesUtils.getString(this, "usernameStr", "");
        mPerson.setText(person);
        // Asynchronous; until it returns, the approver picker opens with the empty initial list.
        getUndertakeDept();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra leaves the value 0, which is sent unchanged in requests.
        mLoanId = intent.getIntExtra("id", 0);
        orgId = intent.getIntExtra("orgId", 0);
        flowPlace = intent.getIntExtra("flowPlace", 0);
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

        mTitleBar.setTitle("审核信息");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                // Once isSubmit is true, a second tap is ignored, so an accepted audit is not
                // posted twice.
                if (!isSubmit) {
                    setMessage();
                }
            }
        });
    }

    @OnClick({R.id.undertakeDeptBtn, R.id.loan_handle_change, R.id.loan_handle_pass})
    public void onClick(View view)  {
        switch (view.getId()) {
            case R.id.undertakeDeptBtn:
                if (mOtherList != null){
                    Intent treeIntent = new Intent(this, LoanSelectTreeActivity.class);
                    // Both lists travel as Serializable extras, and "single" asks the picker for
                    // one choice; request code 1 is matched in onActivityResult.
                    treeIntent.putExtra("treeList", (Serializable) mOtherList);
                    treeIntent.putExtra("choiceList", (Serializable) mChoiceList);
                    treeIntent.putExtra("single",true);
                    startActivityForResult(treeIntent, 1);
                }
                break;
            case R.id.loan_handle_change:
                // Each result button disables itself and enables the other, so the disabled,
                // white-text button marks the current choice.
                submit = 1;
                mChange.setEnabled(false);
                mPass.setEnabled(true);
                mChange.setTextColor(getResources().getColor(R.color.white));
                mPass.setTextColor(getResources().getColor(R.color.black));
                // At flow position 6 the approver row stays hidden and setMessage skips the
                // approver check.
                if (flowPlace != 6){
                    mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
                    mWaitDialog.setWaitText(getString(R.string.wait_load));
                    mWaitDialog.show();
                    undertakeDeptBtn.setVisibility(View.VISIBLE);
                    mWaitDialog.dismiss();
                }

                break;
            case R.id.loan_handle_pass:
                submit = 2;
                mChange.setEnabled(true);
                mPass.setEnabled(false);
                mChange.setTextColor(getResources().getColor(R.color.black));
                mPass.setTextColor(getResources().getColor(R.color.white));
                mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
                mWaitDialog.setWaitText(getString(R.string.wait_load));
                mWaitDialog.show();
                // Hides the approver row, but flowUserId keeps any earlier pick and is still sent
                // with status 2.
                undertakeDeptBtn.setVisibility(View.GONE);
                mWaitDialog.dismiss();
                break;
        }
    }

    /**
     * 调用接口上传审核结果和意见
     */
    private void setMessage( ) {
        // Checks run in order, and the first failure shows a toast and sends nothing. The approver
        // is required only when submit is 1 and flowPlace is not 6; for example, at place 6 with
        // submit 1 and no approver, the request is still sent.
        if (mEditText.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "审核意见必须填写");
        } else if (submit == 0) {
            ToastUtils.showToast(this, "审核结果必须填写");
        }else if (flowPlace !=6&&submit == 1 && undertakeDept.getText().toString().trim().isEmpty()){
            ToastUtils.showToast(this, "审批人必须填写");
        } else {
            mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
            mWaitDialog.show();
            int userId = PreferencesUtils.getInt(this, "userId");
            final OvernightMoneyAuditModel auditModel = new OvernightMoneyAuditModel();
            auditModel.setAuditUserId(userId);
            auditModel.setSignature(mPerson.getText().toString());
            auditModel.setOvernightMoneyId(mLoanId);
            auditModel.setAuditIdea(mEditText.getText().toString());
            auditModel.setAuditStatus(submit);
            auditModel.setFlowUserId(flowUserId);
            Gson gson = new Gson();
            // The model is serialized by Gson and posted as a JSON body.
            String content = gson.toJson(auditModel);

            OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/overnightMoneyAudit/auditInsert.do", content, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    // Only a body of exactly "true" counts as accepted; any other body is reported
                    // as a failed submission.
                    if (result.equals(String.valueOf(true))) {
                        isSubmit = true;
                        if (submit == 1) {
                            ToastUtils.showToast(LoanHandleActivity.this, "审核成功");
                        } else if (submit == 2) {
                            ToastUtils.showToast(LoanHandleActivity.this, "打回成功");
                        }
                        Intent intent = new Intent();
                        // Broadcasts this action so listening screens can react to the new audit.
                        intent.setAction("com.activity.loan");
                        sendBroadcast(intent);
                        // Closes the details screen held in a static field of LoanDetailsActivity,
                        // so finishing here does not return the user to it.
                        LoanDetailsActivity.loanDetailsActivity.finish();
                        mWaitDialog.dismiss();
                        finish();
                    } else {
                        mWaitDialog.dismiss();
                        ToastUtils.showToast(LoanHandleActivity.this, "审核提交失败");
                    }
                }

                @Override
                public void onFail() {
                    // isSubmit stays false on failure, so the user can submit again.
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(LoanHandleActivity.this, "请求未执行");
                }
            });
        }
    }

    /**
     *  请求所有部门人员信息
     */
    private void getUndertakeDept() {
        int useId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();
        // orgId from the intent and userId from preferences go as form strings.
        params.put("orgId", String.valueOf(orgId));
        params.put("userId", String.valueOf(useId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgUserListOverMoneyApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // On failure nothing is assigned and the list keeps its previous value.
                mOtherList = parseString(result);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private List<TreeModule> parseString(String response){
        List<TreeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Malformed JSON prints the exception and returns the empty list; otherwise the list
            // Gson builds is returned.
            list = gson.fromJson(response, new TypeToken<List<TreeModule>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or absent data keeps the previous selection.
        if (resultCode==RESULT_OK  && data != null){
            boolean isSingle = data.getBooleanExtra("isSingle", false);
            // checkedList is read only when the picker reports single mode; otherwise mChoiceList
            // keeps its earlier content.
            if (isSingle){
                mChoiceList = (List<Node>) data.getSerializableExtra("checkedList");
            }
            switch (requestCode){
                case 1:
                    // Takes the first checked node: its name fills the approver row, and its
                    // getOrgid value becomes flowUserId, which is sent with the audit.
                    undertakeDept.setText(mChoiceList.get(0).getName());
                    flowUserId = mChoiceList.get(0).getOrgid();
                    break;
            }

        }
    }
}
