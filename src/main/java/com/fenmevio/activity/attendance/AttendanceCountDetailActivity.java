/*
 * Shows one person's attendance month. The launching intent supplies a Date and a CountListModel
 * whose dayStatus list holds one status string per day, with index 0 for day 1. initData fills the
 * header from the model, and initView marks each day on a single-month calendar by its status and
 * then loads the selected day. getData picks an endpoint from that day's status, either attendance
 * records or leave entries, and parseJson fills the list with the matching adapter. initData has
 * to run before initView, which reads nowDate and dayStatus.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.fenmevio.R;
import com.fenmevio.adapter.attendance.CheckOnWorkAdapter;
import com.fenmevio.adapter.attendance.CountLeaveDayAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.module.attendance.CountListModel;
import com.fenmevio.module.attendance.PerformanceModel;
import com.fenmevio.module.attendance.ResultModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.OnItemClickListener;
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

/**
 * 查看详情
 */
public class AttendanceCountDetailActivity extends BaseActivity {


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

    /**
     * Shown while a request runs and dismissed in both callbacks.
     */
    private WaitDialog dialog;
    /**
     * Both lists are reused: they are cleared and refilled on each response, and leaveList also
     * supplies the click handler's positions.
     */
    private List<PerformanceModel> list = new ArrayList<>();
    private List<AskLeaveModel> leaveList = new ArrayList<>();
    /**
     * Element i is the status of day i + 1 of nowDate's month; it is never null after initData.
     */
    private List<String> dayStatus; //考勤数组
    /**
     * The day whose details are listed; it becomes today in the current month and follows any day
     * picked on the calendar.
     */
    private Date nowDate;
    private CheckOnWorkAdapter adapter;
    /**
     * userNum (from getUserId) is only displayed. userId (from getLoginUserId) keys the leave
     * query, while loginName is sent as userId for the attendance-record query.
     */
    private int userNum; //考勤号
    private int userId;// 登录用户id
    private String loginName;
    private CountLeaveDayAdapter leaveDayAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancedetail);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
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
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The intent must carry a Date under "date" and a CountListModel under "data".
        nowDate = (Date) intent.getSerializableExtra("date");
        CountListModel listModel = (CountListModel) intent.getSerializableExtra("data");
        userNum = listModel.getUserId();
        userId = listModel.getLoginUserId();
        loginName = listModel.getLoginName();
        name.setText(listModel.getUserName()); //用户名
        num.setText(userNum+""); //考勤号
        post.setText(listModel.getPosition()); //职务
        dayStatus = listModel.getDayStatus();
        if (dayStatus == null) dayStatus = new ArrayList<>();
        if (listModel.getPhoto() != null){
            // The photo value is a path appended to the server base; the placeholder shows until
            // the image loads.
            Glide.with(this).load("http://203.0.113.10:8914/imp/" + listModel.getPhoto())
                    .placeholder(R.drawable.icon_person).dontAnimate().centerCrop().into(image);
        }
    }

    @Override
    protected void initView() {
        dialog = new WaitDialog(this, R.style.waitDialog);
        countList.setFocusable(false);
        mCalendarView.setTopbarVisible(false);

        // For the current month the passed date is replaced by now, so today is the selected day;
        // other months keep the passed date's day.
        if (DatetimeUtil.isThisMonth(nowDate.getTime())){
            nowDate = new Date();
        }
        mCalendarView.setSelectedDate(nowDate);
        mCalendarView.setDynamicHeightEnabled(true);
        // With paging off, the calendar stays on the month the decorators below are built for.
        mCalendarView.setPagingEnabled(false);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean selected) {
                // Picking a day only reloads the list; the decorators stay because the month
                // cannot change.
                nowDate = calendarDay.getDate();
                getData();
            }
        });
        mCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        List<CalendarDay> clockedDays = new ArrayList<>();  //打卡
        List<CalendarDay> missedDays = new ArrayList<>();  //未打卡
        List<CalendarDay> leaveDays = new ArrayList<>();  //请假
        List<CalendarDay> leftDays = new ArrayList<>();  //离职
        List<CalendarDay> outsideDays = new ArrayList<>();  //非区域

        // Each CalendarDay takes its year and month from nowDate and its day from i + 1, so the
        // status at index 4 marks day 5; strings matching none of the five markers get no
        // decoration.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        for (int i = 0;i < dayStatus.size();i++){
            String s = dayStatus.get(i);
            if (s.equals("√")){ //打卡
                clockedDays.add(CalendarDay.from(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),i+1));
            }else if (s.equals("×")){ //未打卡
                missedDays.add(CalendarDay.from(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),i+1));
            }else if (s.equals("!")){ //请假
                leaveDays.add(CalendarDay.from(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),i+1));
            }else if (s.equals("-")){ //离职
                leftDays.add(CalendarDay.from(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),i+1));
            }else if (s.equals("F")){// 非区域
                outsideDays.add(CalendarDay.from(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),i+1));
            }
        }
        // Clearing first keeps decorators from stacking if this code runs again.
        mCalendarView.removeDecorators();
        // Leave days and resigned days each get their own color; the other three sets share one
        // color and differ only by label.
        mCalendarView.addDecorators(
                new EventDecorator(Color.parseColor("#333333"), "已打卡",clockedDays), //已打卡
                new EventDecorator(Color.parseColor("#333333"), "未打卡",missedDays),//未打卡
                new EventDecorator(Color.parseColor("#f0984e"), "请假",leaveDays), //请假
                new EventDecorator(Color.parseColor("#f43333"), "离职",leftDays), //离职
                new EventDecorator(Color.parseColor("#333333"), "非区域",outsideDays) //非区域
        );

        // getMonth() is zero-based, hence the + 1: month index 2 displays as year.3.
        mMonthTv.setText(mCalendarView.getCurrentDate().getYear() + "." + (mCalendarView.getCurrentDate().getMonth() + 1));
        getData();
    }

    /**
     * Looks up index day - 1 in dayStatus. Clocked-in and outside-area days query the
     * attendance-record endpoint with atteTime and loginName. Leave days query the leave endpoint
     * with time from toDateStringYMD and userId. Missed, resigned or unknown statuses hide the
     * list and send nothing. Example: day 5 with element 4 equal to the leave marker posts to the
     * leave endpoint.
     */
    private void getData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String path = "";
        Map<String,String> mapHttp = new HashMap<>();

        for (int i = 0 ;i < dayStatus.size();i++){
            String status = dayStatus.get(i);
            if ((day-1) == i){
                if (status.equals("√")){
                    path = "http://203.0.113.10:8914/imp/AppAtteInfo/selectCurrentUserAtteRecord.do";
                    mapHttp.put("atteTime",DatetimeUtil.toDefaultDateString(nowDate));
                    mapHttp.put("userId",loginName);
                    countList.setVisibility(View.VISIBLE);
                }else if (status.equals("×")){
                    countList.setVisibility(View.GONE);
                    return;
                }else if (status.equals("!")){
                    path = "http://203.0.113.10:8914/imp/askLeave/getUserAskLeave.do";
                    mapHttp.put("time",DatetimeUtil.toDateStringYMD(nowDate));
                    mapHttp.put("userId",userId+"");
                    countList.setVisibility(View.VISIBLE);
                }else if (status.equals("-")){
                    countList.setVisibility(View.GONE);
                    return;
                }else if (status.equals("F")){
                    path = "http://203.0.113.10:8914/imp/AppAtteInfo/selectCurrentUserAtteRecord.do";
                    mapHttp.put("atteTime",DatetimeUtil.toDefaultDateString(nowDate));
                    mapHttp.put("userId",loginName);
                    countList.setVisibility(View.VISIBLE);
                }else {
                    countList.setVisibility(View.GONE);
                    return;
                }
                break;
            }
        }
        // path stays empty when the day lies past the end of dayStatus, for example day 31 with 30
        // entries.
        if (path.isEmpty()){
            countList.setVisibility(View.GONE);
            return;
        }
        dialog.setWaitText("正在加载");
        dialog.show();
        // The chosen path is passed to parseJson, which uses it to tell the two response shapes
        // apart.
        final String finalPath = path;
        OkHttpUtils.getInstance().okHttpPost(path, mapHttp, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                parseJson(data, finalPath);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                // On failure only a toast appears, and the list keeps its previous contents.
                ToastUtils.showToast(AttendanceCountDetailActivity.this, getString(R.string.network_fail));
            }
        });
    }

    /***
     * 解析json
     */
    private void parseJson(String data,String path) {
        // A response that GsonUtils does not count as a success changes nothing on screen.
        if (GsonUtils.isSuccess(data)) {
            // Only an exact match with the record endpoint takes this branch; any other path is
            // parsed as leave entries.
            if (path.equals("http://203.0.113.10:8914/imp/AppAtteInfo/selectCurrentUserAtteRecord.do")){
                list.clear();
                ResultModel resultModel = GsonUtils.getObjFromResult(data, ResultModel.class);
                // An empty result still installs an adapter over the cleared list, so the previous
                // day's rows disappear.
                if (resultModel == null || resultModel.getAtteLog() == null) {
                    adapter = new CheckOnWorkAdapter(this,list);
                    countList.setAdapter(adapter);
                    return;
                }
                list.addAll(resultModel.getAtteLog());
                adapter = new CheckOnWorkAdapter(this,list);
                countList.setAdapter(adapter);
            }else {
                List<AskLeaveModel> listAll = GsonUtils.getListFromResult(data, new TypeToken<List<AskLeaveModel>>() {
                }.getType());
                leaveList.clear();
                leaveList.addAll(listAll);
                leaveDayAdapter = new CountLeaveDayAdapter(this,leaveList);
                countList.setAdapter(leaveDayAdapter);
                //点击事件 --》审批操作页面 || 修改page
                leaveDayAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent intent = new Intent();
                        AskLeaveModel model = leaveList.get(position); //send或restart为0时，跳转到修改页面
                        // A zero in either send or restart opens the edit screen, otherwise the
                        // approval details; both receive the entry id as businessId.
                        if (model.getSend() == 0 || model.getRestart() == 0){
                            intent.putExtra("businessId",model.getId());
                            intent.setClass(AttendanceCountDetailActivity.this,AddLeaveActivity.class);
                        }else {
                            intent.putExtra("businessId",model.getId());
                            intent.setClass(AttendanceCountDetailActivity.this,ApprovalDetailsActivity.class);
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
