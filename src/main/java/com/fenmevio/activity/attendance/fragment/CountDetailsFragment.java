/*
 * Shows one user's attendance for a month: a calendar whose days are marked by status, the user's
 * name, id, position and photo, and a list for the selected day. initView sets up the calendar and
 * calls getMonthData. Its response goes to parseMothJson, which fills dayStatus, redraws the
 * decorations and calls getData. getData reads the selected day's flag to choose between a
 * clock-record request and a leave request, and parseJson fills the list with the matching
 * adapter. nowDate is the shared cursor: tapping a day reruns getData, and picking a month in
 * dateSelector reruns getMonthData.
 */
package com.fenmevio.activity.attendance.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.fenmevio.R;
import com.fenmevio.activity.attendance.AddLeaveActivity;
import com.fenmevio.activity.attendance.ApprovalDetailsActivity;
import com.fenmevio.adapter.attendance.CheckOnWorkAdapter;
import com.fenmevio.adapter.attendance.CountLeaveDayAdapter;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.module.attendance.CountListModel;
import com.fenmevio.module.attendance.PerformanceModel;
import com.fenmevio.module.attendance.ResultModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.OnItemClickListener;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.EventDecorator;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*个人考勤明细*/

public class CountDetailsFragment extends BaseFragment {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.monthTv)
    TextView mMonthTv;
    @Bind(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @Bind(R.id.countList)
    MyListView countList;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.post)
    TextView post;
    @Bind(R.id.image)
    CircleImageView image;
    @Bind(R.id.userMsgLin)
    LinearLayout userMsgLin;

    /**
     * Replaced by a new instance on each clock-record response in parseJson, so any other
     * reference to it goes stale.
     */
    private CheckOnWorkAdapter adapter;
    /**
     * Set in onAttach, before onCreateView runs, and used for the dialog, toasts, preferences and
     * adapters.
     */
    private Context context;
    /**
     * Created in initView and shared by both requests; each request shows it and both callbacks
     * dismiss it.
     */
    private WaitDialog dialog;
    //    工作打卡列表
    private List<PerformanceModel> list = new ArrayList<>();
    //    请假列表
    private List<AskLeaveModel> leaveList = new ArrayList<>();
    //    当前日期
    private Date nowDate = new Date();
    //    获取数据实体类
    private CountListModel mModel = new CountListModel();
    /**
     * One flag per day of the month last loaded; getData reads the entry at day - 1, so it must
     * belong to nowDate's month. It is empty until the first response, and with no entry getData
     * hides the list.
     */
    private List<String> dayStatus = new ArrayList<>();

    /**
     * Replaced on every leave response; its item clicks read leaveList, the list it was built on.
     */
    private CountLeaveDayAdapter leaveDayAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_* attributes are not applied against the
        // container.
        View view = inflater.inflate(R.layout.activity_attendancedetail, null);
        // Must come before initTitleBar and initView, which use the bound fields.
        ButterKnife.bind(this, view);
        initTitleBar();
        initData();
        initView();
        return view;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("考勤月历");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        dialog = new WaitDialog(context, R.style.waitDialog);
        countList.setFocusable(false);
        adapter = new CheckOnWorkAdapter(context, list);
        countList.setAdapter(adapter);

        // The built-in header is hidden and paging is off, so mMonthTv labels the month and months
        // change only through the picker.
        mCalendarView.setTopbarVisible(false);
        mCalendarView.setSelectedDate(nowDate);
        mCalendarView.setDynamicHeightEnabled(true);
        mCalendarView.setPagingEnabled(false);
        mCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        // CalendarDay months are zero-based, so month index 2 of a year shows as "year.3".
        mMonthTv.setText("" + mCalendarView.getCurrentDate().getYear() + "." + (mCalendarView.getCurrentDate().getMonth() + 1));

        // A tap moves nowDate inside the same month and refetches only that day's list against the
        // current dayStatus, without reloading the month.
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget,
                                       @NonNull CalendarDay date, boolean selected) {
                nowDate = date.getDate();
                getData();
            }
        });

        // Runs last because parseMothJson writes to the calendar and header views set up above.
        getMonthData();
    }

    /**
     * 获日历数据
     */
    private void getMonthData() {
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, String> params = new HashMap<>();
        // The month request identifies the user by the stored int userId; the clock-record request
        // in getData uses the stored username string instead.
        params.put("userId", "" + PreferencesUtils.getInt(context, "userId"));
        params.put("checkDate", DatetimeUtil.toDateStringYM(nowDate));
        OkHttpUtils.getInstance().okHttpPost("http://203.0.113.10:8914/imp/AtteMonthStaff/findPerformancePersonsOnManagementByUserId.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // Fields are null after onDestroyView's unbind, so a late response is dropped; the
                // dialog is still dismissed first.
                if (userMsgLin == null) return;
                parseMothJson(result);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                // On failure, the calendar, header and list keep whatever they showed before.
                ToastUtils.showToast(context, "请求未正确执行");
            }
        });
    }

    /**
     * 解析数据
     *
     * @param result 返回的Json
     */
    private void parseMothJson(String result) {
        // An unsuccessful result leaves dayStatus, the decorations and the list unchanged.
        if (!GsonUtils.isSuccess(result)) {
            ToastUtils.showToast(context, "获取日历信息失败");
        } else {
            CountListModel model = GsonUtils.getObjFromResult(result, CountListModel.class);
            // mModel keeps the last response that carried a user name. A response without one
            // keeps the old header, and the header is hidden only if no name was ever received.
            // INVISIBLE keeps its space in the layout.
            if (model.getUserName() != null) {
                mModel = model;
            } else {
                if (mModel.getUserName() == null) {
                    userMsgLin.setVisibility(View.INVISIBLE);
                }
            }
            // Filled from mModel even when the header is hidden, so a later response with a name
            // only needs to set the texts.
            name.setText(mModel.getUserName());
            num.setText("" + mModel.getUserId());
            post.setText(mModel.getPosition());
            // The photo value is appended to the server base as a relative path. The placeholder
            // shows while loading or if loading fails.
            if (mModel.getPhoto() != null)
                Glide.with(this)
                        .load("http://203.0.113.10:8914/imp/" + mModel.getPhoto())
                        .placeholder(R.drawable.icon_person)
                        .dontAnimate()
                        .centerCrop()
                        .into(image);

            // Taken from this response's model, not mModel, so the day flags follow the requested
            // month even when the header keeps an older user.
            dayStatus = model.getDayStatus();
            List<CalendarDay> clockedDays = new ArrayList();//已打卡
            List<CalendarDay> missedDays = new ArrayList();//未打卡
            List<CalendarDay> leaveDays = new ArrayList();//请假
            List<CalendarDay> leftDays = new ArrayList();//离职
            List<CalendarDay> outsideDays = new ArrayList();//非区域

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            // Each dayStatus entry stands for one day of nowDate's month, index i being day i + 1,
            // so index 0 is the 1st and index 14 is the 15th. A null list marks no days. The month
            // goes in zero-based, as Calendar returns it, like the +1 in mMonthTv's text in
            // initView.
            for (int i = 0; i < (dayStatus != null ? dayStatus.size() : 0); i++) {
                // A flag that matches none of the five symbols gets no decoration; in getData the
                // same flag hides the list.
                String flag = dayStatus.get(i);
//                已打卡
                if (flag.equals("√")) {
                    clockedDays.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1));
                }//未打卡
                else if (flag.equals("×")) {
                    missedDays.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1));
                }//请假
                else if (flag.equals("!")) {
                    leaveDays.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1));
                }//离职
                else if (flag.equals("-")) {
                    leftDays.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1));
                }//非区域
                else if (flag.equals("F")) {
                    outsideDays.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1));
                }
            }

            // Old decorators are removed so the marks of the previous month do not remain. For
            // dayStatus ["√","×","!"], day 1 is marked clocked, day 2 missed and day 3 leave.
            mCalendarView.removeDecorators();
            mCalendarView.addDecorators(new EventDecorator(Color.parseColor("#333333"), "已打卡", clockedDays),
                    new EventDecorator(Color.parseColor("#333333"), "未打卡", missedDays),
                    new EventDecorator(Color.parseColor("#f0984e"), "请假", leaveDays),
                    new EventDecorator(Color.parseColor("#f43333"), "离职", leftDays),
                    new EventDecorator(Color.parseColor("#333333"), "非区域", outsideDays));

            // Called only after dayStatus is replaced, so the selected day is judged by the new
            // month's flags.
            getData();
        }
    }

    /**
     * 获取打卡列表
     */
    private void getData() {
        // Stays empty unless the selected day's flag needs a request; an empty path hides the list
        // and sends nothing.
        String path = "";
//        获取当前点击状态
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        // For the 15th, only index 14 of dayStatus is examined.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < (dayStatus != null ? dayStatus.size() : 0); i++) {
            String flag = dayStatus.get(i);
            // Every other index is skipped. If dayStatus has fewer entries than day, the loop ends
            // with path still empty.
            if (day - 1 != i) continue;
            // Clocked ("√") and outside-area ("F") days both fetch that day's clock records, and
            // leave ("!") fetches leave requests. Missed ("×"), left ("-") and unknown flags hide
            // the list and return without a request.
            if (flag.equals("√")) {
                path = "http://203.0.113.10:8914/imp/AppAtteInfo/selectCurrentUserAtteRecord.do";
                params.put("atteTime", DatetimeUtil.toDefaultDateString(nowDate));
                params.put("userId", "" + PreferencesUtils.getString(context, "username"));
                countList.setVisibility(View.VISIBLE);
                break;
            } else if (flag.equals("×")) {
                countList.setVisibility(View.GONE);
                return;
            } else if (flag.equals("!")) {
                path = "http://203.0.113.10:8914/imp/askLeave/getUserAskLeave.do";
                // The leave request formats the date with toDateStringYMD, while the clock-record
                // request uses toDefaultDateString.
                params.put("time", DatetimeUtil.toDateStringYMD(nowDate));
                params.put("userId", "" + PreferencesUtils.getInt(context, "userId"));
                countList.setVisibility(View.VISIBLE);
                break;
            } else if (flag.equals("-")) {
                countList.setVisibility(View.GONE);
                return;
            } else if (flag.equals("F")) {
                path = "http://203.0.113.10:8914/imp/AppAtteInfo/selectCurrentUserAtteRecord.do";
                params.put("atteTime", DatetimeUtil.toDefaultDateString(nowDate));
                params.put("userId", "" + PreferencesUtils.getString(context, "username"));
                countList.setVisibility(View.VISIBLE);
                break;
            } else {
                countList.setVisibility(View.GONE);
                return;
            }
        }

        if (path.isEmpty()) {
            countList.setVisibility(View.GONE);
            return;
        }

        dialog.setWaitText("正在加载");
        dialog.show();
        // The anonymous callback can only capture a final local, and parseJson needs the path to
        // tell which endpoint answered.
        final String finalPath = path;
        OkHttpUtils.getInstance().okHttpPost(path, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // A null countList means the view was unbound while the request was in flight.
                if (countList == null) return;
                parseJson(result, finalPath);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(context, getString(R.string.network_fail));
            }
        });

    }

    /**
     * 访问网络请求回调结果
     *
     * @param result 请求值
     * @param path   请求的URL
     */
    private void parseJson(String result, String path) {
        if (GsonUtils.isSuccess(result)) {
            // The branch is chosen by exact string match against the URL used in getData, so
            // changing either literal alone sends clock-record responses into the leave branch.
            if (path.equals("http://203.0.113.10:8914/imp/AppAtteInfo/selectCurrentUserAtteRecord.do")) {
                list.clear();
                ResultModel model = GsonUtils.getObjFromResult(result, ResultModel.class);
                // A null model or null log leaves the list empty, and an empty adapter is still
                // set.
                if (model != null && model.getAtteLog() != null) {
                    list.addAll(model.getAtteLog());
                }
                // A fresh adapter is set instead of notifying the old one, which also replaces a
                // leave adapter left from an earlier day.
                adapter = new CheckOnWorkAdapter(context, list);
                countList.setAdapter(adapter);
            } else {
                List<AskLeaveModel> models = (List<AskLeaveModel>) GsonUtils.getListFromResult(result,
                        new TypeToken<List<AskLeaveModel>>() {
                        }.getType());
                leaveList.clear();
                leaveList.addAll(models);
                leaveDayAdapter = new CountLeaveDayAdapter(context, leaveList);
                countList.setAdapter(leaveDayAdapter);
                leaveDayAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent intent = new Intent();
                        // position indexes leaveList, the list leaveDayAdapter was built on.
                        AskLeaveModel model = leaveList.get(position);
                        // A request with getSend() or getRestart() equal to 0 opens
                        // AddLeaveActivity; any other request opens ApprovalDetailsActivity. Both
                        // receive the request's id as businessId.
                        if (model.getSend() == 0 || model.getRestart() == 0) {
                            intent.putExtra("businessId", model.getId());
                            intent.setClass(context, AddLeaveActivity.class);
                        } else {
                            intent.putExtra("businessId", model.getId());
                            intent.setClass(context, ApprovalDetailsActivity.class);
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @OnClick(R.id.monthTv)
    public void onViewClicked() {
        dateSelector();
    }

    /**
     * 打开年月选择器
     */
    private void dateSelector() {
        // The picker offers only year and month.
        TimePickerView pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                nowDate = date;
                // If the picked month is the current one, nowDate becomes today, so the selected
                // day and its list show today's record.
                if (DatetimeUtil.isThisMonth(nowDate.getTime())){
                    nowDate = new Date();
                }
                mCalendarView.setSelectedDate(nowDate);
                mCalendarView.state().edit().commit();
                // The label is built from the picked date, which is in the same month as nowDate
                // in both cases.
                mMonthTv.setText(DatetimeUtil.toDateStringYM(date));
                // Reloads the month; parseMothJson then replaces dayStatus and the decorations and
                // calls getData for nowDate.
                getMonthData();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pickerView.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the pending request callbacks test a view for null and drop
        // responses that arrive after this.
        ButterKnife.unbind(this);
    }
}
