/*
 * Shows a form for a mix order: strength-level and slump spinners loaded from the server, a volume
 * field, and a list of material rows that can be prefilled from a chosen template. onCreate binds
 * the views, then initData reads the business, task and department ids from the launching intent
 * and starts the level and template requests. Their callbacks fill the spinners, whose selection
 * listeners keep mLevelStr, mSlumpStr and mList current. The title bar's confirm action runs
 * checkForm, which reads the on-screen rows, validates them, builds a MixBusinessModel and, after
 * a confirm dialog, posts it as JSON. A true reply returns RESULT_OK to the caller.
 */
package com.fenmevio.activity.mixing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.OrderAdapter;
import com.fenmevio.adapter.SpinnerMixingLevelAdapter;
import com.fenmevio.adapter.SpinnerMixingSlumplAdapter;
import com.fenmevio.adapter.SpinnerTemplateAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.MixBusinessModel;
import com.fenmevio.module.MixLabDetailModel;
import com.fenmevio.module.MixingLevelModel;
import com.fenmevio.module.MixingSlumpModel;
import com.fenmevio.module.TemplateModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.utils.Utils;
import com.fenmevio.view.CustomDialog;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixingOrderActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.level)
    Spinner mSpLevel;
    @Bind(R.id.slump)
    Spinner mSpSlump;
    @Bind(R.id.num)
    EditText mTvNum;
    @Bind(R.id.template)
    Spinner mSpTemplate;
    @Bind(R.id.listView)
    MyListView listView;

    /**
     * Material names for the seven rows shown when the local blank template (id -1) is chosen.
     */
    String[] types = {"水泥", "砂", "碎石1", "碎石2", "碎石3", "水", "外加剂(减水剂)"};

    private LayoutInflater mInflater;
    /**
     * Backing list of OrderAdapter. It is cleared and refilled on every template selection, and
     * the adapter must be notified after each change.
     */
    private List<MixLabDetailModel> mList = new ArrayList<>();
    private Map<Integer, LinearLayout> map = new HashMap<>();

    private OrderAdapter mAdapter;

    /**
     * mBusinessId and mDeptId fall back to 0 when the intent lacks them. mBusinessId becomes the
     * id of the submitted model, and mDeptId is sent as divisionOrgId.
     */
    private int   mBusinessId;
    private int   mDeptId;
    private String mTaskId;
    private WaitDialog mWaitDialog;

    /**
     * Both start empty so checkForm rejects submission until a level and a slump have been picked
     * from loaded lists.
     */
    private String mLevelStr = "";
    private String mSlumpStr = "";

    /**
     * Incremented on every template selection; a template response is used only if it belongs
     * to the latest selection.
     */
    private int mTemplateSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixingorder);
        // Binding must come before the init calls, since each of them touches the bound views.
        ButterKnife.bind(this);
        mInflater = getLayoutInflater();

        initTitleBar();
        initView();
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
        mTitleBar.setTitle("填写配比单");
        mTitleBar.setTitleColor(Color.WHITE);
        // The confirm icon only validates; the actual submission happens later, from the dialog's
        // positive button.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                checkForm();
            }
        });
    }

    @Override
    protected void initView() {
        mAdapter = new OrderAdapter(this, mList);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mBusinessId = intent.getIntExtra("businessId", 0);
        mTaskId = intent.getStringExtra("taskId");
        mDeptId = intent.getIntExtra("deptId", 0);
        Utils.setPoint(mTvNum);
        // Both requests answer asynchronously and independently, so each spinner stays empty until
        // its own reply arrives.
        getSlumpLevelNetwork();
        getTemplateList();
    }

    /**
     * 获取强度等级
     */
    private void getSlumpLevelNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("divisionOrgId", mDeptId + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/concreteStrong/getStrongInfo.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // On a parse error parseLevelJson has already shown a toast and returns an empty
                // list, so the spinner is simply left without items.
                List<MixingLevelModel> list = parseLevelJson(result);
                selectLevelSpinner(list);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MixingOrderActivity.this, "获取模板请求失败");
            }
        });
    }

    private void selectLevelSpinner(final List<MixingLevelModel> list) {
        SpinnerMixingLevelAdapter adapter = new SpinnerMixingLevelAdapter(this, list);
        mSpLevel.setAdapter(adapter);
        // Selecting a level rebuilds the slump spinner from that level's own slump list, so the
        // slump choices always belong to the current level.
        mSpLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mLevelStr = ((MixingLevelModel) parent.getItemAtPosition(position)).getConcreteStrength();
                List<MixingSlumpModel> list = ((MixingLevelModel) parent.getItemAtPosition(position)).getList();
                // With no slumps the slump listener never fires, so the previous level's slump is
                // cleared here. Otherwise a stale slump would pass checkForm for a level that has
                // none.
                if (list.size() <= 0) {
                    mSlumpStr = "";
                }
                selectSlumpSpinner(list);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void selectSlumpSpinner(List<MixingSlumpModel> list) {
        SpinnerMixingSlumplAdapter adapter = new SpinnerMixingSlumplAdapter(this, list);
        mSpSlump.setAdapter(adapter);
        mSpSlump.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the design slump text is kept; it is later sent as labDisSlump.
                mSlumpStr = ((MixingSlumpModel) parent.getItemAtPosition(position)).getDesignSlump();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 获取模板list
     */
    private void getTemplateList() {
        Map<String, String> params = new HashMap<>();
        // Templates are looked up by the orgId saved in preferences, not by the department id from
        // the intent.
        params.put("orgId", PreferencesUtils.getInt(this, "orgId") + "");
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixTemp/getTempByOrgId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                List<TemplateModel> list = new ArrayList<>();
                // Id -1 marks a local blank template placed first. The spinner therefore has at
                // least one entry even when the server list is empty or fails to parse.
                list.add(new TemplateModel(-1, "默认空模板"));
                list.addAll(parseTemplateListJson(result));
                selectSpinner(list);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MixingOrderActivity.this, "获取模板请求失败");
            }
        });
    }

    private void selectSpinner(List<TemplateModel> list) {
        SpinnerTemplateAdapter adapter = new SpinnerTemplateAdapter(this, list);
        mSpTemplate.setAdapter(adapter);
        mSpTemplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int templateId = ((TemplateModel) parent.getItemAtPosition(position)).getId();
                // Bumping the sequence first invalidates any template request still in flight. The
                // list is cleared at once, so the rows stay empty until a server template arrives.
                mTemplateSeq++;
                mList.clear();
                // The blank template is built locally from types with only the material name set,
                // so no request is made.
                if (templateId == -1) {
                    for (String str : types) {
                        MixLabDetailModel detailModel = new MixLabDetailModel();
                        detailModel.setLabMaterial(str);
                        mList.add(detailModel);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    setTemplate(templateId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 获取选中的模板内容
     *
     * @param id 模板id
     */
    private void setTemplate(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("tempId", id + "");
        // Captures the selection number for this request. Example: pick template A (seq 1), then B
        // (seq 2) before A answers. A's reply sees 1 != 2 and is dropped, so only B's rows are
        // added to the cleared list.
        final int seq = mTemplateSeq;
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixLabDetTemp/getTempDetilforApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                if (seq != mTemplateSeq) return;
                // Appending is enough because the selection listener already cleared mList before
                // this request started.
                mList.addAll(parseTemplateJson(result));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MixingOrderActivity.this, "获取模板请求失败");
            }
        });
    }

    /**
     * 校验表单填写信息
     */
    private void checkForm() {
        // Checks stop at the first missing value so only one toast is shown, in this order: level,
        // slump, volume, then rows.
        if (mLevelStr.isEmpty()) {
            ToastUtils.showToast(this, "强度等级是必填项");
        } else if (mSlumpStr.isEmpty()) {
            ToastUtils.showToast(this, "坍落度是必填项");
        } else {
            String num = mTvNum.getText().toString();
            if (num.isEmpty()) {
                ToastUtils.showToast(this, "方量是必填项");
            } else {
                String material, spec, location, disRatio, reticle, num2, water;
                List<MixLabDetailModel> detailList = new ArrayList<>();
                // Rows are read from the list's child views rather than from mList, so the values
                // typed into each row's EditTexts are what get submitted.
                for (int i = 0; i < listView.getCount(); i++) {
                    View view = listView.getChildAt(i);
                    material = ((TextView) view.findViewById(R.id.type)).getText().toString();
                    spec = ((EditText) view.findViewById(R.id.standard)).getText().toString();
                    location = ((EditText) view.findViewById(R.id.address)).getText().toString();
                    disRatio = ((EditText) view.findViewById(R.id.design)).getText().toString();
                    reticle = ((EditText) view.findViewById(R.id.consDesign)).getText().toString();
                    num2 = ((EditText) view.findViewById(R.id.num)).getText().toString();
                    water = ((EditText) view.findViewById(R.id.water)).getText().toString();
                    // A row with all six inputs blank is skipped as unused. A row with some but
                    // not all of them filled aborts the whole submission with a toast naming its
                    // material; for example, a row with only its spec filled stops here and
                    // nothing is sent.
                    if (spec.isEmpty() && location.isEmpty() && disRatio.isEmpty() && reticle.isEmpty() && num2.isEmpty() && water.isEmpty())
                        continue;
                    if (spec.isEmpty() || location.isEmpty() || disRatio.isEmpty() || reticle.isEmpty() || num2.isEmpty() || water.isEmpty()) {
                        ToastUtils.showToast(this, "请完整填写材料" + material + "的内容");
                        return;
                    }
                    MixLabDetailModel detailModel = new MixLabDetailModel();
                    detailModel.setLabMaterial(material);
                    detailModel.setLabSpeci(spec);
                    detailModel.setLabLocation(location);
                    detailModel.setLabDisRatio(disRatio);
                    // The consDesign field is stored as the use ratio.
                    detailModel.setLabUseRatio(reticle);
                    // Quantity and water must parse as decimals. Text such as "1.2.3" raises
                    // NumberFormatException and aborts the submission with a toast naming the
                    // material.
                    try {
                        if (!num2.isEmpty()) detailModel.setLabUseNum(new BigDecimal(num2));
                        if (!water.isEmpty()) detailModel.setLabWater(new BigDecimal(water));
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(this, "请正确填写材料" + material + "的内容");
                        return;
                    }
                    detailList.add(detailModel);
                }
                // Example: all seven rows left blank gives an empty detailList and this toast.
                if (detailList.size() <= 0) {
                    ToastUtils.showToast(this, "至少填写一种材料");
                } else {
                    MixBusinessModel mixBusinessModel = new MixBusinessModel();
                    mixBusinessModel.setId(mBusinessId);
                    mixBusinessModel.setLabStrength(mLevelStr);
                    mixBusinessModel.setLabDisSlump(mSlumpStr);
                    // The volume text becomes a BigDecimal here. The user id and username are read
                    // from preferences and attached with the task id.
                    mixBusinessModel.setLabVolume(new BigDecimal(num));
                    mixBusinessModel.setDetailModels(detailList);
                    String usernameStr = PreferencesUtils.getString(this, "usernameStr");
                    int userId = PreferencesUtils.getInt(this, "userId");
                    mixBusinessModel.setTaskId(mTaskId);
                    mixBusinessModel.setUserId(userId + "");
                    mixBusinessModel.setManagerName(usernameStr);
                    // Nothing is sent yet; the dialog decides.
                    showConfirmDialog(mixBusinessModel);
                }
            }
        }
    }

    /**
     * 提交确认对话框
     */
    private void showConfirmDialog(final MixBusinessModel mixBusinessModel) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        String message = "您确定要提交该配比单吗？";
        builder.setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the order is submitted. The cancel
                        // button only dismisses, leaving the form as filled.
                        commitOrder(mixBusinessModel);
                    }
                });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 提交请求
     *
     * @param mixBusinessModel 配比单实体类
     */
    private void commitOrder(MixBusinessModel mixBusinessModel) {
        // The wait dialog covers the screen during the request and is dismissed in both callbacks
        // before the result is handled.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText(getString(R.string.wait_load));
        mWaitDialog.show();
        Gson gson = new Gson();
        // The whole order, including its detail list, is serialized with Gson and sent as the
        // single form field mixBusinessModel.
        String data = gson.toJson(mixBusinessModel);
        Map<String, String> params = new HashMap<>();
        params.put("mixBusinessModel", data);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/mixLabDetail/insertApp.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                goBackDetailsPage(result);
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(MixingOrderActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /**
     * 返回上级页面
     */
    private void goBackDetailsPage(String result) {
        // Boolean.parseBoolean is true only for "true" in any letter case. Any other reply counts
        // as failure and keeps the form open for another try.
        boolean flag = Boolean.parseBoolean(result);
        if (flag) {
            // The result intent carries no extras; the caller learns of success only through
            // RESULT_OK.
            Intent intent = new Intent(this, MixingDetailsActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, "配比单新增失败");
        }
    }

    /**
     * 解析Json
     *
     * @param json json
     * @return list
     */
    private List<TemplateModel> parseTemplateListJson(String json) {
        // Parse failures are caught, shown as a toast and logged. In that case the empty list
        // created first is returned, so callers get an empty list instead of an exception.
        List<TemplateModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(json, new TypeToken<List<TemplateModel>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.showToast(this, "获取列表错误");
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析Json
     *
     * @param json json
     * @return list
     */
    private List<MixLabDetailModel> parseTemplateJson(String json) {
        List<MixLabDetailModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Returns the selected template's detail rows, which setTemplate appends to mList.
            list = gson.fromJson(json, new TypeToken<List<MixLabDetailModel>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.showToast(this, "获取列表错误");
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析强度等级Json
     *
     * @param json json
     * @return list
     */
    private List<MixingLevelModel> parseLevelJson(String json) {
        List<MixingLevelModel> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Each level carries its own slump list, which the level listener hands to the slump
            // spinner.
            list = gson.fromJson(json, new TypeToken<List<MixingLevelModel>>() {
            }.getType());
        } catch (Exception e) {
            ToastUtils.showToast(this, "获取强度等级 错误");
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity close the soft keyboard for the focused view. With no
        // focused view the event is reported as unhandled; otherwise the result says whether the
        // keyboard was hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
