/*
 * Shows one loan application with its approval trail and offers edit and review actions to the
 * right user. initData reads the loan and organisation ids from the Intent and posts the id to a
 * details endpoint. A parsed OvernightMoneyModel triggers a second post for the audit records, and
 * initView fills the text fields only after both requests succeed. getSiger maps audit records by
 * list position onto the signature and five approval rows, and getLoanPower adds title-bar actions
 * from stored permission flags and the current user id. moneyModel, auditModelList, mLoanId and
 * orgId carry state between these steps.
 */
package com.fenmevio.activity.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.OvernightMoneyAuditModel;
import com.fenmevio.module.OvernightMoneyModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanDetailsActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.saveNo)
    TextView saveNo;//委托书编号
    @Bind(R.id.orgName)
    TextView orgName;//借支组织名称
    @Bind(R.id.applyMoney)
    TextView applyMoney;//申请金额
    @Bind(R.id.signature)
    TextView signature;//签名
    @Bind(R.id.applyMoneyCase)
    TextView applyMoneyCase;//申请金额大写
    @Bind(R.id.applyCause)
    TextView applyCause;//申请过夜款代办事由
    @Bind(R.id.applyDirection)
    TextView applyDirection;//借款用途
    @Bind(R.id.approvedMoney)
    TextView approvedMoney;//批准金额
    @Bind(R.id.issueMoneySum)
    TextView issueMoneySum;//实付金额
    /**
     * These row layouts wrap the approval opinions. getSiger makes a row visible only when an
     * audit record exists for its position; otherwise the row keeps whatever visibility the layout
     * gives it.
     */
    @Bind(R.id.linear_auditIdea_gcb)
    LinearLayout linearAuditIdea_gcb;
    @Bind(R.id.auditIdea_gcb)
    TextView auditIdea_gcb;//港城部-审批意见
    @Bind(R.id.linear_auditIdea_htb)
    LinearLayout linearAuditIdea_htb;
    @Bind(R.id.auditIdea_htb)
    TextView auditIdea_htb;
    @Bind(R.id.linear_auditIdea_zg)
    LinearLayout linear_auditIdea_zg;
    @Bind(R.id.auditIdea_zg)
    TextView auditIdea_zg;
    @Bind(R.id.linear_auditIdea_cwb)
    LinearLayout linearAuditIdea_cwb;
    @Bind(R.id.auditIdea_cwb)
    TextView auditIdea_cwb;
    @Bind(R.id.linear_auditIdea_jl)
    LinearLayout linearAuditIdea_jl;
    @Bind(R.id.auditIdea_jl)
    TextView auditIdea_jl;

    /**
     * Created anew for each details request and dismissed by either callback of that request.
     */
    private WaitDialog mWaitDialog;
    /**
     * Filled by the audit request and read by getSiger; it stays null until that request succeeds.
     */
    private List<OvernightMoneyAuditModel> auditModelList;
    private OvernightMoneyModel moneyModel;
    /**
     * Both ids come from the Intent extras and are forwarded unchanged to the edit and review
     * screens.
     */
    private int mLoanId;
    private int orgId;
    /**
     * Static handle to the instance whose details have loaded; it is assigned in initView, not in
     * onCreate.
     */
    public static LoanDetailsActivity loanDetailsActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_details);
        // Binding must follow setContentView so that the looked-up views exist in the inflated
        // layout. It must also precede initData, because that method's callbacks write to the
        // bound views.
        ButterKnife.bind(this);
        initData();
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only when this exact instance is finishing. During a recreation
        // isFinishing is false and the reference is left unchanged, and a newer instance that has
        // already replaced it keeps its own value.
        if (isFinishing() && loanDetailsActivity == this) {
            loanDetailsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("借款审批表详情");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which is still sent to the server as the id "0".
        mLoanId = intent.getIntExtra("id", 0);
        orgId = intent.getIntExtra("orgId", 0);
        getLoanDetailNetwork();
    }

    private void getLoanDetailNetwork() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(mLoanId));
        // This is the first step of the chain. The details response is parsed, and only a non-null
        // model starts the audit request. The wait dialog is dismissed after success or failure of
        // this first request only.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/overnightMoney/appSelectById.do", params, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                moneyModel = parseJson(result);
                if (moneyModel != null) {
                    getLoanAuditor();
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(LoanDetailsActivity.this, getString(R.string.network_fail));
                mWaitDialog.dismiss();
            }
        });
    }

    /**
     * Returns null on malformed JSON so that the caller stops the chain. The pre-built model is
     * replaced by whatever Gson yields.
     */
    private OvernightMoneyModel parseJson(String result) {
        OvernightMoneyModel model = new OvernightMoneyModel();
        Gson gson = new Gson();
        try {
            model = gson.fromJson(result, OvernightMoneyModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return model;
    }

    private void getLoanAuditor() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("overnightMoneyId", String.valueOf(mLoanId));

        // This request runs without its own wait dialog. A failure shows the network toast and
        // leaves the fields empty, since initView is never reached.
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/overnightMoneyAudit/appSelectByOverId.do", param, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                auditModelList = parseAuditJson(result);
                // initView runs whenever the details model is present, even if the audit list is
                // empty, so the main fields still appear without any approval rows.
                if (moneyModel != null) {
                    initView();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(LoanDetailsActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * On malformed JSON the exception is swallowed and the initial empty list is returned.
     * getSiger then shows no audit rows but still reaches getLoanPower.
     */
    private List<OvernightMoneyAuditModel> parseAuditJson(String result) {
        List<OvernightMoneyAuditModel> model = new ArrayList<OvernightMoneyAuditModel>();
        Gson gson = new Gson();
        try {
            model = gson.fromJson(result, new TypeToken<List<OvernightMoneyAuditModel>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    protected void initView() {
        // Set only after both requests have succeeded.
        loanDetailsActivity = LoanDetailsActivity.this;
        // Each field falls back to an empty string when the model value is null. Non-string values
        // such as the amounts are shown through toString.
        saveNo.setText(moneyModel.getSaveNo() != null ? moneyModel.getSaveNo().toString() : "");
        orgName.setText(moneyModel.getOrgName() != null ? moneyModel.getOrgName() : "");
        applyMoney.setText(moneyModel.getApplyMoney() != null ? moneyModel.getApplyMoney().toString() : "");
        applyMoneyCase.setText(moneyModel.getApplyMoneyCase() != null ? moneyModel.getApplyMoneyCase() : "");
        applyCause.setText(moneyModel.getApplyCause() != null ? moneyModel.getApplyCause() : "");
        applyDirection.setText(moneyModel.getApplyDirection() != null ? moneyModel.getApplyDirection() : "");
        approvedMoney.setText(moneyModel.getApprovedMoney() != null ? moneyModel.getApprovedMoney().toString() : "");
        issueMoneySum.setText(moneyModel.getIssueMoneySum() != null ? moneyModel.getIssueMoneySum().toString() : "");

        getSiger();
    }

    /**
     * Audit records are read by position. Index 0 supplies the applicant signature, and indices 1
     * to 5 fill the gcb, htb, zg, cwb and jl rows in that order. For example, a list of three
     * records sets the signature and reveals only the gcb and htb rows, leaving the other three
     * untouched. The permission step runs only when the list is non-null.
     */
    private void getSiger() {
        if (auditModelList != null) {
            // 用户提交,签名
            if (auditModelList.size() > 0) {
                OvernightMoneyAuditModel auditModel = auditModelList.get(0);
                signature.setText(auditModel.getSignature() != null ? auditModel.getSignature() : "");
            }
            // 港城部
            if (auditModelList.size() > 1) {
                OvernightMoneyAuditModel auditModel = auditModelList.get(1);
                // Rows are only ever switched to VISIBLE here and are never hidden again.
                linearAuditIdea_gcb.setVisibility(View.VISIBLE);
                auditIdea_gcb.setText(auditModel.getAuditIdea() != null ? auditModel.getAuditIdea() : "");
            }
            // 海投部
            if (auditModelList.size() > 2) {
                OvernightMoneyAuditModel auditModel = auditModelList.get(2);
                linearAuditIdea_htb.setVisibility(View.VISIBLE);
                auditIdea_htb.setText(auditModel.getAuditIdea() != null ? auditModel.getAuditIdea() : "");
            }
            // 赠股部门
            if (auditModelList.size() > 3) {
                OvernightMoneyAuditModel auditModel = auditModelList.get(3);
                linear_auditIdea_zg.setVisibility(View.VISIBLE);
                auditIdea_zg.setText(auditModel.getAuditIdea() != null ? auditModel.getAuditIdea() : "");
            }
            // 财务部
            if (auditModelList.size() > 4) {
                OvernightMoneyAuditModel auditModel = auditModelList.get(4);
                linearAuditIdea_cwb.setVisibility(View.VISIBLE);
                auditIdea_cwb.setText(auditModel.getAuditIdea() != null ? auditModel.getAuditIdea() : "");
            }
            // 经理
            if (auditModelList.size() > 5) {
                OvernightMoneyAuditModel auditModel = auditModelList.get(5);
                linearAuditIdea_jl.setVisibility(View.VISIBLE);
                auditIdea_jl.setText(auditModel.getAuditIdea() != null ? auditModel.getAuditIdea() : "");
            }
            getLoanPower();
        }
    }

    private void getLoanPower() {
        // Both permission flags come from stored preferences, as does the current user id that is
        // compared against the model's flowUserId.
        boolean submit = PreferencesUtils.getBoolean(this, "overnightmoneysubmin");
        boolean back = PreferencesUtils.getBoolean(this, "overnightmoneyback");

        // Captured as a final local so that the review action's anonymous class can pass it on.
        final Integer flowPlace = moneyModel.getFlowPlace();
        int flowUserId = moneyModel.getFlowUserId();
        int userId = PreferencesUtils.getInt(this, "userId");
        if (submit) {
            // Edit is offered only to the user who currently holds the flow, only with the submit
            // flag set, and only at flowPlace 0.
            if (flowUserId == userId && moneyModel.getFlowPlace() == 0) {
                mTitleBar.setActionTextColor(Color.WHITE);
                mTitleBar.addAction(new TitleBar.TextAction("编辑") {
                    @Override
                    public void performAction(View view) {
                        Intent intent = new Intent(LoanDetailsActivity.this, LoanEditActivity.class);
                        intent.putExtra("id", mLoanId);
                        intent.putExtra("orgId", orgId);
                        startActivity(intent);
                    }
                });
            }

        }

        // Review needs both flags and the same user match but ignores flowPlace. At flowPlace 0, a
        // user with both flags therefore gets both the Edit and Review actions. A user with only
        // the submit flag at a later place gets no action.
        if (submit && back) {
            if (flowUserId == userId) {
                mTitleBar.setActionTextColor(Color.WHITE);
                mTitleBar.addAction(new TitleBar.TextAction("审核") {
                    @Override
                    public void performAction(View view) {
                        Intent intent = new Intent(LoanDetailsActivity.this, LoanHandleActivity.class);
                        intent.putExtra("id", mLoanId);
                        intent.putExtra("orgId", orgId);
                        // The review screen receives the flow position captured when the details
                        // loaded, not a freshly fetched value.
                        intent.putExtra("flowPlace", flowPlace);
                        startActivity(intent);
                    }
                });
            }
        }
    }

}
