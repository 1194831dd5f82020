/*
 * Lists warnings for a project chosen from a spinner of top-level projects read from the local
 * SQLite database. Selecting a project stores its id in sdId and posts a request to the configured
 * host. The JSON reply is parsed into WarningBean items and shown through a new adapter. initData
 * then attaches a click handler that opens WarningAllDetailActivity with the tapped item. Each
 * request is tagged with the activity, so a new selection or onDestroy cancels any request still
 * pending.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.gzznjklc.adapter.ProjectSpinnerAdapter;
import com.fenmevio.gzznjklc.adapter.WarningManageAdapter;
import com.fenmevio.gzznjklc.bean.ProjectInfo;
import com.fenmevio.gzznjklc.bean.WarningBean;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.gzznjklc.utils.DividerItemDecoration;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarningTodayActivity extends BaseActivity {

    @Bind(R.id.mSpinner)
    Spinner mSpinner;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Id of the selected project. sdListener sets it, and it is sent as the tunnelId parameter. It
     * is 0 until the first selection.
     */
    private int sdId;
    /**
     * Created on the first load and reused for later loads.
     */
    private ProgressDialog pd;
    /**
     * Replaced on each reply. The click handler indexes it, so it must stay the same list the
     * current adapter shows.
     */
    private List<WarningBean> list = new ArrayList<>();
    private WarningManageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warningtoday);
        ButterKnife.bind(this);
        // The spinner is set up after binding because it uses mSpinner. Its adapter and listener
        // are what start the first load once a selection is reported.
        initTitleBar();
        initSpinner();
        initView();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("今日预警");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSpinner() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        // Only rows whose parentId is null are read, i.e. top-level projects. Their ID and name
        // columns become ProjectInfo items.
        String sql = "select * from Project where parentId is null";
        Cursor c = database.rawQuery(sql, null);
        List<ProjectInfo> list = new ArrayList<>();
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("ID"));
            String name = c.getString(c.getColumnIndex("name"));
            ProjectInfo info = new ProjectInfo();
            info.setId(id);
            info.setName(name);
            list.add(info);
        }
        // Cursor, helper and database are closed before the spinner is filled, since the items
        // already sit in the local list.
        c.close();
        helper.close();
        database.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), list);
        mSpinner.setAdapter(adapter);
        // This listener is the only caller of volletGet shown, so data loads only after the
        // spinner reports a selection.
        mSpinner.setOnItemSelectedListener(sdListener);
    }


    @Override
    public void initView() {
        //RecyclerView初始化
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(MyApplication.getContext(), 1));
    }

    private void volletGet() {
        // The base URL is read from preferences under "host", and the endpoint path is appended to
        // it.
        String host = PreferencesUtils.getString(this, "host");
        // Cancels any request still tagged with this activity, so a quick change of project cannot
        // deliver an older reply over the new one.
        MyApplication.getHttpQueues().cancelAll(this);
        if (pd == null) {
            pd = new ProgressDialog(WarningTodayActivity.this);
            pd.setMessage("数据加载中...");
        }
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, host + "/warningInfomation/getWarnInfoForG575.do",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // A fresh adapter is built on each reply rather than updating the old one.
                        // initData must follow, because the click listener lives on this new
                        // adapter.
                        list = getJson(s);
                        adapter = new WarningManageAdapter(MyApplication.getContext(), list);
                        mRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        pd.dismiss();
                        initData();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        pd.dismiss();
                        Toast.makeText(WarningTodayActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("tunnelId", String.valueOf(sdId));
                map.put("flag", String.valueOf(3));
                return map;
            }
        };
        // This tag is what cancelAll(this) matches in volletGet and onDestroy.
        stringRequest.setTag(this);
        MyApplication.getHttpQueues().add(stringRequest);
    }

    @Override
    public void initData() {
        adapter.setOnItemClickLitener(new WarningManageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyApplication.getContext(), WarningAllDetailActivity.class);
                intent.putExtra("list", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
    }

    private AdapterView.OnItemSelectedListener sdListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Spinner items are the ProjectInfo objects built in initSpinner, so the cast holds.
            // Each new selection starts a new request.
            sdId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            volletGet();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Gson turns a JSON array body into a list of WarningBean and replaces the field as a side
     * effect. An empty body or one that is no JSON gives an empty list.
     */
    private List<WarningBean> getJson(String s) {
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // WarningBean objects instead of maps.
            list = gson.fromJson(s, new TypeToken<List<WarningBean>>() {
            }.getType());
        } catch (JsonParseException e) {
            list = null;
        }
        // Gson returns null for an empty body, so this check also covers that case, not just the
        // parse failure above.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops reply callbacks from touching views or the dialog after the
        // activity is gone. Dismissing keeps the dialog from outliving its window.
        MyApplication.getHttpQueues().cancelAll(this);
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
        // Unbinding after super nulls the three view fields.
        ButterKnife.unbind(this);
    }

}
