/*
 * Shows a list of attendance records for the organization, date and attendance status passed in by
 * the starting Intent. onCreate reads those extras and starts the request, then sets up the title
 * bar and the list. The POST result is parsed into CountDayListModel items and handed to a new
 * CountDayPersonAdapter. A wait dialog covers the request and is dismissed on both success and
 * failure, and either kind of failure shows a toast.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.fenmevio.R;
import com.fenmevio.adapter.attendance.CountDayPersonAdapter;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.module.attendance.CountDayListModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.RequestCallBack;
import com.fenmevio.utils.ToastUtils;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountDayPersonActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.countDayPersonList)
    RecyclerView mListView;
    //组织机构ID
    private int orgId;
    //日期
    private Date nowDate;
    //考勤状态
    private String type;
    //标题
    private String title;
    private List<String> data = new ArrayList<>();
    private CountDayPersonAdapter adapter;
    private WaitDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_day_person);
        ButterKnife.bind(this);
        // initData must run before initTitleBar because it fills title from the Intent. In the
        // reverse order the bar would be given a null title.
        initData();
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountDayPersonActivity.this.finish();
            }
        });

    }

    @Override
    protected void initView() {
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.decoration)));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orgId = intent.getIntExtra("orgId", 0);
        // The caller must store a Date as a Serializable extra, because the cast fails if another
        // type is stored under nowDate.
        nowDate = (Date) intent.getSerializableExtra("nowDate");
        type = intent.getStringExtra("attendanceType");
        title = intent.getStringExtra("title");
        dialog = new WaitDialog(this, R.style.waitDialog);
        getData();
    }

    private void getData() {
        dialog.setWaitText("正在加载");
        dialog.show();
        String url = "http://203.0.113.10:8914/imp/attendacePush/attendanceCount.do";
        Map<String, String> params = new HashMap<>();
        // For example, orgId 0 sends only nowDate and attendanceType, while orgId 12 also sends
        // orgId=12.
        if (orgId != 0) {
            params.put("orgId", orgId + "");
        }
        params.put("nowDate", DatetimeUtil.toDateStringYMD(nowDate));
        params.put("attendanceType", type);
        OkHttpUtils.getInstance().okHttpPost(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // When the response is not successful, the code only shows a toast and leaves the
                // list without an adapter.
                if (!GsonUtils.isSuccess(result)) {
                    ToastUtils.showToast(CountDayPersonActivity.this, "请求信息失败");
                } else {
                    List<CountDayListModel> list = GsonUtils.getListFromResult(result, new TypeToken<List<CountDayListModel>>() {
                    }.getType());
                    // Each successful load creates a new adapter from the parsed list instead of
                    // updating an existing one.
                    adapter = new CountDayPersonAdapter(CountDayPersonActivity.this, list);
                    mListView.setAdapter(adapter);
                }

            }

            @Override
            public void onFail() {
                dialog.dismiss();
                ToastUtils.showToast(CountDayPersonActivity.this, "请求未正确执行");
            }
        });
    }
}
