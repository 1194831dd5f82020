/*
 * Lists disclosure records in a pull-to-refresh list with two tabs, a search box and a right-side
 * filter drawer. Opening the screen, pulling down and clicking a tab all call
 * requestDiscloseOrder, which rebuilds the shared mDataList for the current mTitleType and posts a
 * message so MyHandler gives the list to the adapter and ends the refresh. Typing filters
 * mDataList into a new list for the adapter without changing mDataList. The drawer's views are
 * wired on the first filter click, and the person, date and reset handlers write into them.
 * Tapping a row opens the detail screen with the tab type and that row.
 */
package com.fenmevio.activity.disclose;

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
import com.fenmevio.activity.quality.ChoiceProjectActivity;
import com.fenmevio.adapter.DiscloseSearchListAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.DiscloseModel;
import com.fenmevio.tree.Node;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiscloseActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.lv_disclose)
    PullToRefreshListView mListView;

    @Bind(R.id.et_search_disclose)
    EditText mSearchEt;

    /**
     * Tab headers; setTitleBg paints the selected one blue.
     */
    private TextView mLeftTitle, mRightTitle;
    /**
     * Text fields inside the filter drawer. They stay null until initRightView runs on a filter
     * click, and the reset, date and picker-result paths write into them.
     */
    private TextView mPersonTv, mStartTv, mEndTv;

    private DiscloseSearchListAdapter mSearchAdapter;
    /**
     * Full, unfiltered records for the current tab. requestDiscloseOrder clears and refills this
     * same list object, and searchList only reads it.
     */
    private List<DiscloseModel> mDataList;

    /**
     * Selected tab, 0 for the left header and 1 for the right. It chooses the sample set in
     * requestDiscloseOrder, is passed to the adapter with every data set, and is sent to the
     * detail screen as TYPE.
     */
    private int mTitleType = 0;//0左1右

    /**
     * The drawer and the content view it inflates on the right; initRightView looks up the filter
     * widgets inside rightView.
     */
    private SimpleSideDrawer ssd;
    private View rightView;
    private WaitDialog mWaitDialog;

    /**
     * First node returned by the project picker, kept after onActivityResult.
     */
    private Node node;
    private ArrayList<String> names;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclose);
        // Binding has to happen before initView, which sets the adapter on mListView and adds a
        // watcher to mSearchEt.
        ButterKnife.bind(this);
        initView();
        initTitleBar();
    }

    @Override
    protected void initView() {
        super.initView();
        TextView mFilterTv = (TextView) findViewById(R.id.tv_filter_disclose);
        mLeftTitle = (TextView) findViewById(R.id.disclose_left_tv);
        mRightTitle = (TextView) findViewById(R.id.disclose_right_tv);

        mFilterTv.setOnClickListener(this);
        mLeftTitle.setOnClickListener(this);
        mRightTitle.setOnClickListener(this);
        mWaitDialog = new WaitDialog(this, R.style.loading_dialog);
        mWaitDialog.setWaitText("正在加载...");

        mDataList = new ArrayList<DiscloseModel>();
        // The adapter starts with the same list object that requestDiscloseOrder fills, and with
        // tab type 0.
        mSearchAdapter = new DiscloseSearchListAdapter(this, mDataList, mTitleType);
        mListView.setAdapter(mSearchAdapter);
        // The first load runs before the refresh listener is set; MyHandler still calls
        // onRefreshComplete once its message arrives.
        requestDiscloseOrder();

        mListView.setScrollingWhileRefreshingEnabled(true);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the refresh header with the current time, then reloads; the refreshing
                // state ends only when MyHandler handles the reload's message.
                String label = new Date().toString();
                mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(label);
                requestDiscloseOrder();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DiscloseActivity.this, DiscloseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", mTitleType);
                // the row as shown (the search may have filtered the list; the adapter skips the
                // pull-to-refresh header row)
                bundle.putSerializable("Data", (Serializable) parent.getItemAtPosition(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The drawer is created here, but its widgets get listeners only in initRightView.
        ssd = new SimpleSideDrawer(this);
        rightView = ssd.setRightBehindContentView(R.layout.disclose_right_view);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;//暂存光标位置
            private int editEnd;//暂存光标位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the text passed in before the change so afterTextChanged can check its
                // length.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change. When afterTextChanged trims an over-long entry, its
                // setText call fires this watcher again and the list is filtered with the trimmed
                // text.
                searchList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = mSearchEt.getSelectionStart();
                editEnd = mSearchEt.getSelectionEnd();
                // More than ten characters: shows a warning, deletes from one character before the
                // selection start up to the selection end, and writes the text back. Typing an
                // eleventh character at the end of a ten-character entry gives start and end 11,
                // so delete(10, 11) removes just that character.
                if (temp.length() > 10) {
                    Toast.makeText(DiscloseActivity.this, "输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mSearchEt.setText(editable);
                    mSearchEt.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initTitleBar() {
        // Same bar setup as the add screen, except the right-hand action opens
        // AddDiscloseActivity.
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#32A8E2"));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.add) {

            @Override
            public void performAction(View view) {
                Intent intent = new Intent(DiscloseActivity.this, AddDiscloseActivity.class);
                startActivity(intent);
            }
        });
        mTitleBar.setTitle(getResources().getString(R.string.disclose_title));
    }


    /**
     * Rebuilds mDataList in place from fixed sample records: five for tab 0 and seven for tab 1.
     * Clearing first keeps repeated pulls and tab clicks from piling up rows. The adapter and the
     * refresh header are updated later in MyHandler, not here.
     */
    private void requestDiscloseOrder() {
        mDataList.clear();

        if (mTitleType == 0) {
            for (int i = 0; i < 5; i++) {
                DiscloseModel discloseModel = new DiscloseModel();
                // With five iterations, each case runs exactly once, giving numbers 001 to 005 in
                // order.
                switch (i % 5) {
                    case 0:
                        discloseModel.setDiscloseNO("001");
                        discloseModel.setName("太凤项目交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("安全科1");
                        discloseModel.setReceiverPerson("工程部1");
                        break;
                    case 1:
                        discloseModel.setDiscloseNO("002");
                        discloseModel.setName("管理交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("质量科2");
                        discloseModel.setReceiverPerson("工程部2");
                        break;
                    case 2:
                        discloseModel.setDiscloseNO("003");
                        discloseModel.setName("生产交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("综合科3");
                        discloseModel.setReceiverPerson("工程部3");
                        break;
                    case 3:
                        discloseModel.setDiscloseNO("004");
                        discloseModel.setName("质量交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("综合科4");
                        discloseModel.setReceiverPerson("工程部4");
                        break;
                    case 4:
                        discloseModel.setDiscloseNO("005");
                        discloseModel.setName("安全交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("安全科5");
                        discloseModel.setReceiverPerson("综合科5");
                        break;
                }
                mDataList.add(discloseModel);
                Log.i("DiscloseAct", "mDataList ====  " + mDataList.size());
            }
        } else {
            for (int i = 0; i < 7; i++) {
                DiscloseModel discloseModel = new DiscloseModel();
                // i % 5 folds the seven iterations onto five cases. i = 5 and i = 6 repeat cases 0
                // and 1, so records 0011 and 0012 each appear twice.
                switch (i % 5) {
                    case 0:
                        discloseModel.setDiscloseNO("0011");
                        discloseModel.setName("太凤项目交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("综合科1");
                        discloseModel.setReceiverPerson("工程部1");
                        break;
                    case 1:
                        discloseModel.setDiscloseNO("0012");
                        discloseModel.setName("施工交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("综合科2");
                        discloseModel.setReceiverPerson("工程部2");
                        break;
                    case 2:
                        discloseModel.setDiscloseNO("0013");
                        discloseModel.setName("质量交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("综合科3");
                        discloseModel.setReceiverPerson("工程部3");
                        break;
                    case 3:
                        discloseModel.setDiscloseNO("0014");
                        discloseModel.setName("安全交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("综合科4");
                        discloseModel.setReceiverPerson("工程部4");
                        break;
                    case 4:
                        discloseModel.setDiscloseNO("0015");
                        discloseModel.setName("技术交底");
                        discloseModel.setDiscloseStartTime("2107-04-20");
                        discloseModel.setDiscloseCompleteTime("2107-04-23");
                        discloseModel.setDiscloseType("类型一");
                        discloseModel.setDisclosePart("拱部");
                        discloseModel.setDiscloseContent("asfaefaeedf");
                        discloseModel.setDisclosePerson("综合科5");
                        discloseModel.setReceiverPerson("工程部5");
                        break;
                }
                mDataList.add(discloseModel);
                Log.i("DiscloseAct", "mDataList ====  " + mDataList.size());
            }
        }
        // A Handler built without a looper binds to the calling thread's looper, which is the UI
        // thread here. The adapter update therefore runs after the current callback returns
        // instead of inline.
        new MyHandler().sendEmptyMessage(0);
    }

    /**
     * Shared listener for the tab headers, the filter button and the drawer's rows and buttons.
     * Drawer ids reach this method only after initRightView has registered this listener on them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_disclose://筛选
                // Toggles the drawer first, then wires its widgets. The lookup repeats on every
                // toggle and reassigns the same views and listeners.
                ssd.toggleRightDrawer();
                initRightView();
                break;
            case R.id.disclose_left_tv:
                // Switching tabs reloads the full list for the new type; text left in the search
                // box is not reapplied.
                mTitleType = 0;
                setTitleBg();
                requestDiscloseOrder();
                break;
            case R.id.disclose_right_tv:
                mTitleType = 1;
                setTitleBg();
                requestDiscloseOrder();
                break;
            case R.id.disclose_right_layout_per:
                Intent intent = new Intent(DiscloseActivity.this, ChoiceProjectActivity.class);
                // Request code 1 is the one onActivityResult checks before filling the person
                // field.
                startActivityForResult(intent, 1);
                break;
            case R.id.disclose_right_layout_start:
                Log.i("DiscloseAct", "right_layout_start is clicked");
                dateSelector(mStartTv);
                break;
            case R.id.disclose_right_layout_end:
                Log.i("DiscloseAct", "right_layout_end is clicked");
                dateSelector(mEndTv);
                break;
            case R.id.disclose_right_reTryTv:
                Log.i("DiscloseAct", "right_layout_start is clicked");
                // Empties the three filter fields; the list is not reloaded.
                clearSelectData();
                break;
            case R.id.disclose_right_conformTv:
                Log.i("DiscloseAct", "right_layout_end is clicked");
                // Confirm only closes the drawer.
                ssd.closeRightSide();
                break;
        }
    }

    /**
     * Paints the selected tab blue and the other white, so it must run after mTitleType is
     * updated.
     */
    private void setTitleBg() {
        if (mTitleType == 0) {
            mLeftTitle.setBackgroundResource(R.color.blue);
            mRightTitle.setBackgroundResource(R.color.white);
        } else {
            mLeftTitle.setBackgroundResource(R.color.white);
            mRightTitle.setBackgroundResource(R.color.blue);
        }
    }

    /**
     * Looks up the drawer widgets under rightView, keeps the three text fields for later writes,
     * and routes the three rows and two buttons to onClick.
     */
    private void initRightView() {
        LinearLayout mChangeTypeLayout = (LinearLayout) rightView.findViewById(R.id.disclose_right_layout_per);
        LinearLayout mStartLayout = (LinearLayout) rightView.findViewById(R.id.disclose_right_layout_start);
        LinearLayout mEndLayout = (LinearLayout) rightView.findViewById(R.id.disclose_right_layout_end);
        mPersonTv = (TextView) rightView.findViewById(R.id.disclose_right_perTv);
        mStartTv = (TextView) rightView.findViewById(R.id.disclose_right_startTv);
        mEndTv = (TextView) rightView.findViewById(R.id.disclose_right_endTv);
        TextView reTryTv = (TextView) rightView.findViewById(R.id.disclose_right_reTryTv);
        TextView conformTv = (TextView) rightView.findViewById(R.id.disclose_right_conformTv);
        mChangeTypeLayout.setOnClickListener(this);
        mStartLayout.setOnClickListener(this);
        mEndLayout.setOnClickListener(this);
        reTryTv.setOnClickListener(this);
        conformTv.setOnClickListener(this);
    }

    /**
     * Relies on initRightView having run; it is reachable only through the reset button that
     * initRightView wires.
     */
    private void clearSelectData() {
        mPersonTv.setText("");
        mStartTv.setText("");
        mEndTv.setText("");
    }

    /**
     * Opens a date picker preset to today and writes the chosen date into dateTV as year-MM-DD.
     */
    private void dateSelector(final TextView dateTV) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // DatePicker months are zero-based, so 1 is added before padding: monthOfYear 2
                // with dayOfMonth 5 gives "03" and "05".
                String month = "" + (monthOfYear + 1);
                if (monthOfYear + 1 < 10) {
                    month = "0" + month;
                }
                String day = "" + dayOfMonth;
                if (dayOfMonth < 10) {
                    day = "0" + day;
                }
                dateTV.setText(year + "-" + month + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Matches against the full mDataList on every call, so deleting characters widens the results
     * again. A record matches when its number or its name contains the text, and an empty string
     * matches every record. The adapter receives a new list, so mDataList itself is never
     * filtered.
     */
    private void searchList(String searchStr) {

        ArrayList<DiscloseModel> newData = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getDiscloseNO().contains(searchStr) || mDataList.get(i).getName().contains(searchStr)) {
                newData.add(mDataList.get(i));
            }
        }
        mSearchAdapter.setDatas(newData, mTitleType);
    }

    private List<DiscloseModel> parseDiscloseListJson(String s) {
        List<DiscloseModel> list = new ArrayList<DiscloseModel>();
        Gson gson = new Gson();
        list = gson.fromJson(s, new TypeToken<List<DiscloseModel>>() {
        }.getType());

        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 is handled. The extras are read from the returned
        // intent.
        switch (resultCode) {
            case RESULT_OK:
                Bundle bundle = data.getExtras();
                if (requestCode == 1) {
                    // Request 1 returns the picked Nodes (a List) under the key "data"; the first
                    // one's name is shown in the person field.
                    List<Node> nodes = (List<Node>) bundle.getSerializable("data");
                    // An empty selection leaves both the person field and node unchanged.
                    if (nodes.size() > 0) {
                        node = nodes.get(0);
                        Log.i("DiscloseAct", "resultStr  === " + node.getName());
                        mPersonTv.setText(node.getName());
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Message 0, posted by requestDiscloseOrder, gives the adapter the full mDataList with the
     * current tab type. This replaces any filtered list set by searchList, and onRefreshComplete
     * then ends the pull-to-refresh state.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mSearchAdapter.setDatas(mDataList, mTitleType);
                    mListView.onRefreshComplete();
                    break;
            }

            super.handleMessage(msg);
        }
    }
}
