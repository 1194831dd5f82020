/*
 * Shows the signed-in user's attendance records for a chosen day and lets the user clock in with
 * the device's current location. Creating the view binds the widgets, fills the header from saved
 * preferences, builds the adapter over the shared list and fetches records, then starts location
 * updates that fill the address and coordinate fields. A fetch result replaces the list and sets
 * canAdd. The clock-in button submits only when canAdd is true and a province has arrived, and a
 * successful submit puts the returned record at the top. Picking a date reloads the list for that
 * day.
 */
package com.fenmevio.activity.attendance.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.attendance.CheckOnWorkAdapter;
import com.fenmevio.base.BaseFragment;
import com.fenmevio.module.attendance.AppAtteModel;
import com.fenmevio.module.attendance.PerformanceModel;
import com.fenmevio.module.attendance.ResultModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:考勤
 */
public class CheckOnWorkFragment extends BaseFragment {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.location)
    TextView locationTv;
    @Bind(R.id.checkOnWorkList)
    MyListView checkOnWorkList;
    private Context context;
    @Bind(R.id.timeSelectBtn)
    TextView timeSelect;

    @Bind(R.id.attendanceBtn)
    LinearLayout attendanceBtn;
    @Bind(R.id.attendanceLin)
    LinearLayout attendanceLin;
    @Bind(R.id.historyLin)
    LinearLayout historyLin;
    @Bind(R.id.userNameStr)
    TextView userNameStrTv;
    @Bind(R.id.username)
    TextView usernameTv;
    @Bind(R.id.person_iv)
    CircleImageView personIv;

    /**
     * Created in initView. getData and commit both show it, so neither may run before initView has
     * created it.
     */
    private WaitDialog dialog;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged rather than replaced, so the adapter keeps the same reference.
     */
    private List<PerformanceModel> list = new ArrayList<>();
    private CheckOnWorkAdapter adapter;
    /**
     * The location fields are filled by the location listener and stay null until the first fix
     * arrives. A null province is treated as missing location permission.
     */
    private String province;
    private String city;
    private String district;
    private String street;
    private String longitude;
    private String latitude;
    private String adCode;
    private LocationClient mLocationClient;
    /**
     * Day whose records are fetched. It starts as today and changes only when the date picker
     * confirms a day.
     */
    private Date nowDate = new Date();
    /**
     * Set from the server's timeStatus and true only for 0. It gates the clock-in button and stays
     * false until a fetch returns an attendance log.
     */
    private boolean canAdd;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkonwork, null);
        ButterKnife.bind(this, view);
        // initView runs before getLocation, so the list is set up and the first fetch is sent
        // before location updates start.
        initTitleBar();
        initView();
        getLocation();
        return view;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("考勤");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Without an attached context nothing is filled and no dialog or adapter is created, so
        // getData is also skipped.
        if (context == null) return;
        String userNameStr = PreferencesUtils.getString(context, "usernameStr");
        String userName = PreferencesUtils.getString(context, "username");
        userNameStrTv.setText(userNameStr);
        usernameTv.setText(userName);

        String photo = PreferencesUtils.getString(context, "photo");
        // The avatar address ends with the saved photo name, and the placeholder shows while the
        // image loads.
        Glide.with(this)
                .load("http://203.0.113.10:8914/imp/imageManage/show.do?fileName=" + photo)
                .placeholder(R.drawable.icon_person)
                .dontAnimate()
                .centerCrop()
                .into(personIv);
        dialog = new WaitDialog(context, R.style.waitDialog);
        checkOnWorkList.setFocusable(false);
        timeSelect.setText(DatetimeUtil.toDateStringYMD(new Date()));
        adapter = new CheckOnWorkAdapter(context, list);
        checkOnWorkList.setAdapter(adapter);
        getData();
    }

    //定位
    private void getLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(context.getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Each fix overwrites all seven fields, so commit sends whatever the latest fix
                // reported.
                province = location.getProvince();
                city = location.getCity();
                district = location.getDistrict();
                street = location.getStreet();
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                adCode = location.getAdCode();
                // String concatenation turns a missing province, city or district into the text
                // null. When the province is missing, the next step replaces the whole text with
                // the permission message.
                locationTv.setText(province + city + district + (street != null ? street : ""));

                if (province == null) {
                    locationTv.setText("应用没有被授权定位权限，请允许后重试");
                }
            }
        });
        //配置
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    private void getData() {
        if (context == null) return;
        dialog.setWaitText("正在加载");
        dialog.show();
        Map<String, String> params = new HashMap<>();
        // Sends nowDate rather than today, so after a date is picked the list shows that day. The
        // user id comes from the saved username.
        params.put("atteTime", DatetimeUtil.toDefaultDateString(nowDate));
        params.put("userId", PreferencesUtils.getString(context, "username"));
        OkHttpUtils.getInstance().okHttpPost(this, "http://203.0.113.10:8914/imp/AppAtteInfo/selectCurrentUserAtteRecord.do", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                parseJson(result);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(context, getString(R.string.network_fail));
            }
        });
    }

    private void parseJson(String result) {
        if (context == null) return;
        if (!GsonUtils.isSuccess(result)) {
            ToastUtils.showToast(context, GsonUtils.getMsg(result));
            return;
        }
        // The list is cleared and redrawn before parsing, so a result with no model or no log
        // leaves the list empty.
        list.clear();
        adapter.notifyDataSetChanged();
        ResultModel model = GsonUtils.getObjFromResult(result, ResultModel.class);
        if (model != null) {
            if (model.getAtteLog() != null) {
                list.addAll(model.getAtteLog());
                adapter.notifyDataSetChanged();
                // Example: timeStatus 0 gives canAdd true and allows clocking in, while any other
                // value, such as 1, blocks it with a toast. When the log is null, canAdd keeps its
                // previous value.
                canAdd = model.getTimeStatus() == 0;
            }
        }
    }

    @OnClick({R.id.timeSelectBtn, R.id.attendanceBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeSelectBtn:
                dateSelector();
                break;
            case R.id.attendanceBtn:
                //考勤
                if (canAdd) {
                    if (province == null) {
                        ToastUtils.showToast(context, "应用没有被授权定位权限，请允许后重试");
                        return;
                    }
                    commit();
                } else {
                    ToastUtils.showToast(context, "当前不能考勤打卡");
                }
                break;

        }
    }

    private void commit() {
        dialog.setWaitText("正在加载");
        dialog.show();
        AppAtteModel model = new AppAtteModel();
        model.setUserId(PreferencesUtils.getString(context, "username"));
        model.setOrgId(PreferencesUtils.getInt(context, "orgId"));
        // Uses the current time rather than nowDate, so clocking in records now even while another
        // day is being viewed.
        model.setAtteTime(DatetimeUtil.toDefaultDateString(new Date()));
        model.setProvince(province);
        model.setCity(city);
        model.setDistrict(district);
        model.setStreet(street);
        model.setAdCode(adCode);
        model.setLatitude(latitude);
        model.setLongitude(longitude);

        String json = GsonUtils.toJson(model);

        // The body is the model serialized as JSON. It is posted with this fragment as the request
        // tag so onDestroyView can cancel it.
        OkHttpUtils.getInstance().okHttpPostJson(this, "http://203.0.113.10:8914/imp/AppAtteInfo/workAtteByAtteInfo.do", json, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                parseCommitJson(result);
            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(context, getString(R.string.network_fail));
            }
        });
    }

    private void parseCommitJson(String result) {
        if (!GsonUtils.isSuccess(result)) {
            ToastUtils.showToast(context, GsonUtils.getMsg(result));
            return;
        }
        ToastUtils.showToast(context, "打卡成功");
        // Only the first returned record is used. It is inserted at index 0 so it appears at the
        // top, and the adapter is notified even when nothing was added.
        List<PerformanceModel> modelList = GsonUtils.getListFromResult(result, new TypeToken<List<PerformanceModel>>() {
        }.getType());
        if (modelList != null && modelList.size() > 0) {
            list.add(0, modelList.get(0));
        }
        adapter.notifyDataSetChanged();
    }

    //--------------------dataSelector------------------
    private void dateSelector() {
        //时间选择器
        TimePickerView pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                nowDate = date;
                // nowDate is set before getData because getData reads it to choose the day to
                // fetch.
                timeSelect.setText(DatetimeUtil.toDateStringYMD(date));
                getData();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        pickerView.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is nulled after stopping, so a repeated call skips this block. Requests
        // tagged with this fragment are then cancelled.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        //取消请求
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
