/*
 * Shows one document-routing record passed in the launching intent, lets the signed-in user fill
 * in the part that belongs to their step, and posts it back to the server. onCreate binds the
 * views, then initView reads the record and organisation id and requests the organisation's user
 * list. initData fills the form only when that request succeeds, because id2Name needs the list to
 * turn stored ids into names. The record's loginStep and currStep decide, through
 * ctrlReadWriteByFlag, which inputs are editable, and the same step number picks which checks
 * commit runs and which fields it sends. Picker buttons open FileBrowseSelectTreeActivity with one
 * request code per field, and onActivityResult stores the chosen ids that commit later reads.
 */
package com.fenmevio.activity.filebrowse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.FileBrowseModule;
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
 * Overrides the initTitleBar, initView and initData hooks of BaseActivity and uses the inherited
 * isImmersive flag. This class calls the hooks itself, from onCreate and from the network
 * callback.
 */
public class FileBrowseDetailsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.receivedDate)
    TextView mTvReceiveDate; //收文日期
    @Bind(R.id.num)
    TextView mTvNum; //编号
    @Bind(R.id.unifiedNum)
    TextView mTvUnifiedNum; //统一编号
    @Bind(R.id.suggestions)
    TextView mTvSuggestions; //本办意见
    @Bind(R.id.firstLeader)
    TextView mTvFirstLeader; //首长阅示
    @Bind(R.id.instructions)
    EditText mEtInstructions; //首长填写批示内容
    @Bind(R.id.secondLeaderBtn)
    LinearLayout mSecondLeaderBtn; // 选择执行领导
    @Bind(R.id.secondLeader)
    TextView mTvSecondLeader;
    @Bind(R.id.undertakeDeptBtn)
    LinearLayout mUndertakeBtn; //选择承办部门
    @Bind(R.id.undertakeDept)
    TextView mTvUndertake;
    @Bind(R.id.undertakeDeptSuggest)
    EditText mEtUndertakeSuggest; //填写承办部门意见
    @Bind(R.id.undertakePersonBtn)
    LinearLayout mUndertakePersonBtn; //选择承办人
    @Bind(R.id.undertakePerson)
    TextView mTvUndertakePerson;
    @Bind(R.id.undertakePersonSuggest)
    EditText mEtUndertakePersonSuggest; //填写承办人意见
    @Bind(R.id.readDeptBtn)
    LinearLayout mReadBtn; // 选择传阅部门
    @Bind(R.id.readDept)
    TextView mTvRead;
    @Bind(R.id.readSuggestMark)
    TextView mTvSuggestMark; //传阅批示
    @Bind(R.id.readSuggest)
    EditText mEtReadSuggest; //填写传阅批示
    @Bind(R.id.dealBtn)
    LinearLayout mDealBtn;
    @Bind(R.id.deal)
    TextView mTvDeal;
    @Bind(R.id.dealResult)
    EditText mEtDealResult; //填写处理结果
    @Bind(R.id.instructions_btn)
    Button mInstructionsBtn;
    @Bind(R.id.read_btn)
    Button mInstructionsReadBtn;
    @Bind(R.id.fileBrowse)
    LinearLayout mFileBrowseBtn;
    @Bind(R.id.fileName)
    TextView mTvFileName;
    @Bind(R.id.secondImg)
    ImageView mSecondImg; //首长批示item图标
    @Bind(R.id.undertakeImg)
    ImageView mUndertakeImg; //承办部门item图标
    @Bind(R.id.readImg)
    ImageView mReadImg; //传阅item图标
    @Bind(R.id.undertakePersonImg)
    ImageView mUndertakePersonImg; //承办人item图标
    @Bind(R.id.dealImg)
    ImageView mDealImg; //处理结果item图标
    @Bind(R.id.rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.normal)
    RadioButton mNormalRb;
    @Bind(R.id.sample)
    RadioButton mSimpleRb;
    @Bind(R.id.undertake_Linear)
    LinearLayout mUndertakeLinear;
    @Bind(R.id.undertakePerson_Linear)
    LinearLayout mUndertakePersonLinear;

    /**
     * The record being shown. It is set once in initView from the intent and never replaced;
     * commit copies its identifying fields and falls back to its values when nothing new was
     * picked.
     */
    private FileBrowseModule mModule;
    /**
     * Organisation members from the server. id2Name searches it by id, and every picker receives
     * it as its tree. It starts empty, so id2Name finds no names if the fetch fails.
     */
    private List<TreeModule> mOtherList = new ArrayList<>();
    /**
     * Last result of any single-choice picker. Request codes 1, 2, 4 and 5 all read and overwrite
     * this one list, so each of those pickers opens with whatever was last chosen in any of them.
     */
    private List<Node> mChoiceList = new ArrayList<>();
    /**
     * Only request code 3 fills this list, and ListId2String turns it into mReadIds.
     */
    private List<Node> mMultipleChoice = new ArrayList<>(); //传阅用的多选列表
    /**
     * Null until request 5 returns; while it is null, commit sends the record's stored handler id.
     */
    private String mDealIds; // 处理结果人id
    /**
     * Null until request 1 returns. commit then falls back to the record's value and skips the
     * leader-versus-circulation duplicate check.
     */
    private String mSecondIds; //执行领导Id
    /**
     * 0 means nothing was picked. commit then keeps the record's value and skips the duplicate
     * check against mReadIds.
     */
    private int mUnderTakeId; //承办部门Id
    /**
     * 0 means nothing was picked, and commit keeps the record's stored undertake person.
     */
    private int mUndertakePersonId; //承办人id
    /**
     * Replaced by a new dialog before each request. The callbacks dismiss whichever dialog this
     * field holds when they run.
     */
    private WaitDialog mWaitDialog;
    /**
     * Sent with the user-list request; it is 0 when the intent does not carry the extra.
     */
    private int orgId;
    /**
     * Stays -1 until initData sets it from the record, using 0 when the record has no value. Only
     * 1 to 5 select a branch in ctrlReadWriteByFlag and commit.
     */
    private int loginStep = -1; //当前登陆者所处流程环节
    /**
     * Set only by a successful readNetwork. Both back paths then finish with RESULT_OK.
     */
    private boolean mIsBackRefresh; //标记返回时是否刷新
    /**
     * Comma-joined org ids from the last multi-select pick, for example "5,12". An empty string
     * means nothing new to append in commit.
     */
    private String mReadIds = ""; //传阅单位id集合
    /**
     * Together with the record's checked flag, this decides whether the read-confirm button is
     * shown.
     */
    private boolean isSpreadType; //传阅标志


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout. Both must come before initTitleBar and initView, which use the bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filebrowsedetails);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("公文处理");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        // The title-bar back arrow mirrors onKeyDown: it returns RESULT_OK only after a read mark
        // succeeded, and otherwise finishes with the default result.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsBackRefresh) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Reads only the record and org id here; the form is filled later by initData, once the
        // user list arrives.
        Intent intent = getIntent();
        // initData uses this record without a null check, so the launcher must put a
        // FileBrowseModule under "fileBrowse".
        mModule = (FileBrowseModule) intent.getSerializableExtra("fileBrowse");
        orgId = intent.getIntExtra("orgId", 0);
        getTreeNetWork();

    }


    //获取树形结构数据
    private void getTreeNetWork() {
        // Shows a wait dialog while the user list for orgId is posted. onSuccess parses the list
        // and then runs initData, so after a network failure the form stays blank.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orgId", "" + orgId);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/org/selectOrgUserListByOrgIdForAPP.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // On a parse error the assignment never happens and the previous list, empty at
                // first, is kept. The null check below covers Gson returning null, as it does for
                // empty input.
                try {
                    FileBrowseDetailsActivity.this.mOtherList = FileBrowseDetailsActivity.this.parseJson(result);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (mOtherList == null) {
                    mOtherList = new ArrayList<>();
                }
                // Runs even when parsing failed; id2Name then finds no names, and the name fields
                // stay empty.
                initData();
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(FileBrowseDetailsActivity.this, FileBrowseDetailsActivity.this.getString(R.string.network_fail));
            }
        });
    }

    //传进id转成name显示
    private String id2Name(String id) {
        // Splits a comma list of ids such as "3,7" and, for each id, scans mOtherList, appending
        // the name of every entry with that id followed by two spaces. With 3 named A and 7 named
        // B the result is "A  B  ". Ids with no match add nothing, and non-numeric ids are
        // skipped.
        String[] ids;
        String names = "";
        // Returns the empty string at once; callers pass "" when the record's id field is null.
        if (id.isEmpty()) {
            return names;
        }
        if (id.contains(",")) {
            ids = id.split(",");
        } else {
            ids = new String[]{id};
        }
        for (String str : ids) {
            for (TreeModule treeModule : mOtherList) {
                // parseInt runs once per list entry, so a bad id prints one stack trace for each
                // entry and matches nothing.
                try {
                    if (Integer.parseInt(str) == treeModule.getId()) {
                        names = names + treeModule.getName() + "  ";
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return names;
    }

    @Override
    protected void initData() {
        mTvReceiveDate.setText(mModule.getRecieveDate());
        mTvNum.setText(mModule.getDocSeq());
        mTvUnifiedNum.setText(mModule.getDocTolSeq());
        mTvFileName.setText(mModule.getFileName());
        mTvSuggestions.setText(mModule.getSuggest());
        mTvFirstLeader.setText(id2Name("" + mModule.getFirstHandleLeaderId()));
        mEtInstructions.setText(mModule.getInstructions());
        // Nullable ids become "" before id2Name, so it returns an empty name instead of trying to
        // parse "null".
        mTvSecondLeader.setText(id2Name(mModule.getSecondHandleLeaderId() != null ? "" + mModule.getSecondHandleLeaderId() : ""));
        mTvUndertake.setText(id2Name(mModule.getUdTakePersonId() != null ? "" + mModule.getUdTakePersonId() : ""));
        // Circulation ids are already a comma-joined string such as "3,5", so id2Name shows one
        // name for each id.
        mTvRead.setText(id2Name(mModule.getSpreadPersonIds()));
        mTvSuggestMark.setText(mModule.getSpreadMark());
        mEtReadSuggest.setText(mModule.getSpread());
        mEtReadSuggest.setSelection(mEtReadSuggest.getText().length()); //设置光标位置
        mEtUndertakeSuggest.setText(mModule.getDeptSuggest());
        mTvUndertakePerson.setText(id2Name(mModule.getUdTakeManId() != null ? "" + mModule.getUdTakeManId() : ""));
        mEtUndertakePersonSuggest.setText(mModule.getDeptManSuggest());
        mTvDeal.setText(id2Name(mModule.getHandlePersonId() != null ? "" + mModule.getHandlePersonId() : ""));
        mEtDealResult.setText(mModule.getResult());
        // Moves the cursor to the end of the loaded result text, as is done above for the
        // circulation remark.
        mEtDealResult.setSelection(mEtDealResult.getText().length());

        // Missing values default to 0 and false. With loginStep 0, any currStep above 0 makes the
        // form read-only, and currStep 0 matches no editable branch.
        loginStep = mModule.getLoginStep() != null ? mModule.getLoginStep() : 0;
        final int currStep = mModule.getCurrStep();
        isSpreadType = mModule.getSpreadType() != null ? mModule.getSpreadType() : false;
        boolean isRead = mModule.getHasChecked() != null ? mModule.getHasChecked() : false; //是否阅读
        boolean isSimple = mModule.isSimpleFlow();
        if (isSimple) {
            // Simple flow hides the undertake-department and undertake-person rows. This check()
            // happens before the listener is attached, so it does not run that listener.
            mRadioGroup.check(R.id.sample);
            mUndertakeBtn.setVisibility(View.GONE);
            mUndertakePersonBtn.setVisibility(View.GONE);
            mUndertakeLinear.setVisibility(View.GONE);
            mUndertakePersonLinear.setVisibility(View.GONE);
        } else {
            mRadioGroup.check(R.id.normal);
        }
        mSimpleRb.isChecked();
        mNormalRb.isChecked();

        //设置是否可编辑
        if ((currStep <= loginStep)) { //可编辑
            // Example: currStep 2 with loginStep 2 is the user's own step and opens the step-2
            // inputs, while currStep 3 with loginStep 2 takes the read-only branch.
            ctrlReadWriteByFlag(loginStep, false);
        } else { //流程环节已过当前用户，无法编辑
            ctrlReadWriteByFlag(loginStep, true);
        }

        //阅读标志
        if (isSpreadType && !isRead) {
            // The read-confirm button shows only for a circulation-type record that the user has
            // not marked as read; readNetwork hides it again after success.
            mInstructionsReadBtn.setVisibility(View.VISIBLE);
        } else {
            mInstructionsReadBtn.setVisibility(View.GONE);
        }

        //正常流程和简单流程切换时
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Shows or hides the undertake rows, then reapplies the edit rules, because the
                // step-2 branch enables the deal picker only while simple flow is checked.
                switch (checkedId) {
                    case R.id.normal:
                        mUndertakeBtn.setVisibility(View.VISIBLE);
                        mUndertakePersonBtn.setVisibility(View.VISIBLE);
                        mUndertakeLinear.setVisibility(View.VISIBLE);
                        mUndertakePersonLinear.setVisibility(View.VISIBLE);
                        break;
                    case R.id.sample:
                        mUndertakeBtn.setVisibility(View.GONE);
                        mUndertakePersonBtn.setVisibility(View.GONE);
                        mUndertakeLinear.setVisibility(View.GONE);
                        mUndertakePersonLinear.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                if ((currStep <= loginStep)) { //可编辑
                    ctrlReadWriteByFlag(loginStep, false);
                } else { //流程环节已过当前用户，无法编辑
                    ctrlReadWriteByFlag(loginStep, true);
                }
            }
        });

        //查看公文
        mFileBrowseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the document viewer, passing the server's document path with this record's
                // file name appended under "filePath".
                Intent intent = new Intent(FileBrowseDetailsActivity.this, FileBrowsePdfActivity.class);
                intent.putExtra("filePath", "http://203.0.113.10:8914/imp/documentSpread/" + mModule.getFileName());
                startActivity(intent);
            }
        });
    }


    //设置是否可编辑，isDeal为true时全部只读
    private void ctrlReadWriteByFlag(int loginStep, boolean isDeal) {
        // Steps 1 to 5 each enable their own text input, give it a bordered background and a hint,
        // turn their picker icons blue, and disable the pickers of other steps. Pickers a branch
        // does not name keep their current enabled state. Only step 2 leaves the flow radio
        // buttons enabled, so only that step can switch between normal and simple flow.
        if (!isDeal) {
            if (loginStep == 1) {
                mEtInstructions.setBackgroundResource(R.drawable.view_stroke);
                mEtInstructions.setHint("请输入批示...");
                mTvSecondLeader.setHint("请选择执行领导");
                mSecondImg.setImageResource(R.drawable.setting_go_blue);
                mTvRead.setHint("请选择传阅部门");
                mReadImg.setImageResource(R.drawable.setting_go_blue);

                mEtInstructions.setEnabled(true);
                mUndertakeBtn.setEnabled(false);
                mUndertakePersonBtn.setEnabled(false);
                mDealBtn.setEnabled(false);
                mNormalRb.setEnabled(false);
                mSimpleRb.setEnabled(false);
            } else if (loginStep == 2) {
                mTvUndertake.setHint("请选择承办部门");
                mUndertakeImg.setImageResource(R.drawable.setting_go_blue);
                mTvRead.setHint("请选择传阅部门");
                mReadImg.setImageResource(R.drawable.setting_go_blue);
                mEtReadSuggest.setBackgroundResource(R.drawable.view_stroke);

                mEtReadSuggest.setEnabled(true);
                mSecondLeaderBtn.setEnabled(false);
                mUndertakePersonBtn.setEnabled(false);
                mDealBtn.setEnabled(false);
                mNormalRb.setEnabled(true);
                mSimpleRb.setEnabled(true);
                //判断简单流程
                if (mSimpleRb.isChecked()) {
                    mDealBtn.setEnabled(true);
                    mDealImg.setImageResource(R.drawable.setting_go_blue);
                } else {
                    mDealImg.setImageResource(R.drawable.setting_go);
                }
            } else if (loginStep == 3) {
                mTvUndertakePerson.setHint("请选择承办人");
                mEtUndertakeSuggest.setBackgroundResource(R.drawable.view_stroke);
                mEtUndertakeSuggest.setHint("请输入承办意见...");
                mUndertakePersonImg.setImageResource(R.drawable.setting_go_blue);

                mEtUndertakeSuggest.setEnabled(true);
                mSecondLeaderBtn.setEnabled(false);
                mUndertakeBtn.setEnabled(false);
                mReadBtn.setEnabled(false);
                mDealBtn.setEnabled(false);
                mNormalRb.setEnabled(false);
                mSimpleRb.setEnabled(false);
            } else if (loginStep == 4) {
                mEtUndertakePersonSuggest.setHint("请输入承办人意见");
                mEtUndertakePersonSuggest.setBackgroundResource(R.drawable.view_stroke);
                mDealImg.setImageResource(R.drawable.setting_go_blue);
                mTvDeal.setHint("请选择处理结果人");

                mEtUndertakePersonSuggest.setEnabled(true);
                mSecondLeaderBtn.setEnabled(false);
                mUndertakeBtn.setEnabled(false);
                mReadBtn.setEnabled(false);
                mUndertakePersonBtn.setEnabled(false);
                mNormalRb.setEnabled(false);
                mSimpleRb.setEnabled(false);
            } else if (loginStep == 5) {
                mEtDealResult.setBackgroundResource(R.drawable.view_stroke);
                mEtDealResult.setHint("请输入处理结果...");

                mEtDealResult.setEnabled(true);
                mSecondLeaderBtn.setEnabled(false);
                mUndertakeBtn.setEnabled(false);
                mUndertakePersonBtn.setEnabled(false);
                mReadBtn.setEnabled(false);
                mDealBtn.setEnabled(false);
                mNormalRb.setEnabled(false);
                mSimpleRb.setEnabled(false);
            }
        } else {
            // Read-only mode hides the submit button, so commit cannot be reached from this
            // screen, and it disables every picker and both radio buttons.
            mInstructionsBtn.setVisibility(View.GONE);
            mSecondLeaderBtn.setEnabled(false);
            mUndertakeBtn.setEnabled(false);
            mReadBtn.setEnabled(false);
            mUndertakePersonBtn.setEnabled(false);
            mDealBtn.setEnabled(false);
            mNormalRb.setEnabled(false);
            mSimpleRb.setEnabled(false);
        }

    }

    //json解析
    private List<TreeModule> parseJson(String json) {
        // Deserialises a JSON array into TreeModule objects through a TypeToken, which keeps the
        // element type that List.class alone would lose. Malformed input throws
        // JsonParseException, which the caller catches.
        List<TreeModule> list = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(json, new TypeToken<List<TreeModule>>(
        ) {
        }.getType());
        return list;
    }

    @OnClick({R.id.secondLeaderBtn, R.id.undertakeDeptBtn, R.id.readDeptBtn, R.id.undertakePersonBtn, R.id.dealBtn, R.id.instructions_btn, R.id.read_btn})
    public void onClick(View view) {
        // Request codes tie each picker to the field that onActivityResult fills: 1 executing
        // leader, 2 undertake department, 3 circulation, 4 undertake person, 5 deal person. Only
        // code 3 is multi-select and receives mMultipleChoice; the others share mChoiceList.
        switch (view.getId()) {
            case R.id.secondLeaderBtn:
                Intent intent1 = new Intent(this, FileBrowseSelectTreeActivity.class);
                intent1.putExtra("treeList", (Serializable) mOtherList);
                intent1.putExtra("choiceList", (Serializable) mChoiceList);
                intent1.putExtra("single", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.undertakeDeptBtn:
                Intent intent2 = new Intent(this, FileBrowseSelectTreeActivity.class);
                intent2.putExtra("treeList", (Serializable) mOtherList);
                intent2.putExtra("choiceList", (Serializable) mChoiceList);
                intent2.putExtra("single", true);
                startActivityForResult(intent2, 2);
                break;
            case R.id.readDeptBtn:
                Intent intent3 = new Intent(this, FileBrowseSelectTreeActivity.class);
                intent3.putExtra("treeList", (Serializable) mOtherList);
                intent3.putExtra("choiceList", (Serializable) mMultipleChoice);
                intent3.putExtra("single", false);
                startActivityForResult(intent3, 3);
                break;
            case R.id.undertakePersonBtn:
                Intent intent4 = new Intent(this, FileBrowseSelectTreeActivity.class);
                intent4.putExtra("treeList", (Serializable) mOtherList);
                intent4.putExtra("choiceList", (Serializable) mChoiceList);
                intent4.putExtra("single", true);
                startActivityForResult(intent4, 4);
                break;
            case R.id.dealBtn:
                Intent intent5 = new Intent(this, FileBrowseSelectTreeActivity.class);
                intent5.putExtra("treeList", (Serializable) mOtherList);
                intent5.putExtra("choiceList", (Serializable) mChoiceList);
                intent5.putExtra("single", true);
                startActivityForResult(intent5, 5);
                break;
            case R.id.instructions_btn:
                commit();
                break;
            case R.id.read_btn:
                readNetwork();
                break;
            default:
                break;
        }
    }

    //提交
    private void commit() {
        //检查输入正确性
        if (loginStep == 1) {
            // Checks read the on-screen text, so a name loaded from the record satisfies them even
            // when nothing new was picked.
            if (mEtInstructions.getText().toString().isEmpty()) {
                ToastUtils.showToast(this, "请填写批示");
                return;
            }
            if (mTvSecondLeader.getText().toString().isEmpty()) {
                ToastUtils.showToast(this, "请选择执行领导");
                return;
            }
            // Commas are added on both sides so that only whole ids match. Reads "5,12" become
            // ",5,12,", which contains ",12," but not ",2,", so leader id 2 passes and leader 12
            // is rejected.
            if (mSecondIds != null && ("," + mReadIds + ",").contains("," + mSecondIds + ",")) {
                ToastUtils.showToast(this, "执行领导和传阅人不能相同");
                return;
            }
        } else if (loginStep == 2) {
            // Simple flow needs a circulation remark and a deal person. Normal flow needs an
            // undertake department, a remark, and a department that is not among the new
            // circulation ids, checked with the same comma wrapping.
            if (mSimpleRb.isChecked()) {
                if (mEtReadSuggest.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请填写传阅意见");
                    return;
                }
                if (mTvDeal.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请选择处理结果人");
                    return;
                }

            } else {
                if (mTvUndertake.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请选择承办部门");
                    return;
                }
                if (mEtReadSuggest.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请填写传阅意见");
                    return;
                }
                if (mUnderTakeId != 0 && ("," + mReadIds + ",").contains("," + mUnderTakeId + ",")) {
                    ToastUtils.showToast(this, "承办人和传阅人不能相同");
                    return;
                }
            }

        } else if (loginStep == 3) {
            // Steps 3 to 5 each require their own text, and steps 3 and 4 also require a chosen
            // name. Any other loginStep skips validation entirely.
            if (mEtUndertakeSuggest.getText().toString().isEmpty()) {
                ToastUtils.showToast(this, "请填写承办部门意见");
                return;
            }
            if (mTvUndertakePerson.getText().toString().isEmpty()) {
                ToastUtils.showToast(this, "请选择承办人");
                return;
            }

        } else if (loginStep == 4) {
            if (mEtUndertakePersonSuggest.getText().toString().isEmpty()) {
                ToastUtils.showToast(this, "请填写承办人意见");
                return;
            }
            if (mTvDeal.getText().toString().isEmpty()) {
                ToastUtils.showToast(this, "请选择处理结果人");
                return;
            }

        } else if (loginStep == 5) {
            if (mEtDealResult.getText().toString().isEmpty()) {
                ToastUtils.showToast(this, "请填写处理结果");
                return;
            }

        }

        //提交数据
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        // The request body is a fresh record with only the identifying fields and flow mode
        // copied. The switch below adds only the fields this step owns, and Gson leaves null
        // fields out of the JSON by default.
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        FileBrowseModule module = new FileBrowseModule();
        module.setId(mModule.getId());
        module.setDocSeq(mModule.getDocSeq());
        module.setCurrStep(mModule.getCurrStep());
        module.setCurrHandle(mModule.getCurrHandle());
        module.setSimpleFlow(mModule.isSimpleFlow());

        switch (loginStep) {
            case 1:
                module.setInstructions(mEtInstructions.getText().toString());
                module.setSecondHandleLeaderId(mSecondIds != null ? mSecondIds : mModule.getSecondHandleLeaderId());
                // New circulation ids are appended to the stored list: stored "3" plus picked
                // "5,12" sends "3,5,12". With nothing picked, the stored list is sent unchanged.
                if (!mReadIds.isEmpty()) {
                    if (mModule.getSpreadPersonIds().isEmpty()) {
                        module.setSpreadPersonIds(mReadIds);
                    } else {
                        module.setSpreadPersonIds(mModule.getSpreadPersonIds() + "," + mReadIds);
                    }
                } else {
                    module.setSpreadPersonIds(mModule.getSpreadPersonIds());
                }
                break;
            case 2:
                module.setSpread(mEtReadSuggest.getText().toString());
                if (!mReadIds.isEmpty()) {
                    if (mModule.getSpreadPersonIds().isEmpty()) {
                        module.setSpreadPersonIds(mReadIds);
                    } else {
                        module.setSpreadPersonIds(mModule.getSpreadPersonIds() + "," + mReadIds);
                    }
                } else {
                    module.setSpreadPersonIds(mModule.getSpreadPersonIds());
                }

                // The current radio choice overrides the copied simpleFlow. Simple flow sends the
                // deal person and normal flow sends the undertake department, each falling back to
                // the record's value when nothing was picked.
                if (mSimpleRb.isChecked()) { //简单流程
                    module.setSimpleFlow(true);
                    module.setHandlePersonId(mDealIds != null ? mDealIds : mModule.getHandlePersonId());
                } else {  //正常流程
                    module.setUdTakePersonId(mUnderTakeId == 0 ? mModule.getUdTakePersonId() : mUnderTakeId);
                    module.setSimpleFlow(false);
                }
                break;
            case 3:
                // 0 means no pick, so the stored undertake person is kept.
                if (mUndertakePersonId != 0) {
                    module.setUdTakeManId(mUndertakePersonId);
                } else {
                    module.setUdTakeManId(mModule.getUdTakeManId());
                }
                module.setDeptSuggest(mEtUndertakeSuggest.getText().toString());
                break;
            case 4:
                module.setDeptManSuggest(mEtUndertakePersonSuggest.getText().toString());
                module.setHandlePersonId(mDealIds != null ? mDealIds : mModule.getHandlePersonId());
                break;
            case 5:
                module.setResult(mEtDealResult.getText().toString());
                break;
            default:
                break;
        }
        Gson gson = new Gson();
        String dataJson = gson.toJson(module);
        Map<String, String> params = new HashMap<>();
        params.put("requestString", dataJson);
        // The user id sent with the record is read from preferences under "userId".
        params.put("loginUserId", "" + PreferencesUtils.getInt(this, "userId"));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/docSpread/updateForApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // The reply is read as a boolean, and Boolean.parseBoolean gives true only for
                // "true" in any case, so any other body counts as failure. On success the screen
                // closes with RESULT_OK at once, regardless of mIsBackRefresh.
                if (Boolean.parseBoolean(result)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast(FileBrowseDetailsActivity.this, "更新失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(FileBrowseDetailsActivity.this, FileBrowseDetailsActivity.this.getString(R.string.network_fail));
            }
        });
    }

    //传阅更新
    private void readNetwork() {
        // Marks the document as read for the signed-in user by posting docId and userId. A reply
        // of "true" hides the button and sets mIsBackRefresh, so leaving the screen reports
        // RESULT_OK.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        int userId = PreferencesUtils.getInt(this, "userId");
        Map<String, String> params = new HashMap<>();
        params.put("docId", String.valueOf(mModule.getId()));
        params.put("userId", String.valueOf(userId));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/docUser/fileCheck.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                boolean success = Boolean.parseBoolean(result);
                if (success) {
                    FileBrowseDetailsActivity.this.mInstructionsReadBtn.setVisibility(View.GONE);
                    FileBrowseDetailsActivity.this.mIsBackRefresh = true;
                    ToastUtils.showToast(FileBrowseDetailsActivity.this, "更新成功");
                } else {
                    ToastUtils.showToast(FileBrowseDetailsActivity.this, "更新失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(FileBrowseDetailsActivity.this, FileBrowseDetailsActivity.this.getString(R.string.network_fail));
            }
        });
    }

    //选择下级结果接收
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored. The picker's "isSingle" extra,
        // not the request code, decides which list "checkedList" overwrites; the request code then
        // picks the field to update.
        if (resultCode == RESULT_OK && data != null) {
            boolean isSingle = data.getBooleanExtra("isSingle", false);
            if (isSingle) {
                mChoiceList = (List<Node>) data.getSerializableExtra("checkedList");
            } else {
                mMultipleChoice = (List<Node>) data.getSerializableExtra("checkedList");
            }

            if (requestCode == 1) {
                // Single pickers use only the first node, and an empty result keeps the earlier
                // pick. The org id is kept as a string for the leader and deal person and as an
                // int for the department and undertake person.
                if (mChoiceList.size() > 0) {
                    mTvSecondLeader.setText(mChoiceList.get(0).getName());
                    mSecondIds = "" + mChoiceList.get(0).getOrgid();
                }

            } else if (requestCode == 2) {
                if (mChoiceList.size() > 0) {
                    mTvUndertake.setText(mChoiceList.get(0).getName());
                    mUnderTakeId = mChoiceList.get(0).getOrgid();
                }

            } else if (requestCode == 3) {
                // Shows the stored circulation names followed by the newly picked ones. mReadIds
                // holds only the new ids, which commit appends to the stored ones.
                String s = "";
                for (Node node : mMultipleChoice) {
                    s = s + node.getName() + " ";
                }
                mTvRead.setText(id2Name(mModule.getSpreadPersonIds()) + " " + s);
                mReadIds = ListId2String(mMultipleChoice);

            } else if (requestCode == 4) {
                if (mChoiceList.size() > 0) {
                    mTvUndertakePerson.setText(mChoiceList.get(0).getName());
                    mUndertakePersonId = mChoiceList.get(0).getOrgid();
                }

            } else if (requestCode == 5) {
                if (mChoiceList.size() > 0) {
                    mTvDeal.setText(mChoiceList.get(0).getName());
                    mDealIds = "" + mChoiceList.get(0).getOrgid();
                }

            }
        }
    }

    //多选结果转成id字符串，规定格式
    private String ListId2String(List<Node> list) {
        // Joins org ids with commas and drops the trailing comma: ids 5 and 12 give "5,12". An
        // empty list gives "", which commit reads as no new circulation ids.
        String s = "";
        for (Node node : list) {
            s = s + node.getOrgid() + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }

        return s;
    }

    //物理返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled (repeat count 0): it finishes with RESULT_OK if a
        // read mark succeeded and returns true to consume the event. Held-key repeats and other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mIsBackRefresh) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
