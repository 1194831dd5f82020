/*
 * Lists check or rectification sheets for one of four types given by the TYPE extra, loading
 * permissions first and the list second. The reply to getPermission is parsed into the matching
 * permission model and posted to MyHandler as message 2, so setTitleSheet shows the allowed tabs,
 * picks a default tab and calls requestList. The list reply fills checkOrderModels or
 * changeOrderModels and is posted as message 0, which builds the adapter and highlights the tab.
 * Search filters the loaded list locally, tab taps refetch, and a right drawer holds filter
 * controls for check types, dates and a status.
 */
package com.fenmevio.activity.quality;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.navdrawer.SimpleSideDrawer;
import com.fenmevio.R;
import com.fenmevio.adapter.RightGridViewAdapter;
import com.fenmevio.adapter.SafetyChangeListAdapter;
import com.fenmevio.adapter.SafetyCheckListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.ChangeOrderModel;
import com.fenmevio.module.CheckOrderModel;
import com.fenmevio.module.CheckTypeModel;
import com.fenmevio.module.QualityChangePermissionModel;
import com.fenmevio.module.QualityCheckPermissionModel;
import com.fenmevio.module.SafetyChangePermissionModel;
import com.fenmevio.module.SafetyCheckPermissionModel;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualitySelectDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These seven fields are filled by the generated ViewBinder during ButterKnife.bind in
     * onCreate, so they are null before that call.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.lv_quality_detail)
    PullToRefreshListView mListView;

    @Bind(R.id.et_search)
    EditText mSearchEt;

    @Bind(R.id.title_sheet_send)
    TextView mSheetSend;

    @Bind(R.id.title_sheet_receive)
    TextView mSheetReceive;

    @Bind(R.id.title_sheet_copy)
    TextView mSheetCopy;

    @Bind(R.id.title_sheet_supervise)
    TextView mSheetSupervise;

    /**
     * ssd holds the side drawer. rightView is the inflated right_menu content, and initRightView
     * looks up the filter controls inside it.
     */
    private SimpleSideDrawer ssd;
    private View rightView;
    /**
     * mTitleType selects the module, 1 to 4, which decides the endpoint, the permission model, the
     * adapter and the search fields. It is set once from the TYPE extra and stays 0 if that extra
     * is absent.
     */
    private int mTitleType;
    /**
     * mTitleSheet is the selected tab, sent as sheetType: 1 send, 2 receive, 3 copy, 4 supervise,
     * matching the four tab views. It stays 0 until setTitleSheet or a tab tap sets it, and
     * onResume relies on that 0 to skip refetching.
     */
    private int mTitleSheet = 0;
    /**
     * mStatues is the status filter shown by chengeBg: 0 none, 1 changed, 2 not changed.
     */
    private int mStatues = 0;
    private WaitDialog mWaitDialog;
    /**
     * Only one of these two lists is used for a given mTitleType: types 1 and 2 fill
     * checkOrderModels, and types 3 and 4 fill changeOrderModels. Each list reply replaces the
     * whole list, and searchList always filters from it.
     */
    private List<CheckOrderModel> checkOrderModels;
    private List<ChangeOrderModel> changeOrderModels;
    private SafetyCheckListAdapter safetyCheckListAdapter;
    private SafetyChangeListAdapter safetyChangeListAdapter;
    private List<CheckTypeModel> mCheckTypeList;
    private GridView mRightGridView;
    private GridView mRightSelGridView;
    private TextView mStartTv;
    private TextView mEndTv;
    private TextView changedTv;
    private TextView disChangedTv;
    /**
     * names holds every check type name shown in the right grid, and selectdNames holds the chosen
     * ones without duplicates. initRightView recreates both lists each time the drawer is toggled.
     */
    private ArrayList<String> names;
    private ArrayList<String> selectdNames;
    private RightGridViewAdapter mAdapter;
    private RightGridViewAdapter mSelAdapter;
    /**
     * mStartTime and mEndTime receive the picked dates from dateSelector as zero-padded
     * year-month-day text.
     */
    private String mStartTime;
    private String mEndTime;

    //保存权限Model
    private QualityCheckPermissionModel qualityCheckPerModel;
    private SafetyCheckPermissionModel safetyCheckPerModel;
    private QualityChangePermissionModel qualityChangePerModel;
    private SafetyChangePermissionModel safetyChangePerModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters here: bind must come before initView, which dereferences the bound
        // views, and initView starts the permission request that leads to the first list load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_select_detail);
        ButterKnife.bind(this);
        Log.i("QualitySelectDetailAct", "onCreate   ---- ");
        initView();
        initTitleBar();
    }

    /**
     * Reads TYPE only when extras exist. The permission request must follow the type read, because
     * it picks the module from mTitleType.
     */
    private void getInfo() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.hasExtra("TYPE")) {
                mTitleType = intent.getIntExtra("TYPE", 0);
            }
        }
        //获取权限，并设置权限
        getPermission();


    }

    @Override
    protected void initTitleBar() {
        // Sets only the look and the back action; the title text is set later by setTitleSheet,
        // once permissions are known.
        mTitleBar.setImmersive(isImmersive);    //是否沉浸状态栏
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        // The filter label and all four tabs share this activity's onClick, which dispatches by
        // view id.
        TextView mFilterTv = (TextView) findViewById(R.id.tv_filter);
        mFilterTv.setOnClickListener(this);
        mSheetSend.setOnClickListener(this);
        mSheetReceive.setOnClickListener(this);
        mSheetCopy.setOnClickListener(this);
        mSheetSupervise.setOnClickListener(this);

        // The wait dialog made here is replaced by a new one in getPermission, requestFliterList
        // and requestCheckType, and requestList shows whichever instance is current at the time.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");

        // getInfo posts the permission request, whose reply leads to setTitleSheet and the first
        // list load.
        getInfo();

        // Pulling down from the top reloads the list for the current tab through requestList, and
        // scrolling stays enabled while a refresh runs.
        mListView.setScrollingWhileRefreshingEnabled(true);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestList();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both type groups pass the tapped row under "Data" together with TYPE; for an
                // mTitleType outside 1 to 4, only TYPE is sent.
                Intent intent = new Intent(QualitySelectDetailActivity.this, QualityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", mTitleType);
                if (mTitleType == 3 || mTitleType == 4) {
                    // The row as shown (a search shows a filtered list); the pull-to-refresh
                    // header counts as row 0, which getItemAtPosition allows for.
                    bundle.putSerializable("Data", (Serializable) parent.getItemAtPosition(position));
                } else if (mTitleType == 1 || mTitleType == 2) {
                    bundle.putSerializable("Data", (Serializable) parent.getItemAtPosition(position));
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // The right side of the drawer is filled with right_menu once, here; initRightView later
        // looks up its children in rightView.
        ssd = new SimpleSideDrawer(this);
        rightView = ssd.setRightBehindContentView(R.layout.right_menu);

        // Every text change filters the list again through searchList, and afterTextChanged
        // enforces a limit of ten characters.
        mSearchEt.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // temp keeps the sequence passed in before the change, and afterTextChanged checks
                // its length.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                searchList(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mSearchEt.getSelectionStart();
                editEnd = mSearchEt.getSelectionEnd();
                // Past ten characters, a toast is shown, the character just before the cursor is
                // deleted and the text is set back. setSelection is then given the start position
                // that was read before the delete.
                if (temp.length() > 10) {
                    Toast.makeText(QualitySelectDetailActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mSearchEt.setText(s);
                    mSearchEt.setSelection(tempSelection);
                }
            }
        });

    }

    /**
     * 请求网络数据列表
     */
    public void requestList() {
        // Shows the wait dialog, picks the endpoint by mTitleType and posts userId and sheetType.
        // Both callbacks dismiss the dialog and end the pull-to-refresh animation, so neither
        // outcome leaves the pull indicator running.
        mWaitDialog.show();
        String url = "";
        switch (mTitleType) {
            case 1:
                url = "http://203.0.113.10:8914/imp/qualityCheck/showQualityCheckList.do";
                break;
            case 2:
                url = "http://203.0.113.10:8914/imp/safetyCheck/showSafetyCheckList.do";
                break;
            case 3:
                url = "http://203.0.113.10:8914/imp/qualityRectifiOrder/showRectifiOrderList.do";
                break;
            case 4:
                url = "http://203.0.113.10:8914/imp/rectifiOrder/showRectifiOrderList.do";
                break;
        }
        // userId comes from preferences and defaults to 0 when none is stored; both values are
        // sent as strings.
        int userId = PreferencesUtils.getInt(QualitySelectDetailActivity.this, "userId", 0);
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("sheetType", "" + mTitleSheet);
        Log.i("requestList", "userId  == " + userId);
        Log.i("requestList", "sheetType  == " + mTitleSheet);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {

                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                // An empty body leaves the current list and adapter as they were. Otherwise the
                // parsed list replaces the field for its type group, and message 0 rebuilds the
                // adapter.
                if (!"".equals(result)) {
                    if (mTitleType == 1 || mTitleType == 2) {
                        checkOrderModels = parseCheckListJson(result);
                    } else if (mTitleType == 3 || mTitleType == 4) {
                        changeOrderModels = parseChangeListJson(result);
                    }

                    new MyHandler().sendEmptyMessage(0);
                }

            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                mListView.onRefreshComplete();
                ToastUtils.showToast(QualitySelectDetailActivity.this, "数据请求失败");
            }
        });
    }

    /**
     * Filters on every keystroke, always starting from the full loaded list, so deleting
     * characters widens the result again. An empty string matches every row because contains("")
     * is true. Nothing is filtered until the list and adapter for the current type are loaded.
     */
    private void searchList(String searchStr) {
        if ((mTitleType == 3 || mTitleType == 4) ? safetyChangeListAdapter == null : safetyCheckListAdapter == null) {
            return;
        }

        // Types 3 and 4 match on the rectification person or on the checker name of the linked
        // check model, quality for 3 and safety for 4. Types 1 and 2 match on the project name or
        // the checker name. contains is case-sensitive: with checker names "AB" and "CD",
        // searching "B" keeps only the "AB" row, and searching "b" keeps none.
        if (mTitleType == 3) {    //质量整改

            ArrayList<ChangeOrderModel> changeData = new ArrayList<ChangeOrderModel>();
            for (int i = 0; i < changeOrderModels.size(); i++) {
                if (changeOrderModels.get(i).getRectificationPersonStr().contains(searchStr) ||
                        changeOrderModels.get(i).getQualityCheckModel().getCheckPersonName().contains(searchStr)) {
                    changeData.add(changeOrderModels.get(i));
                }
            }
            // setDatas receives a newly built list each time, so filtering leaves the loaded list
            // itself untouched.
            safetyChangeListAdapter.setDatas(changeData);

        } else if (mTitleType == 4) {   //安全整改

            ArrayList<ChangeOrderModel> changeData = new ArrayList<ChangeOrderModel>();
            for (int i = 0; i < changeOrderModels.size(); i++) {
                if (changeOrderModels.get(i).getRectificationPersonStr().contains(searchStr) ||
                        changeOrderModels.get(i).getSafetyCheckModel().getCheckPersonName().contains(searchStr)) {
                    changeData.add(changeOrderModels.get(i));
                }
            }
            safetyChangeListAdapter.setDatas(changeData);

        } else {        //质量检查或安全检查

            ArrayList<CheckOrderModel> newData = new ArrayList<CheckOrderModel>();
            for (int i = 0; i < checkOrderModels.size(); i++) {
                if (checkOrderModels.get(i).getProjectName().contains(searchStr) ||
                        checkOrderModels.get(i).getCheckPersonName().contains(searchStr)) {
                    newData.add(checkOrderModels.get(i));
                }
            }
            safetyCheckListAdapter.setDatas(newData);

        }
    }


    @Override
    public void onClick(View v) {
        // Each tab case sets mTitleSheet before calling requestList, because the request reads it
        // as sheetType. The tab highlight changes only when the reply arrives, in message 0.
        switch (v.getId()) {
            // Toggles the drawer and rebuilds its controls through initRightView, which also
            // discards any check types picked earlier.
            case R.id.tv_filter:
                ssd.toggleRightDrawer();
                initRightView();
                break;
            case R.id.title_sheet_send:
                mTitleSheet = 1;
                requestList();
                break;
            case R.id.title_sheet_receive:
                mTitleSheet = 2;
                requestList();
                break;
            case R.id.title_sheet_copy: //抄送我的
                mTitleSheet = 3;
                requestList();
                break;
            case R.id.title_sheet_supervise: //我主管的
                mTitleSheet = 4;
                requestList();
                break;
            // dateSelector only shows the picker; the date reaches mStartTime or mEndTime when the
            // user confirms it, inside onDateSet.
            case R.id.right_layout_start:
                dateSelector(mStartTv);
                mStartTime = mStartTv.getText().toString().trim();
                break;
            case R.id.right_layout_end:
                dateSelector(mEndTv);
                mEndTime = mEndTv.getText().toString().trim();
                break;
            // The two status labels work as a pair: choosing one sets mStatues, and chengeBg marks
            // that label red and the other gray.
            case R.id.right_changed_tv:
                mStatues = 1;
                chengeBg(mStatues);
                break;
            case R.id.right_disChanged_tv:
                mStatues = 2;
                chengeBg(mStatues);
                break;
            case R.id.right_menu_reTryTv:
                clearSelectData();
                break;
        }
    }

    @Override
    protected void onResume() {
        Log.i("QualitySelectDetailAct", "onResume   ---- ");
        // mTitleSheet is 0 on the first resume after onCreate, so no list is fetched until
        // permissions have chosen a tab. Later resumes, such as returning from the detail or add
        // screen, reload the current tab.
        if (mTitleSheet != 0) {
            requestList();
        }
        super.onResume();
    }

    /**
     * Called on each filter tap; it creates fresh name lists and adapters and wires the drawer
     * labels to onClick. The check type grid stays empty until message 1 appends names and sets
     * the grid's click handlers.
     */
    private void initRightView() {
        mRightGridView = (GridView) rightView.findViewById(R.id.right_menu_gridView);
        mRightSelGridView = (GridView) rightView.findViewById(R.id.right_selected_gridView);

        names = new ArrayList<String>();
        selectdNames = new ArrayList<String>();

        mAdapter = new RightGridViewAdapter(this, names);
        mRightGridView.setAdapter(mAdapter);
        mSelAdapter = new RightGridViewAdapter(this, selectdNames);
        mRightSelGridView.setAdapter(mSelAdapter);

        LinearLayout startView = (LinearLayout) rightView.findViewById(R.id.right_layout_start);
        LinearLayout endView = (LinearLayout) rightView.findViewById(R.id.right_layout_end);
        mStartTv = (TextView) rightView.findViewById(R.id.right_menu_startTv);
        mEndTv = (TextView) rightView.findViewById(R.id.right_menu_endTv);
        changedTv = (TextView) rightView.findViewById(R.id.right_changed_tv);
        disChangedTv = (TextView) rightView.findViewById(R.id.right_disChanged_tv);
        TextView reTryTv = (TextView) rightView.findViewById(R.id.right_menu_reTryTv);
        TextView conformTv = (TextView) rightView.findViewById(R.id.right_menu_conformTv);

        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        changedTv.setOnClickListener(this);
        disChangedTv.setOnClickListener(this);
        reTryTv.setOnClickListener(this);
        conformTv.setOnClickListener(this);


    }

    /**
     * 请求网络数据列表
     * 根据参数请求所需数据列表
     */
    private void requestFliterList(String startTime, String endTime) {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/safetyCheck/findDate.do", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // A non-empty reply replaces checkOrderModels for type 2 or changeOrderModels for
                // type 4. Other types keep their lists, and message 0 still rebuilds the adapter
                // from whichever list is current.
                if (!"".equals(result)) {
                    if (mTitleType == 2) {
                        checkOrderModels = parseCheckListJson(result);
                    } else if (mTitleType == 4) {
                        changeOrderModels = parseChangeListJson(result);
                    }

                    new MyHandler().sendEmptyMessage(0);
                }

            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(QualitySelectDetailActivity.this, "数据请求失败");
            }
        });

    }

    /**
     * Fetches the list of check types with no parameters; a non-empty reply is stored in
     * mCheckTypeList, and message 1 fills the right grid. initRightView must have run first,
     * because message 1 adds to names and uses mAdapter.
     */
    private void requestCheckType() {
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/checkType/show.do", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                if (!"".equals(result)) {
                    mCheckTypeList = parseTypeListJson(result);

                    new MyHandler().sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(QualitySelectDetailActivity.this, "数据请求失败");
            }
        });
    }

    /**
     * 解析检查类型列表
     */
    private List<CheckTypeModel> parseTypeListJson(String json) {
        List<CheckTypeModel> mData = new ArrayList<CheckTypeModel>();
        Gson gson = new Gson();
        // TypeToken carries the full generic List type, which Gson needs because List.class alone
        // loses the element type to erasure. The starting ArrayList is replaced by the result Gson
        // returns, and that result is null for a body that is just null.
        mData = gson.fromJson(json, new TypeToken<List<CheckTypeModel>>() {
        }.getType());
        return mData;
    }

    /**
     * Uses the same TypeToken parsing for check sheets; the result becomes checkOrderModels and
     * feeds SafetyCheckListAdapter.
     */
    private List<CheckOrderModel> parseCheckListJson(String json) {
        List<CheckOrderModel> mData = new ArrayList<CheckOrderModel>();
        Gson gson = new Gson();
        mData = gson.fromJson(json, new TypeToken<List<CheckOrderModel>>() {
        }.getType());
        return mData;
    }

    /**
     * Uses the same parsing for rectification sheets; the result is used by types 3 and 4 through
     * SafetyChangeListAdapter.
     */
    private List<ChangeOrderModel> parseChangeListJson(String json) {
        List<ChangeOrderModel> mData = new ArrayList<ChangeOrderModel>();
        Gson gson = new Gson();
        mData = gson.fromJson(json, new TypeToken<List<ChangeOrderModel>>() {
        }.getType());
        return mData;
    }

    /**
     * Moves parsed results into the views by message code: 0 rebuilds the list adapter and the tab
     * highlight, 1 fills the check type grid, and 2 applies permissions. Each post creates a new
     * MyHandler, which is bound to the looper of the thread that creates it.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // A new adapter is built on every load rather than the old one being updated,
                    // and setTitleSheetBg then marks the tab whose data this is.
                    if (mTitleType == 1 || mTitleType == 2) {
                        safetyCheckListAdapter = new SafetyCheckListAdapter(QualitySelectDetailActivity.this, checkOrderModels, mTitleType);
                        mListView.setAdapter(safetyCheckListAdapter);
                        mListView.onRefreshComplete();
                    } else if (mTitleType == 3 || mTitleType == 4) {
                        safetyChangeListAdapter = new SafetyChangeListAdapter(QualitySelectDetailActivity.this, changeOrderModels, mTitleType);
                        mListView.setAdapter(safetyChangeListAdapter);
                        mListView.onRefreshComplete();
                    }
                    setTitleSheetBg();
                    break;
                case 1:
                    // Appends to names rather than replacing it, so the grid shows the types added
                    // since initRightView last recreated names.
                    for (int i = 0; i < mCheckTypeList.size(); i++) {
                        names.add(mCheckTypeList.get(i).getCheckTypeName());
                    }
                    mAdapter.setDatas(names);

                    mRightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap adds the tapped type to the selection only if an equal name is
                            // not already there; the empty case behaves the same as a search that
                            // finds nothing. For example, tapping the same type twice leaves a
                            // single entry.
                            boolean isSelected = false;
                            if (selectdNames.size() == 0) {
                                selectdNames.add(names.get(position));
                            } else {
                                for (int i = 0; i < selectdNames.size(); i++) {
                                    if (selectdNames.get(i).equals(names.get(position))) {
                                        isSelected = true;
                                    }
                                }
                                if (!isSelected) {  //判断列表是否已经选取了这个值
                                    selectdNames.add(names.get(position));
                                }
                            }


                            mSelAdapter.setDatas(selectdNames);
                        }
                    });

                    mRightSelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Removes the tapped selected name by value. Because entries are kept
                            // unique, remove(Object) drops exactly that entry.
                            if (selectdNames.size() != 0) {
                                selectdNames.remove(selectdNames.get(position));
                                mSelAdapter.setDatas(selectdNames);
                            }
                        }
                    });
                    break;
                case 2:

                    setTitleSheet();

                    break;
            }
            super.handleMessage(msg);
        }
    }

    //清空数据
    private void clearSelectData() {

        // Resets the drawer filters: clears the selection, sets the status back to 0 with both
        // labels gray, and blanks both date labels.
        selectdNames.clear();
        mSelAdapter.notifyDataSetChanged();
        mStatues = 0;
        chengeBg(mStatues);
        mStartTv.setText("");
        mEndTv.setText("");

    }

    //日期选取
    private void dateSelector(final TextView dateTV) {

        // The picker opens on today's date, taken from Calendar.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added, and the month and day each get a
                // leading zero when below 10. For example, monthOfYear 2 and dayOfMonth 5 give the
                // year followed by "-03-05".
                String month = "" + (monthOfYear + 1);
                if ((monthOfYear + 1) < 10) {
                    month = "0" + month;
                }
                String day = "" + dayOfMonth;
                if ((dayOfMonth) < 10) {
                    day = "0" + day;
                }

                dateTV.setText(year + "-" + month + "-" + day);
                // The label reference decides which field receives the date, so dateSelector must
                // be called with mStartTv or mEndTv for the value to be stored.
                if (dateTV == mStartTv) {
                    mStartTime = dateTV.getText().toString().trim();
                } else if (dateTV == mEndTv) {
                    mEndTime = dateTV.getText().toString().trim();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }

    //改变状态Button的色彩
    private void chengeBg(int mStatues) {
        // Only the values 0, 1 and 2 change the labels; any other value leaves them as they are.
        switch (mStatues) {
            case 0: //没选

                changedTv.setBackgroundResource(R.color.gray);
                disChangedTv.setBackgroundResource(R.color.gray);

                break;
            case 1:

                changedTv.setBackgroundResource(R.color.red);
                disChangedTv.setBackgroundResource(R.color.gray);

                break;
            case 2:

                changedTv.setBackgroundResource(R.color.gray);
                disChangedTv.setBackgroundResource(R.color.red);

                break;
        }
    }

    //初始化TitleSheet
    private void setTitleSheet() {
        // Sets the title and makes visible only the tabs the permission model allows. The default
        // tab is the first allowed one in the order send, receive, copy, supervise, which the
        // nested checks encode. For example, for type 3 with only copy and manage allowed,
        // mTitleSheet becomes 3, and the supervise tab is shown but not selected. With no tab
        // allowed, mTitleSheet keeps its previous value. Types 1 and 2 have no copy tab.
        switch (mTitleType) {
            case 1:
                mTitleBar.setTitle(getResources().getString(R.string.title_quality));

                // The add action is offered only for types 1 and 2, and only with the add
                // permission; it opens the add screen through goToAddAct.
                if (qualityCheckPerModel.isQualityCheck_add()) {
                    mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                        @Override
                        public void performAction(View view) {

                            goToAddAct();
                        }
                    });
                }

                if (qualityCheckPerModel.isQualityCheck_myselfCheck()) {
                    mSheetSend.setVisibility(View.VISIBLE);
                    mTitleSheet = 1;
                }
                if (qualityCheckPerModel.isQualityCheck_myResponsible()) {
                    mSheetReceive.setVisibility(View.VISIBLE);
                    if (!qualityCheckPerModel.isQualityCheck_myselfCheck()) {
                        mTitleSheet = 2;
                    }
                }

                if (qualityCheckPerModel.isQualityCheck_myManage()) {
                    mSheetSupervise.setVisibility(View.VISIBLE);
                    if (!qualityCheckPerModel.isQualityCheck_myselfCheck()) {
                        if (!qualityCheckPerModel.isQualityCheck_myResponsible()) {
                            mTitleSheet = 4;
                        }
                    }
                }
                break;
            case 2:
                mTitleBar.setTitle(getResources().getString(R.string.title_safe));

                if (safetyCheckPerModel.isSafetyCheck_add()) {
                    mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {
                        @Override
                        public void performAction(View view) {
                            goToAddAct();
                        }
                    });
                }

                if (safetyCheckPerModel.isSafetyCheck_myselfCheck()) {
                    mSheetSend.setVisibility(View.VISIBLE);
                    mTitleSheet = 1;
                }
                if (safetyCheckPerModel.isSafetyCheck_myResponsible()) {
                    mSheetReceive.setVisibility(View.VISIBLE);
                    if (!safetyCheckPerModel.isSafetyCheck_myselfCheck()) {
                        mTitleSheet = 2;
                    }
                }

                if (safetyCheckPerModel.isSafetyCheck_myManage()) {
                    mSheetSupervise.setVisibility(View.VISIBLE);
                    if (!safetyCheckPerModel.isSafetyCheck_myselfCheck()) {
                        if (!safetyCheckPerModel.isSafetyCheck_myResponsible()) {
                            mTitleSheet = 4;
                        }
                    }
                }
                break;
            // The rectification types also have a copy tab and change the search hint, and they
            // get no add action.
            case 3:
                mTitleBar.setTitle(getResources().getString(R.string.quality_change));
                mSearchEt.setHint(getResources().getText(R.string.change_search));
                if (qualityChangePerModel.isQualityRectify_myselfCheck()) {
                    mSheetSend.setVisibility(View.VISIBLE);
                    mTitleSheet = 1;
                }
                if (qualityChangePerModel.isQualityRectify_myResponsible()) {
                    mSheetReceive.setVisibility(View.VISIBLE);
                    if (!qualityChangePerModel.isQualityRectify_myselfCheck()) {
                        mTitleSheet = 2;
                    }
                }
                if (qualityChangePerModel.isQualityRectify_myCopy()) {
                    mSheetCopy.setVisibility(View.VISIBLE);
                    if (!qualityChangePerModel.isQualityRectify_myselfCheck()) {
                        if (!qualityChangePerModel.isQualityRectify_myResponsible()) {
                            mTitleSheet = 3;
                        }
                    }
                }

                if (qualityChangePerModel.isQualityRectify_myManage()) {
                    mSheetSupervise.setVisibility(View.VISIBLE);
                    if (!qualityChangePerModel.isQualityRectify_myselfCheck()) {
                        if (!qualityChangePerModel.isQualityRectify_myResponsible()) {
                            if (!qualityChangePerModel.isQualityRectify_myCopy()) {
                                mTitleSheet = 4;
                            }
                        }
                    }
                }
                break;
            case 4:

                mTitleBar.setTitle(getResources().getString(R.string.safe_change));
                mSearchEt.setHint(getResources().getText(R.string.change_search));
                if (safetyChangePerModel.isSafetyRectify_myselfCheck()) {
                    mSheetSend.setVisibility(View.VISIBLE);
                    mTitleSheet = 1;
                }
                if (safetyChangePerModel.isSafetyRectify_myResponsible()) {
                    mSheetReceive.setVisibility(View.VISIBLE);
                    if (!safetyChangePerModel.isSafetyRectify_myselfCheck()) {
                        mTitleSheet = 2;
                    }
                }
                if (safetyChangePerModel.isSafetyRectify_myCopy()) {
                    mSheetCopy.setVisibility(View.VISIBLE);
                    if (!safetyChangePerModel.isSafetyRectify_myselfCheck()) {
                        if (!safetyChangePerModel.isSafetyRectify_myResponsible()) {
                            mTitleSheet = 3;
                        }
                    }
                }

                if (safetyChangePerModel.isSafetyRectify_myManage()) {
                    mSheetSupervise.setVisibility(View.VISIBLE);
                    if (!safetyChangePerModel.isSafetyRectify_myselfCheck()) {
                        if (!safetyChangePerModel.isSafetyRectify_myResponsible()) {
                            if (!safetyChangePerModel.isSafetyRectify_myCopy()) {
                                mTitleSheet = 4;
                            }
                        }
                    }
                }
                break;
        }

        // The list is requested only after the default tab has been chosen, because requestList
        // sends mTitleSheet as sheetType.
        requestList();
    }

    private void goToAddAct() {
        // Passes mTitleType as ADDTYPE for types 1 and 2, and 0 otherwise; the add action that
        // calls this method exists only for those two types.
        int addType = 0;
        if (mTitleType == 1) {
            addType = 1;
        } else if (mTitleType == 2) {
            addType = 2;
        }

        Intent intent = new Intent(QualitySelectDetailActivity.this, AddCheckOrderActivity.class);
        intent.putExtra("ADDTYPE", addType);
        startActivity(intent);
    }

    //设置Button选中的颜色
    private void setTitleSheetBg() {
        // Marks the selected tab blue with white text and resets the other three to the plain
        // background with black text; for mTitleSheet 0 or any other value, nothing changes.
        switch (mTitleSheet) {
            case 1: //我发起的
                mSheetSend.setBackgroundResource(R.color.blue);
                mSheetSend.setTextColor(getResources().getColor(R.color.white));
                mSheetReceive.setBackgroundResource(R.color.title_sheet_bg);
                mSheetReceive.setTextColor(getResources().getColor(R.color.black));
                mSheetCopy.setBackgroundResource(R.color.title_sheet_bg);
                mSheetCopy.setTextColor(getResources().getColor(R.color.black));
                mSheetSupervise.setBackgroundResource(R.color.title_sheet_bg);
                mSheetSupervise.setTextColor(getResources().getColor(R.color.black));

                break;
            case 2: //我负责的
                mSheetSend.setBackgroundResource(R.color.title_sheet_bg);
                mSheetSend.setTextColor(getResources().getColor(R.color.black));
                mSheetReceive.setBackgroundResource(R.color.blue);
                mSheetReceive.setTextColor(getResources().getColor(R.color.white));
                mSheetCopy.setBackgroundResource(R.color.title_sheet_bg);
                mSheetCopy.setTextColor(getResources().getColor(R.color.black));
                mSheetSupervise.setBackgroundResource(R.color.title_sheet_bg);
                mSheetSupervise.setTextColor(getResources().getColor(R.color.black));

                break;
            case 3: //抄送我的

                mSheetSend.setBackgroundResource(R.color.title_sheet_bg);
                mSheetSend.setTextColor(getResources().getColor(R.color.black));
                mSheetReceive.setBackgroundResource(R.color.title_sheet_bg);
                mSheetReceive.setTextColor(getResources().getColor(R.color.black));
                mSheetCopy.setBackgroundResource(R.color.blue);
                mSheetCopy.setTextColor(getResources().getColor(R.color.white));
                mSheetSupervise.setBackgroundResource(R.color.title_sheet_bg);
                mSheetSupervise.setTextColor(getResources().getColor(R.color.black));

                break;
            case 4: //我主管的

                mSheetSend.setBackgroundResource(R.color.title_sheet_bg);
                mSheetSend.setTextColor(getResources().getColor(R.color.black));
                mSheetReceive.setBackgroundResource(R.color.title_sheet_bg);
                mSheetReceive.setTextColor(getResources().getColor(R.color.black));
                mSheetCopy.setBackgroundResource(R.color.title_sheet_bg);
                mSheetCopy.setTextColor(getResources().getColor(R.color.black));
                mSheetSupervise.setBackgroundResource(R.color.blue);
                mSheetSupervise.setTextColor(getResources().getColor(R.color.white));

                break;
        }
    }


    //获取权限列表
    private void getPermission() {
        // Replaces the wait dialog from initView and maps mTitleType to the module name sent with
        // userId; an mTitleType outside 1 to 4 sends an empty module name.
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");
        mWaitDialog.show();
        String model = "";
        switch (mTitleType) {
            case 1:
                model = "qualityCheck";
                break;
            case 2:
                model = "safetyCheck";
                break;
            case 3:
                model = "qualityRectify";
                break;
            case 4:
                model = "safetyRectify";
                break;
        }

        int userId = PreferencesUtils.getInt(QualitySelectDetailActivity.this, "userId", 0);

        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("module", model);
        Log.i("getPermission", "userId  == " + userId);
        Log.i("getPermission", "model  == " + model);
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/android/getAuthority.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                mWaitDialog.dismiss();
                // An empty reply leaves every permission model null and posts nothing, so no tab
                // is shown and no list loads.
                if (!"".equals(result)) {
                    // Each case stores the parsed model for setTitleSheet and saves selected flags
                    // in preferences under the keys shown. Message 2 is posted after the switch
                    // and reads the model set here, so the switch must come first.
                    switch (mTitleType) {
                        case 1:
                            qualityCheckPerModel = parseQualityPermJson(result);
                            PreferencesUtils.putBoolean(QualitySelectDetailActivity.this, "qualityCheck_produceRectifi", qualityCheckPerModel.isQualityCheck_produceRectifi());
                            Log.i("QualitySelectDetailAct", "QualityCheck_produceRectifi  == " + qualityCheckPerModel.isQualityCheck_produceRectifi());
                            break;
                        case 2:
                            safetyCheckPerModel = parseSafetyPermJson(result);
                            PreferencesUtils.putBoolean(QualitySelectDetailActivity.this, "safetyCheck_produceRectifi", safetyCheckPerModel.isSafetyCheck_produceRectifi());
                            Log.i("QualitySelectDetailAct", "SafetyCheck_produceRectifi  == " + safetyCheckPerModel.isSafetyCheck_produceRectifi());
                            break;
                        case 3:
                            qualityChangePerModel = parseQualityChangePermJson(result);
                            PreferencesUtils.putBoolean(QualitySelectDetailActivity.this, "qualityRectify_rectifyReply", qualityChangePerModel.isQualityRectify_rectifyReply());
                            PreferencesUtils.putBoolean(QualitySelectDetailActivity.this, "qualityRectify_reCheckReply", qualityChangePerModel.isQualityRectify_reCheckReply());
                            break;
                        case 4:
                            safetyChangePerModel = parseSafetyChangePermJson(result);
                            PreferencesUtils.putBoolean(QualitySelectDetailActivity.this, "safetyRectify_rectifyReply", safetyChangePerModel.isSafetyRectify_rectifyReply());
                            PreferencesUtils.putBoolean(QualitySelectDetailActivity.this, "safetyRectify_recheck", safetyChangePerModel.isSafetyRectify_recheck());
                            break;
                    }

                    new MyHandler().sendEmptyMessage(2);
                }

            }

            @Override
            public void onFail() {
                mWaitDialog.dismiss();
                ToastUtils.showToast(QualitySelectDetailActivity.this, "数据请求失败");
            }
        });


    }

    /**
     * Falls back to a new model when Gson returns null, as it does for a body that is just null,
     * so setTitleSheet has an object to query in that case; the other three permission parsers
     * follow the same pattern.
     */
    private QualityCheckPermissionModel parseQualityPermJson(String json) {
        Gson gson = new Gson();
        QualityCheckPermissionModel data = (QualityCheckPermissionModel) gson.fromJson(json, new TypeToken<QualityCheckPermissionModel>() {
        }.getType());
        return data != null ? data : new QualityCheckPermissionModel();
    }

    private SafetyCheckPermissionModel parseSafetyPermJson(String json) {

        Gson gson = new Gson();
        SafetyCheckPermissionModel data = (SafetyCheckPermissionModel) gson.fromJson(json, new TypeToken<SafetyCheckPermissionModel>() {
        }.getType());
        return data != null ? data : new SafetyCheckPermissionModel();
    }

    private QualityChangePermissionModel parseQualityChangePermJson(String json) {

        Gson gson = new Gson();
        QualityChangePermissionModel data = (QualityChangePermissionModel) gson.fromJson(json, new TypeToken<QualityChangePermissionModel>() {
        }.getType());
        return data != null ? data : new QualityChangePermissionModel();
    }

    private SafetyChangePermissionModel parseSafetyChangePermJson(String json) {

        Gson gson = new Gson();
        SafetyChangePermissionModel data = (SafetyChangePermissionModel) gson.fromJson(json, new TypeToken<SafetyChangePermissionModel>() {
        }.getType());
        return data != null ? data : new SafetyChangePermissionModel();
    }

}
