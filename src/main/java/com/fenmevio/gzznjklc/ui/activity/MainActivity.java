/*
 * Shows the main menu of the monitoring measurement module as a grid of eight labelled cells. Each
 * cell's position picks an action: opening a screen, downloading the ledger, or closing this
 * screen. The ledger download posts the saved user name to the saved host through Volley. On a
 * parsable reply it replaces the whole local Project table inside one transaction. A progress
 * dialog stays up until success or failure, each of which shows a toast.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.base.BaseActivity;
import com.fenmevio.gzznjklc.bean.ProjectInfo;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.gzznjklc.utils.Constant;
import com.fenmevio.gzznjklc.utils.LogUtils;
import com.fenmevio.gzznjklc.utils.Utils;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.TitleBar;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控量测主页: 测量, 数据上传, 台账下载, 全部预警, 今日预警, 综合查询, 关于, 退出 (Constant.GRID_VIEW_*)
 */
public class MainActivity extends BaseActivity {
    /**
     * GRIDS and LABELS are parallel arrays: the cell at position i shows LABELS[i] and runs
     * GRIDS[i], so both must keep the same order and length.
     */
    private static final int[] GRIDS = {Constant.GRID_VIEW_MEASURE, Constant.GRID_VIEW_UPLOAD, Constant.GRID_VIEW_DOWNLOAD,
            Constant.GRID_VIEW_ALL_WARNING, Constant.GRID_VIEW_TODAY_WARNING, Constant.GRID_VIEW_SELECT,
            Constant.GRID_VIEW_ABOUT, Constant.GRID_VIEW_EXIT};
    private static final String[] LABELS = {"测量", "数据上传", "台账下载", "全部预警", "今日预警", "综合查询", "关于", "退出"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTitleBar();
        GridView gridView = (GridView) findViewById(R.id.main_grid);
        gridView.setAdapter(new ArrayAdapter<>(this, R.layout.item_main_grid, LABELS));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes GRIDS directly, relying on the grid holding exactly
                // the LABELS entries.
                open(GRIDS[position]);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        titleBar.setTitle("监控量测");
        titleBar.setTitleColor(Color.WHITE);
    }

    /**
     * Action codes that match no case do nothing.
     */
    private void open(int grid) {
        switch (grid) {
            case Constant.GRID_VIEW_MEASURE:
                Utils.startActivity(this, MeasureActivity.class);
                break;
            case Constant.GRID_VIEW_UPLOAD:
                Utils.startActivity(this, UploadDataActivity.class);
                break;
            case Constant.GRID_VIEW_DOWNLOAD:
                downloadProject();
                break;
            case Constant.GRID_VIEW_ALL_WARNING:
                Utils.startActivity(this, WarningAllActivity.class);
                break;
            case Constant.GRID_VIEW_TODAY_WARNING:
                Utils.startActivity(this, WarningTodayActivity.class);
                break;
            case Constant.GRID_VIEW_SELECT:
                Utils.startActivity(this, QuerySelectActivity.class);
                break;
            case Constant.GRID_VIEW_ABOUT:
                Utils.startActivity(this, AboutActivity.class);
                break;
            case Constant.GRID_VIEW_EXIT:
                finish();
                break;
        }
    }

    /**
     * 重新下载台账: 与登录时相同的请求, 成功后先清空 Project 表再写入
     */
    private void downloadProject() {
        // Each outcome (parse failure, network error, success) dismisses this dialog exactly once.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("下载台账信息中");
        pd.show();
        // The request address is the saved host root with the ledger path appended.
        String host = PreferencesUtils.getString(this, Constant.HOST);
        StringRequest request = new StringRequest(Request.Method.POST, host + Constant.Address.DOWNPROJECT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<ProjectInfo> list;
                try {
                    // A reply that fails to parse, or parses to null, is reported as a failed
                    // download, and the existing table is left unchanged.
                    list = GsonUtils.fromJson(response, new TypeToken<List<ProjectInfo>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    list = null;
                }
                if (list == null) {
                    pd.dismiss();
                    LogUtils.showToast("台账信息下载失败");
                    return;
                }
                SQLiteDatabase db = new SqliteDBHelper(MyApplication.getContext()).getWritableDatabase();
                // The delete and all inserts form one transaction; if any statement throws,
                // endTransaction runs without a success mark, and the old ledger rows are kept.
                db.beginTransaction();
                try {
                    // Clearing the table first turns a re-download into a full replacement, so
                    // nodes removed on the server disappear locally too.
                    db.execSQL("delete from Project");
                    for (ProjectInfo info : list) {
                        // Values are passed as bind arguments, so null Integer fields are stored
                        // as SQL NULL, and names need no quoting.
                        db.execSQL("insert into Project(id,parentId,name,typeId,pointTypeId,pointTypeName,orgId)values(?,?,?,?,?,?,?)",
                                new Object[]{info.getId(), info.getParentId(), info.getName(), info.getTypeId(), info.getPointTypeId(), info.getPointTypeName(), info.getOrgId()});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    // The database is closed in the finally block, so it is released even when an
                    // insert fails.
                    db.close();
                }
                pd.dismiss();
                LogUtils.showToast("台账信息已下载");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                LogUtils.showToast("台账信息下载失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                // Sent as a form field of the POST; the user name comes from preferences saved at
                // login.
                map.put("loginname", PreferencesUtils.getString(MainActivity.this, Constant.USERNAME));
                return map;
            }
        };
        // Volley delivers both callbacks on the main thread, so the table rewrite above also runs
        // on the main thread.
        MyApplication.getHttpQueues().add(request);
    }
}
