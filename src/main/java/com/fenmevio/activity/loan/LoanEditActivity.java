/*
 * Edits an existing loan approval form: loads the record by id, fills the form, lets the user pick
 * an approver and posts the changed record back as JSON. onCreate binds the views, then initData
 * starts the detail request. When that request succeeds, initView fills the fields and attaches
 * the amount watcher, and getUndertakeDept fetches the approver list. Clicking the approver row
 * sends that list to LoanSelectTreeActivity, and onActivityResult stores the chosen name and id.
 * The title bar's confirm action runs setMessage, which validates, builds the model and submits
 * it. On success it broadcasts "com.activity.loan" and closes both this screen and the details
 * screen.
 */
package com.fenmevio.activity.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.fenmevio.module.OvernightMoneyModel;
import com.fenmevio.module.TreeModule;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.NumberTools;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 借款审批表编辑
 */
public class LoanEditActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.saveNo)
    TextView saveNo;
    @Bind(R.id.orgName)
    TextView orgName;
    @Bind(R.id.applyMoney)
    EditText applyMoney;
    @Bind(R.id.signature)
    TextView signature;
    @Bind(R.id.applyMoneyCase)
    TextView applyMoneyCase;
    @Bind(R.id.applyCause)
    EditText applyCause;
    @Bind(R.id.applyDirection)
    EditText applyDirection;
    @Bind(R.id.approvedMoney)
    TextView approvedMoney;
    @Bind(R.id.issueMoneySum)
    EditText issueMoneySum;
    @Bind(R.id.undertakeDeptBtn)
    LinearLayout undertakeDeptBtn;
    @Bind(R.id.undertakeDept)
    TextView undertakeDept;
    /**
     * Taken from the "id" extra, defaulting to 0; it is sent both for the detail lookup and as the
     * id of the updated record.
     */
    private int mLoanId;         //申请id
    private WaitDialog mWaitDialog;
    /**
     * Holds the loaded record; it stays null until the detail request parses, and setMessage reads
     * its borrow month from it.
     */
    private OvernightMoneyModel moneyModel;

    /**
     * Filled asynchronously by getUndertakeDept, so it stays empty until that request answers.
     */
    private List<TreeModule> mOtherList = new ArrayList<>();      //其他列表   一维列表
    /**
     * Replaced by the result activity's "checkedList" only when it reports a single selection; it
     * is also passed back out as "choiceList" so the picker can show the current choice.
     */
    private List<Node> mChoiceList = new ArrayList<>();       //选中的列表
    private int orgId;                      //部门编号（用于获取审批人员列表）
    /**
     * Set only in onActivityResult, from the chosen node's getOrgid; until then it is 0.
     */
    private int flowUserId;                 //审批人ID

    /**
     * Becomes true only after a successful update, so a later tap on the confirm action does
     * nothing.
     */
    private boolean isSubmit = false;       //防止二次提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning keeps the focused field visible above the soft keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_loan_edit);
        // Must run after setContentView and before initData and initTitleBar, because both go on
        // to use the bound fields.
        ButterKnife.bind(this);
        initData();
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        //设置充满导航栏
        mTitleBar.setImmersive(isImmersive);
        //设置标题栏颜色
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        //设置标题
        mTitleBar.setTitle("借款审批表编辑");
        mTitleBar.setTitleColor(Color.WHITE);
        //左边返回按钮
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束当前activity
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);


        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                // The flag blocks only repeat submits after a success; while a request is in
                // flight, the wait dialog is what covers the screen.
                if (!isSubmit) {
                    //提交申请
                    setMessage();
                }
            }
        });
    }

    /**
     * Checks the required fields in a fixed order and shows the first failure only; for example,
     * an amount of "  " fails as empty after trim. The approver check relies on undertakeDept,
     * which only onActivityResult fills.
     */
    private void setMessage() {
        if (applyMoney.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(LoanEditActivity.this, "申请金额必须填写");
        } else if (applyCause.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(LoanEditActivity.this, "申请原因必须填写");
        } else if (applyDirection.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(LoanEditActivity.this, "资金流向必须填写");
        } else if (issueMoneySum.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(LoanEditActivity.this, "累计拨付暂借款金额必须填写");
        } else if (undertakeDept.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(LoanEditActivity.this, "审批人必须填写");
        } else {
            //显示加载对话框
            mWaitDialog = new WaitDialog(LoanEditActivity.this, R.style.loading_dialog);
            mWaitDialog.setWaitText(getString(R.string.wait_load));
            mWaitDialog.show();

            //申请人id
            int userId = PreferencesUtils.getInt(LoanEditActivity.this, "userId");
            //申请人姓名
            String usetName = PreferencesUtils.getString(LoanEditActivity.this, "usernameStr");

            //封装对象
            OvernightMoneyModel mOvernightMoneyModel = new OvernightMoneyModel();
            // The loaded record's id is reused so the server updates that record rather than
            // creating a new one.
            mOvernightMoneyModel.setId(mLoanId);
            BigDecimal bigDecimalApplyMoney;
            BigDecimal bigDecimalIssueMoneySum;
            // Empty strings were already rejected, so only malformed text reaches the catch:
            // "12.50" becomes 12.50, while "12a" throws, closes the dialog and stops before any
            // request is sent.
            try {
                bigDecimalApplyMoney = new BigDecimal(applyMoney.getText().toString().trim());
                bigDecimalIssueMoneySum = new BigDecimal(issueMoneySum.getText().toString().trim());
            } catch (NumberFormatException e) {
                mWaitDialog.dismiss();
                ToastUtils.showToast(LoanEditActivity.this, "金额格式不正确");
                return;
            }
            mOvernightMoneyModel.setApplyMoney(bigDecimalApplyMoney);
            // The uppercase text is taken from the display that the amount watcher keeps in step,
            // so it is not recomputed here.
            mOvernightMoneyModel.setApplyMoneyCase(applyMoneyCase.getText().toString());
            mOvernightMoneyModel.setApplyCause(applyCause.getText().toString());
            mOvernightMoneyModel.setApplyDirection(applyDirection.getText().toString());

            mOvernightMoneyModel.setIssueMoneySum(bigDecimalIssueMoneySum);
            mOvernightMoneyModel.setFlowUserId(flowUserId);
            mOvernightMoneyModel.setUserId(userId);
            mOvernightMoneyModel.setUserName(usetName);
            // Borrow month is not editable on this screen and is copied unchanged from the loaded
            // record.
            mOvernightMoneyModel.setBorrowMonth(moneyModel.getBorrowMonth());

            Gson mGson = new Gson();
            String jsonParameters = mGson.toJson(mOvernightMoneyModel);

            // Posts the whole model as JSON, and the raw response body decides the outcome.
            OkHttpUtils.getInstance().okHttpPostJson("http://203.0.113.10:8914/imp/overnightMoney/appUpdate.do", jsonParameters, new RequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    // Only a body that is exactly "true" counts as success; any other answer
                    // closes the wait dialog and shows a failure message.
                    if (String.valueOf(true).equals(result)) {
                        // Setting the flag before finishing keeps the confirm action inert if
                        // another tap arrives before the activity closes.
                        isSubmit = true;
                        ToastUtils.showToast(LoanEditActivity.this, "提交成功");
                        Intent intent = new Intent();
                        intent.setAction("com.activity.loan");
                        sendBroadcast(intent);
                        // Closes the details screen through its static reference, so that after
                        // this screen finishes the user does not return to stale details.
                        LoanDetailsActivity.loanDetailsActivity.finish();
                        mWaitDialog.dismiss();
                        finish();
                    } else {
                        mWaitDialog.dismiss();
                        ToastUtils.showToast(LoanEditActivity.this, "提交失败");
                    }
                }

                @Override
                public void onFail() {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(LoanEditActivity.this, "请求未执行");
                }
            });

        }
    }


    @Override
    protected void initData() {
        //获取申请id和orgId
        Intent intent = getIntent();
        // Both extras default to 0 when absent, and those zeros are then sent as request
        // parameters.
        mLoanId = intent.getIntExtra("id", 0);
        orgId = intent.getIntExtra("orgId", 0);
        getLoanEditNetwork();
    }

    /**
     * Shows a wait dialog and fetches the record by mLoanId; the callback either fills the form or
     * reports failure, and dismisses the dialog in every branch.
     */
    private void getLoanEditNetwork() {
        //显示加载对话框
        mWaitDialog = new WaitDialog(LoanEditActivity.this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mLoanId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/overnightMoney/appSelectById.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null result means parsing failed, so initView is skipped, the fields stay
                // empty and the approver list is never requested.
                moneyModel = parseJson(result);
                if (moneyModel == null) {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(LoanEditActivity.this, "数据加载失败");
                    return;
                }
                initView();
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(LoanEditActivity.this, getString(R.string.network_fail));
                mWaitDialog.dismiss();
            }
        });

    }

    /**
     * Malformed JSON or an empty body gives back null.
     */
    private OvernightMoneyModel parseJson(String result) {
        // The fresh model is replaced by whatever Gson returns, so it only matters as the initial
        // value before the try block.
        OvernightMoneyModel mOvernightMoneyModel = new OvernightMoneyModel();
        Gson mGson = new Gson();
        try {
            mOvernightMoneyModel = mGson.fromJson(result, OvernightMoneyModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return mOvernightMoneyModel;
    }

    @Override
    protected void initView() {

        // Each field falls back to an empty string when the server omits it; numeric values are
        // shown through their toString form.
        saveNo.setText(moneyModel.getSaveNo() != null ? moneyModel.getSaveNo().toString() : "");
        orgName.setText(moneyModel.getOrgName() != null ? moneyModel.getOrgName() : "");
        applyMoney.setText(moneyModel.getApplyMoney() != null ? moneyModel.getApplyMoney().toString() : "");
        applyMoneyCase.setText(moneyModel.getApplyMoneyCase() != null ? moneyModel.getApplyMoneyCase() : "");
        applyCause.setText(moneyModel.getApplyCause() != null ? moneyModel.getApplyCause() : "");
        applyDirection.setText(moneyModel.getApplyDirection() != null ? moneyModel.getApplyDirection() : "");
        approvedMoney.setText(moneyModel.getApprovedMoney() != null ? moneyModel.getApprovedMoney().toString() : "");
        issueMoneySum.setText(moneyModel.getIssueMoneySum() != null ? moneyModel.getIssueMoneySum().toString() : "");

        // Added after the fields are filled, so loading the stored amount does not trigger a
        // conversion; only later edits refresh the uppercase text.
        applyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the amount is cleared, the uppercase text keeps its last value.
                if (!TextUtils.isEmpty(applyMoney.getText())) {
                    try {
                        // For example, typing "1000" passes 1000.0 to NumberTools.change and shows
                        // its result, while a lone "-" or "." throws and is ignored.
                        double moneyLetter = Double.parseDouble(applyMoney.getText().toString());
                        String moneyBig = NumberTools.change(moneyLetter);
                        applyMoneyCase.setText(moneyBig);
                    } catch (NumberFormatException e) {
                        // Text that is not yet a number keeps the previous uppercase text.
                    }
                }
            }
        });
        // The approver list is requested only after the detail record has loaded successfully.
        getUndertakeDept();
    }

    /**
     * Sends the department id from the intent and the stored user id. The result replaces
     * mOtherList, and a failure leaves the previous list untouched.
     */
    private void getUndertakeDept() {
        int useId = PreferencesUtils.getInt(LoanEditActivity.this, "userId");
        //获取一维列表
        Map<String, String> params = new HashMap<>();
        params.put("orgId", String.valueOf(orgId));
        params.put("userId", String.valueOf(useId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgUserListOverMoneyApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mOtherList = parseString(result);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * On malformed JSON it returns the empty list it started with; if Gson returns null instead,
     * mOtherList becomes null and onClick then ignores taps on the approver row.
     */
    private List<TreeModule> parseString(String result) {
        List<TreeModule> list = new ArrayList<>();
        Gson mGson = new Gson();
        try {
            list = mGson.fromJson(result, new TypeToken<List<TreeModule>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or one that returns no data leaves the current approver as it is.
        if (resultCode == RESULT_OK && data != null) {
            boolean isSingle = data.getBooleanExtra("isSingle", false);
            if (isSingle) {
                mChoiceList = (List<Node>) data.getSerializableExtra("checkedList");
            }
            switch (requestCode) {
                // Request code 1 is the code that onClick uses to start the approver picker.
                case 1:
                    undertakeDept.setText(mChoiceList.get(0).getName());
                    // The first chosen node supplies both the displayed name and the id that
                    // setMessage sends as flowUserId.
                    flowUserId = mChoiceList.get(0).getOrgid();
                    break;
            }
        }
    }

    /**
     * Opens the single-select approver picker with the fetched list; before the list arrives, it
     * opens with an empty list.
     */
    @OnClick(R.id.undertakeDeptBtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.undertakeDeptBtn:

                if (mOtherList != null) {
                    Intent intent = new Intent(LoanEditActivity.this, LoanSelectTreeActivity.class);
                    intent.putExtra("treeList", (Serializable) mOtherList);
                    // The current selection goes along so the picker can start from it, and
                    // "single" asks it to allow only one choice.
                    intent.putExtra("choiceList", (Serializable) mChoiceList);
                    intent.putExtra("single", true);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

}
