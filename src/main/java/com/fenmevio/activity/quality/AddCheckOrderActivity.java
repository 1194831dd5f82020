/*
 * Screen for creating a check order: the user picks inspected units, a date, a check type and
 * item, a result status and optional photos, then submits them as JSON plus files. mTitleType,
 * read from the ADDTYPE extra, picks the title, endpoints and preference flag; 1 and 3 share one
 * family and 2 and 4 the other. Type and item lists arrive in request callbacks that hand off to
 * MyHandler, which shows a choice dialog. A pick stores both the name shown and the model whose id
 * is sent. A successful submit returns the new id, and with gotoDetail set MyHandler reopens the
 * order in QualityChangeDetailActivity.
 */
package com.fenmevio.activity.quality;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.DialogAdapter;
import com.fenmevio.adapter.PicGridViewAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.CheckItemModel;
import com.fenmevio.module.CheckOrderModel;
import com.fenmevio.module.CheckTypeModel;
import com.fenmevio.module.SafetyImgModel;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.ImageLoader;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields bound by the generated view binder must stay non-private. Selections made in dialogs and
 * child activities are kept in the fields below and read again at submit time.
 */
public class AddCheckOrderActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.add_newcheck_gridView)
    MyGridView mGridView;
    @Bind(R.id.add_check_project)
    TextView mProject;
    @Bind(R.id.add_check_date)
    TextView mDate;
    @Bind(R.id.add_check_person)
    TextView mCheckPerson;
    @Bind(R.id.add_check_type)
    TextView mCheckType;
    @Bind(R.id.add_check_item)
    TextView mCheckItem;
    @Bind(R.id.tv_pass)
    Button mPassTv;
    @Bind(R.id.tv_warming)
    Button mWarmingTv;
    @Bind(R.id.tv_check_change)
    Button mCheckChangeTv;
    @Bind(R.id.check_result_et)
    EditText mCheckResultEt;
    @Bind(R.id.add_check_main)
    ScrollView mMainView;
    @Bind(R.id.add_create_layout)
    LinearLayout mCreateLayout;
    private List<String> mPathList;
    private PicGridViewAdapter mGridViewAdapter;
    private int mTitleType; //1-新建品质检查单;2-新建安全检查单
    private WaitDialog mWaitDialog;
    /**
     * Chosen result: 0 until a result button is pressed, then 1, 2 or 3 as set in onClick.
     * createChangeOrder rejects 0.
     */
    private int mCheckStatues = 0;

    private List<Node> mNodeList;
    private Node node;

    private List<CheckTypeModel> mCheckTypeList;
    private List<CheckItemModel> mCheckItemList;
    private CheckTypeModel mCheckTypeData;
    private CheckItemModel mCheckItemData;
    /**
     * Null until a submit succeeds, then the id parsed from the server reply. It is written into
     * both the submitted model and the one rebuilt for the detail screen.
     */
    private Integer mCheckId;

    /**
     * Comma-joined org ids of the picked units, built in onActivityResult. It stays null until a
     * unit list comes back.
     */
    private StringBuffer mCaryOrgIdsStr;

    private String projectTypeStr = "";
    private String choiceItemStr = "";

    private CheckOrderModel mData;

    /**
     * Set by the create-rectification button so that a successful submit opens the detail screen
     * instead of only closing.
     */
    private boolean gotoDetail = false;

    /**
     * Static handle to the live screen. onDestroy clears it only if it still points here, so an
     * older instance's teardown does not wipe a newer one.
     */
    public static AddCheckOrderActivity instance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_check);
        instance = this;
        // Binding must come before getInfo, since initTitleBar and initView touch the bound views.
        ButterKnife.bind(this);
        getInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void getInfo() {
        mPathList = new ArrayList<>();
        Intent intent = getIntent();
        // Without the extra, mTitleType stays 0, which matches none of the title branches.
        if (intent.hasExtra("ADDTYPE")) {
            mTitleType = intent.getIntExtra("ADDTYPE", 0);
        }
        // mPathList is created first because initView hands it to the grid adapter. The adapter
        // then shares that list with onActivityResult.
        initTitleBar();
        initView();
        mNodeList = new ArrayList<>();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        // 1 and 3 get the quality title and 2 and 4 the safety one. Other values leave the title
        // unset.
        if (mTitleType == 1 || mTitleType == 3) {
            mTitleBar.setTitle(getResources().getString(R.string.add_quality_check));
        } else if (mTitleType == 2 || mTitleType == 4) {
            mTitleBar.setTitle(getResources().getString(R.string.add_safe_check));
        }
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddCheckOrderActivity.this.finish();
            }
        });
        // The confirm action submits without setting gotoDetail, so success only closes the
        // screen.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.title_btn_ok_normal) {
            @Override
            public void performAction(View view) {
                addNewCheck();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    private void addNewCheck() {
        // createChangeOrder runs once for the log and again for the check. Each run rebuilds mData
        // from the current fields, so with unchanged fields both runs give the same result.
        Log.i("AddCheckAct", "createChangeOrder  === " + createChangeOrder());
        if (createChangeOrder()) {
            requestAddCheckOrder();
        }
    }

    @Override
    protected void initView() {
        mGridViewAdapter = new PicGridViewAdapter(this, mPathList, 1);
        mGridView.setAdapter(mGridViewAdapter);

        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        // This one dialog object is shown and dismissed by every request below.
        mWaitDialog.setWaitText("正在加载...");

        // The inspector name comes from saved preferences and is blank when none is stored. It is
        // only displayed and copied back into the model.
        String checkPerson = PreferencesUtils.getString(this, "usernameStr", "");
        Log.i("AddCheckAct", "checkPerson === " + checkPerson);
        mCheckPerson.setText(checkPerson);
    }

    @OnClick({R.id.layout_project, R.id.layout_date, R.id.layout_check_type, R.id.layout_check_item, R.id.tv_pass, R.id.tv_warming, R.id.tv_check_change, R.id.add_create_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_project:
                Intent intent = new Intent(this, ChoiceProjectActivity.class);
                Bundle bundle = new Bundle();
                // The current selection travels to the chooser. The new selection returns through
                // onActivityResult under request code 3.
                bundle.putSerializable("NodeData", (Serializable) mNodeList);
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.layout_date:
                dateSelector();
                break;
            case R.id.layout_check_type:
                requestTypeData();
                break;
            case R.id.layout_check_item:
                // Items are fetched by the chosen type's id, so the type must be picked first. A
                // non-empty type text means showmDialog has already set mCheckTypeData.
                if (mCheckType.getText().length() == 0) {
                    ToastUtils.showToast(this, "请先选择检查类型");
                    return;
                }
                requestItemData();
                break;
            case R.id.tv_pass:
                mCheckStatues = 1;
                changeBg(mCheckStatues);
                break;
            case R.id.tv_warming:
                mCheckStatues = 2;
                changeBg(mCheckStatues);
                break;
            case R.id.tv_check_change:
                mCheckStatues = 3;
                changeBg(mCheckStatues);

                // Posting defers the scroll until this click has been handled, so the scroll can
                // reach the create layout that changeBg may have just made visible.
                final Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMainView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.add_create_layout:
                addNewCheck();
                gotoDetail = true;
                break;
        }
    }

    @OnItemClick(R.id.add_newcheck_gridView)
    public void onItemClick(int position) {
        // A position equal to the path count, one past the last photo, opens the picker. For
        // example, with 3 photos, positions 0 to 2 open the viewer and position 3 opens the
        // picker.
        if (position == mPathList.size()) {
            goPictureSelector();
        } else {
            Intent intent = new Intent(this, ImageViewActivity.class);
            // The whole list goes to the viewer. The cast holds because mPathList is only ever
            // assigned an ArrayList, in getInfo.
            intent.putStringArrayListExtra("IMG_URL", (ArrayList<String>) mPathList);
            startActivity(intent);
        }
    }

    /**
     * Validates the form in display order and stops at the first empty field with a toast,
     * returning false. On success mData holds the names, date, status, content, current mCheckId
     * and one SafetyImgModel per photo path. It copies only what is on screen, so it can be rerun
     * after a submit to pick up the new id.
     */
    private boolean createChangeOrder() {
        mData = new CheckOrderModel();
        mData.setId(mCheckId);
        if (mProject.getText().length() > 0) {
            mData.setProjectName(mProject.getText().toString().trim());
        } else {
            ToastUtils.showToast(this, "请选择受检单位");
            return false;
        }
        if (mDate.getText().length() > 0) {
            mData.setCheckTime(mDate.getText().toString().trim());
        } else {
            ToastUtils.showToast(this, "请选择时间");
            return false;
        }
        if (mCheckType.getText().length() > 0) {
            mData.setPropertyName(mCheckType.getText().toString().trim());
        } else {
            ToastUtils.showToast(this, "请选择检查类型");
            return false;
        }
        if (mCheckItem.getText().length() > 0) {
            mData.setCheckItemsStr(mCheckItem.getText().toString().trim());
        } else {
            ToastUtils.showToast(this, "请选择检查项");
            return false;
        }
        if (mCheckStatues != 0) {
            mData.setCheckType(mCheckStatues);
        } else {
            ToastUtils.showToast(this, "请选择检查结果");
            return false;
        }

        // Person and content are optional and are copied even when blank.
        mData.setCheckPersonName(mCheckPerson.getText().toString());
        mData.setCheckResultContent(mCheckResultEt.getText().toString());
        List<SafetyImgModel> fileList = new ArrayList<>();
        for (int i = 0; i < mPathList.size(); i++) {
            SafetyImgModel fileModel = new SafetyImgModel();
            fileModel.setFilePath(mPathList.get(i));
            fileList.add(fileModel);
        }
        mData.setSafetyImgModels(fileList);
        return true;
    }

    private void dateSelector() {
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // The pattern gives zero-padded year-month-day text, the form later sent as
                // checkTime.
                mDate.setText(formatter.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    /**
     * The selected result button is disabled and shown in white, and the other two are enabled and
     * shown in black, so the disabled button marks the choice. Pass and warning hide the create
     * layout. Fail shows it only when the preference flag for that family is true and otherwise
     * leaves its visibility as it was.
     */
    private void changeBg(int mStatues) {
        switch (mStatues) {
            case 1://通过
                mPassTv.setEnabled(false);
                mWarmingTv.setEnabled(true);
                mCheckChangeTv.setEnabled(true);
                mPassTv.setTextColor(getResources().getColor(R.color.white));
                mWarmingTv.setTextColor(getResources().getColor(R.color.black));
                mCheckChangeTv.setTextColor(getResources().getColor(R.color.black));

                mCreateLayout.setVisibility(View.GONE);
                break;
            case 2://警告
                mWarmingTv.setEnabled(false);
                mPassTv.setEnabled(true);
                mCheckChangeTv.setEnabled(true);
                mPassTv.setTextColor(getResources().getColor(R.color.black));
                mWarmingTv.setTextColor(getResources().getColor(R.color.white));
                mCheckChangeTv.setTextColor(getResources().getColor(R.color.black));

                mCreateLayout.setVisibility(View.GONE);
                break;
            case 3://不合格
                mCheckChangeTv.setEnabled(false);
                mWarmingTv.setEnabled(true);
                mPassTv.setEnabled(true);
                mPassTv.setTextColor(getResources().getColor(R.color.black));
                mWarmingTv.setTextColor(getResources().getColor(R.color.black));
                mCheckChangeTv.setTextColor(getResources().getColor(R.color.white));


                // Types 1 and 3 read the quality flag and types 2 and 4 the safety flag. Any other
                // type never shows the layout.
                switch (mTitleType) {
                    case 1: //品质检查-创建检查单
                        if (PreferencesUtils.getBoolean(this, "qualityCheck_produceRectifi", false)) {
                            mCreateLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2: //安全检查-创建检查单
                        if (PreferencesUtils.getBoolean(this, "safetyCheck_produceRectifi", false)) {
                            mCreateLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3: //品质检查-创建整改单
                        if (PreferencesUtils.getBoolean(this, "qualityCheck_produceRectifi", false)) {
                            mCreateLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4: //安全检查-创建整改单
                        if (PreferencesUtils.getBoolean(this, "safetyCheck_produceRectifi", false)) {
                            mCreateLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Bundle b;
        // Only RESULT_OK is handled, so a cancelled chooser or picker changes nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                b = data.getExtras();
                if (requestCode == 3) {
                    mNodeList = (List<Node>) b.getSerializable("data");
                    // The first unit supplies the project id at submit time. An empty list leaves
                    // node null, which is sent as 0.
                    node = mNodeList.isEmpty() ? null : mNodeList.get(0);
                    StringBuffer strResult = new StringBuffer();
                    mCaryOrgIdsStr = new StringBuffer();
                    for (int i = 0; i < mNodeList.size(); i++) {
                        String str = mNodeList.get(i).getName() + ",";
                        String idStr = mNodeList.get(i).getOrgid() + ",";
                        // The last entry gets no trailing comma: units A (org 5) and B (org 8)
                        // give the text "A,B" and the ids "5,8".
                        if (i == mNodeList.size() - 1) {
                            str = mNodeList.get(i).getName();
                            idStr = mNodeList.get(i).getOrgid() + "";
                        }
                        strResult.append(str);
                        mCaryOrgIdsStr.append(idStr);
                    }
                    Log.i("AddCheckAct", "resultStr  === " + strResult);
                    Log.i("AddCheckAct", "mCaryOrgIdsStr  === " + mCaryOrgIdsStr);
                    mProject.setText(strResult);
                    return;
                }
                if (requestCode == 1 && data != null) {
                    List<String> tempList = data.getStringArrayListExtra("result");
                    for (String path : tempList) {
                        // Stops adding once 9 photos are held. With 7 already held and 4 returned,
                        // only the first 2 are added.
                        if (mPathList.size() >= 9) {
                            break;
                        } else
                            mPathList.add(path);
                    }
                    // The adapter shares mPathList, so it only needs to be told to redraw.
                    mGridViewAdapter.notifyDataSetChanged();
                    return;
                }
                break;
        }
    }


    /**
     * Builds a second model that carries ids instead of names: the user id from preferences (-1 if
     * absent), the first unit's org id, the org id list, and the chosen type and item ids. Both
     * selections are set here because createChangeOrder already required their text, and only the
     * choice dialog fills that text in.
     */
    private void requestAddCheckOrder() {
        mWaitDialog.show();

        String url = "";
        // Types 1 and 3 post to the quality endpoint and types 2 and 4 to the safety one.
        if (mTitleType == 1 || mTitleType == 3) {
            url = "http://203.0.113.10:8914/imp/qualityCheck/appAddQualityCheck.do";
        } else if (mTitleType == 2 || mTitleType == 4) {
            url = "http://203.0.113.10:8914/imp/safetyCheck/appAddSafetyCheck.do";
        }

        Log.i("AddCheckAct", "url == " + url);

        String project = mProject.getText().toString().trim();
        String dateStr = mDate.getText().toString().trim();
        String checkPer = mCheckPerson.getText().toString().trim();
        String checkResult = mCheckResultEt.getText().toString().trim();

        CheckOrderModel model = new CheckOrderModel();
        model.setId(mCheckId);
        model.setProjectName(project);
        int userId = PreferencesUtils.getInt(this, "userId", -1);
        model.setCheckPerson(userId);
        model.setProjectId(node != null ? node.getOrgid() : 0);
        model.setCaryOrgIds(mCaryOrgIdsStr.toString());
        model.setCheckTime(dateStr);
        model.setCheckPersonName(checkPer);
        model.setCheckResultContent(checkResult);
        model.setProperty(mCheckTypeData.getId());
        model.setCheckItems(mCheckItemData.getId());
        model.setCheckType(mCheckStatues);
        Gson gson = new Gson();
        String data = gson.toJson(model);
        Map<String, String> params = new HashMap<>();
        // The model is sent as one JSON string under the data field, with the photo paths sent as
        // files alongside it.
        params.put("data", data);

        OkHttpUtils.getInstance().okHttpPostAndFile(url, params, mPathList, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // A non-blank reply is taken as the new order's id: " 42 " trims to 42 and becomes
                // mCheckId. Non-numeric text shows a failure toast and keeps the screen open.
                if (!result.trim().isEmpty()) {
                    mWaitDialog.dismiss();
                    try {
                        mCheckId = Integer.parseInt(result.trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(AddCheckOrderActivity.this, "数据请求失败");
                        return;
                    }
                    // With gotoDetail set, the form is rebuilt through MyHandler so that mData
                    // carries the new id.
                    if (gotoDetail) {
                        new MyHandler().sendEmptyMessage(0);
                    } else {
                        ToastUtils.showToast(AddCheckOrderActivity.this, "检查单创建成功！");
                        finish();
                    }
                } else {
                    mWaitDialog.dismiss();
                    ToastUtils.showToast(AddCheckOrderActivity.this, "数据请求失败");
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddCheckOrderActivity.this, "数据请求失败");
            }
        });
    }

    private void requestTypeData() {
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        String url = "";
        if (mTitleType == 3 || mTitleType == 1) {
            url = "http://203.0.113.10:8914/imp/qualityPunishType/show.do";
        } else if (mTitleType == 4 || mTitleType == 2) {
            url = "http://203.0.113.10:8914/imp/checkType/show.do";
        }
        Log.i("AddCheckAct", "requestTypeData   url === " + url);
        // Types are requested for the user's org id from preferences, or 0 if none is stored.
        params.put("orgId", String.valueOf(PreferencesUtils.getInt(this, "orgId", 0)));
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // An empty reply shows neither a dialog nor a toast, since the wait dialog has
                // already been dismissed.
                if (!"".equals(result)) {
                    mCheckTypeList = parseTypeListJson(result);
                    new MyHandler().sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddCheckOrderActivity.this, "数据请求失败");
            }
        });
    }

    private void requestItemData() {
        mWaitDialog.show();

        Map<String, String> params = new HashMap<>();
        // Needs a picked type; onClick blocks this call while the type text is empty.
        params.put("checkTypeId", String.valueOf(mCheckTypeData.getId()));
        String url = "";
        if (mTitleType == 3 || mTitleType == 1) {
            url = "http://203.0.113.10:8914/imp/qualityPunishItem/show.do";
        } else if (mTitleType == 4 || mTitleType == 2) {
            url = "http://203.0.113.10:8914/imp/checkItem/show.do";
        }
        Log.i("AddCheckAct", "requestItemData   url === " + url);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                if (!"".equals(result)) {
                    mCheckItemList = parseCheckItemListJson(result);
                    new MyHandler().sendEmptyMessage(2);
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(AddCheckOrderActivity.this, "数据请求失败");
            }
        });
    }

    /**
     * Gson needs the TypeToken to build a typed list. The empty list created first is replaced by
     * the parse result.
     */
    private List<CheckTypeModel> parseTypeListJson(String json) {
        List<CheckTypeModel> list = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(json, new TypeToken<List<CheckTypeModel>>() {
        }.getType());
        return list;
    }

    private List<CheckItemModel> parseCheckItemListJson(String json) {
        List<CheckItemModel> list = new ArrayList<>();
        Gson gson = new Gson();
        list = gson.fromJson(json, new TypeToken<List<CheckItemModel>>() {
        }.getType());
        return list;
    }

    /**
     * Message codes: 0 opens the detail screen after a submit, 1 shows the type choices and 2
     * shows the item choices. Each handler built with new Handler() binds to the looper of the
     * thread that creates it.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Rebuilding mData here picks up the id that the submit just stored in
                    // mCheckId.
                    if (createChangeOrder()) {
                        Intent intentChange = new Intent(AddCheckOrderActivity.this, QualityChangeDetailActivity.class);
                        // Creation types become their rectification counterparts, 1 to 3 and 2 to
                        // 4, before going to the detail screen. Types 3 and 4 pass through
                        // unchanged.
                        if (mTitleType == 1) {
                            mTitleType = 3;
                        } else if (mTitleType == 2) {
                            mTitleType = 4;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", mTitleType);
                        bundle.putSerializable("Data", mData);
                        intentChange.putExtras(bundle);
                        startActivity(intentChange);
                        finish();
                        ToastUtils.showToast(AddCheckOrderActivity.this, "检查单创建成功！");
                    }
                    break;
                case 1:
                    ArrayList<String> data = new ArrayList<String>();
                    // Names are listed in server order, so a position in the dialog maps straight
                    // back to mCheckTypeList.
                    for (int i = 0; i < mCheckTypeList.size(); i++) {
                        data.add(mCheckTypeList.get(i).getCheckTypeName());
                    }
                    showmDialog(1, data);
                    break;
                case 2:
                    ArrayList<String> dataItem = new ArrayList<String>();
                    for (int i = 0; i < mCheckItemList.size(); i++) {
                        dataItem.add(mCheckItemList.get(i).getCheckItemName());
                    }
                    showmDialog(2, dataItem);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Type 1 picks a check type and type 2 a check item. which indexes both the names and the
     * model list, since both share one order. The shown text drives validation, while the stored
     * model supplies the id sent to the server.
     */
    private void showmDialog(final int type, final ArrayList<String> data) {
        new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setAdapter(new DialogAdapter(this, data), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (type) {
                            case 1: //检查类型 选择

                                projectTypeStr = data.get(which);
                                mCheckTypeData = mCheckTypeList.get(which);
                                Log.i("AddCheckAct", "projectTypeStr  === " + projectTypeStr + "  mCheckType.getText() === " + mCheckType.getText().toString().trim());
                                // Picking a type other than the one shown clears the item text, so
                                // createChangeOrder rejects the form until an item of the new type
                                // is chosen.
                                if (!projectTypeStr.equals(mCheckType.getText().toString().trim())
                                        && mCheckType.getText().toString().trim() != "") {

                                    mCheckItem.setText("");
                                    ToastUtils.showToast(AddCheckOrderActivity.this, "检查类型已修改，请重新选择检查项");
                                }
                                mCheckType.setText(projectTypeStr);


                                break;
                            case 2: //检查项 选择
                                choiceItemStr = data.get(which);
                                mCheckItem.setText(choiceItemStr);
                                mCheckItemData = mCheckItemList.get(which);
                                break;
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Opens the multi-select picker with camera, no crop and at most 9 picks. Results come back to
     * onActivityResult under request code 1, where the 9-photo cap is applied again against the
     * photos already held.
     */
    public void goPictureSelector() {
        ImageLoader loader = new ImageLoader();
        //自由配置选项
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#64b4ff"))
                .backResId(R.drawable.ic_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#64b4ff"))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();

        ImgSelActivity.startActivity(this, config, 1);
    }
}
