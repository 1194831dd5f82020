/*
 * Lets the user narrow a four-level hierarchy of rows from the local Project table down to one
 * entry, fetch its data from the server and open a chart of it. onCreate fills the first spinner
 * with rows that have no parent. Each selection stores the chosen id and name, loads that row's
 * children into the next spinner and empties the result list. A selection in the fourth spinner
 * posts all four ids to the configured host, and the parsed reply becomes mList, shown through
 * mAdapter. The four buttons hand mList and a type code to SelectChartActivity, which starts only
 * while mList holds entries.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.fenmevio.gzznjklc.adapter.QuerySelectAdapter;
import com.fenmevio.gzznjklc.bean.ProjectInfo;
import com.fenmevio.gzznjklc.bean.QuerySelectBean;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuerySelectActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.query_listview)
    ListView listView;
    @Bind(R.id.spinner_sd)
    Spinner sdSpinner;
    @Bind(R.id.spinner_gzm)
    Spinner gzmSpinner;
    @Bind(R.id.spinner_dm)
    Spinner dmSpinner;
    @Bind(R.id.spinner_cd)
    Spinner cdSpinner;

    @Bind(R.id.jiancezhi)
    Button jiancezhi;
    @Bind(R.id.chazhi)
    Button chazhi;
    @Bind(R.id.leijizhi)
    Button leijizhi;
    @Bind(R.id.sulvzhi)
    Button sulvzhi;
    /**
     * Replaced on each request; the reply handlers dismiss whichever dialog was created last.
     */
    private ProgressDialog pd;

    /**
     * Ids of the row chosen at each of the four levels, read when the request parameters are
     * built; each stays 0 until a row at that level is chosen.
     */
    private int sdId, gzmId, dmId, cdId;
    /**
     * Names of the chosen rows; an empty level resets the names of its own and lower levels to an
     * empty string, and typeName copies the chosen last-level row's pointTypeName.
     */
    private String sdName, gzmName, dmName, cdName,typeName;
    /**
     * mList and mAdapter are only assigned together, in the response handler, so mAdapter is set
     * whenever mList is.
     */
    private QuerySelectAdapter mAdapter;
    private List<QuerySelectBean> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queryselect);
        ButterKnife.bind(this);
        initTitleBar();
        // Filling the first spinner starts the chain: the spinner reports its initial selection,
        // whose listener fills the next level, and so on down to the request.
        getSDSpinner();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setImmersive(isImmersive);
        mTitleBar.setBackgroundColor(Color.parseColor("#0c84d2"));
        mTitleBar.setTitle("综合查询");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.ic_back);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.jiancezhi,R.id.chazhi,R.id.leijizhi,R.id.sulvzhi})
    public void onClick(View view){
        // Before a reply arrives, or after a new selection has emptied the list, there is nothing
        // to chart, so the user gets a toast instead.
        if(mList != null && mList.size() > 0){
            final Intent intent = new Intent(this,SelectChartActivity.class);
            // The whole result list travels with the intent under the key data; the cast accepts
            // any List, so this relies on the list being serializable at run time.
            intent.putExtra("data", (Serializable) mList);
            // Type codes 1 to 4 follow the button order jiancezhi, chazhi, leijizhi, sulvzhi and
            // are passed as Strings.
            switch (view.getId()){
                case R.id.jiancezhi:
                    intent.putExtra("type","1");
                    break;
                case R.id.chazhi:
                    intent.putExtra("type","2");
                    break;
                case R.id.leijizhi:
                    intent.putExtra("type","3");
                    break;
                case R.id.sulvzhi:
                    intent.putExtra("type","4");
                    break;
            }
            startActivity(intent);
        }else{
            Toast.makeText(this,"该测点没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the top level: every Project row whose parentId is null, in the order the query
     * returns them.
     */
    private void getSDSpinner() {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        // Each call opens its own helper and database; cursor, database and helper are closed once
        // the rows are copied into ProjectInfo objects, before the adapter is built.
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "select * from Project where parentId is null";
        Cursor c = db.rawQuery(sql, null);
        List<ProjectInfo> list = new ArrayList<>();
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("ID"));
            String name = c.getString(c.getColumnIndex("name"));
            ProjectInfo info = new ProjectInfo();
            info.setId(id);
            info.setName(name);
            list.add(info);
        }
        c.close();
        db.close();
        helper.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), list);
        sdSpinner.setAdapter(adapter);
        // When the spinner lays out a non-empty list it reports position 0 as selected, so this
        // listener fires without a tap and fills the next level.
        sdSpinner.setOnItemSelectedListener(sdListener);
    }

    /**
     * Loads the children of the chosen first-level row; for example, choosing the row with ID 5
     * runs select * from Project where parentId=5.
     */
    private void getGZMSpinner(int sdId) {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "select * from Project where parentId=" + sdId;
        Cursor c = db.rawQuery(sql, null);
        List<ProjectInfo> list = new ArrayList<>();
        // With no children the spinner gets an empty list and reports no item, so the lower names
        // are reset here and the next level is loaded directly with parentId 0.
        if (c.getCount() <= 0) {
            gzmName = "";
            dmName = "";
            cdName = "";
            getDMSpinner(0);
        }
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("ID"));
            String name = c.getString(c.getColumnIndex("name"));
            ProjectInfo info = new ProjectInfo();
            info.setId(id);
            info.setName(name);
            list.add(info);
        }
        c.close();
        db.close();
        helper.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), list);
        gzmSpinner.setAdapter(adapter);
        gzmSpinner.setOnItemSelectedListener(gzmListener);
    }

    /**
     * Same pattern one level down, keyed by the chosen second-level id, or by 0 when getGZMSpinner
     * found no rows.
     */
    private void getDMSpinner(int gzmId) {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "select * from Project where parentId=" + gzmId;
        Cursor c = db.rawQuery(sql, null);
        List<ProjectInfo> list = new ArrayList<>();
        // An empty result cascades once more, loading the last spinner with parentId 0.
        if (c.getCount() <= 0) {
            dmName = "";
            cdName = "";
            getCDSpinner(0);
        }
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("ID"));
            String name = c.getString(c.getColumnIndex("name"));
            ProjectInfo info = new ProjectInfo();
            info.setId(id);
            info.setName(name);
            list.add(info);
        }
        c.close();
        db.close();
        helper.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), list);
        dmSpinner.setAdapter(adapter);
        dmSpinner.setOnItemSelectedListener(dmListener);
    }

    /**
     * Last level: besides id and name each row carries pointTypeName, which cdListener copies into
     * typeName.
     */
    private void getCDSpinner(int dmId) {
        SqliteDBHelper helper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "select * from Project where parentId=" + dmId;
        Cursor c = db.rawQuery(sql, null);
        List<ProjectInfo> list = new ArrayList<>();
        // No request is sent from here on an empty level, because requests start only from a
        // selection in this spinner.
        if (c.getCount() <= 0) {
            cdName = "";
            typeName = "";
        }
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndex("ID"));
            String name = c.getString(c.getColumnIndex("name"));
            String pointTypeName = c.getString(c.getColumnIndex("pointTypeName"));
            ProjectInfo info = new ProjectInfo();
            info.setId(id);
            info.setName(name);
            info.setPointTypeName(pointTypeName);
            list.add(info);
        }
        c.close();
        db.close();
        helper.close();
        ProjectSpinnerAdapter adapter = new ProjectSpinnerAdapter(MyApplication.getContext(), list);
        cdSpinner.setAdapter(adapter);
        cdSpinner.setOnItemSelectedListener(cdListener);
    }

    /**
     * 条件选择器
     */
    private AdapterView.OnItemSelectedListener sdListener = new AdapterView.OnItemSelectedListener() {
        // Each level listener reads the chosen ProjectInfo from the adapter, stores its id and
        // name, reloads the level below and empties the shown results, since those belong to the
        // previous choice.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            sdId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            sdName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            getGZMSpinner(sdId);
            clearList();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private AdapterView.OnItemSelectedListener gzmListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            gzmId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            gzmName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            getDMSpinner(gzmId);
            clearList();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private AdapterView.OnItemSelectedListener dmListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            dmId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            dmName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            getCDSpinner(dmId);
            clearList();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private AdapterView.OnItemSelectedListener cdListener = new AdapterView.OnItemSelectedListener() {
        // A last-level selection is the only path that sends a request; the list is emptied first
        // so the old results vanish while the new ones load.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            cdId = ((ProjectInfo) parent.getItemAtPosition(position)).getId();
            cdName = ((ProjectInfo) parent.getItemAtPosition(position)).getName();
            typeName = ((ProjectInfo) parent.getItemAtPosition(position)).getPointTypeName();
            clearList();
            getDate();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Posts the four chosen ids to the stored host plus a fixed path, showing a progress dialog
     * until the reply or the error arrives; host is read from preferences on every call.
     */
    private void getDate() {
        // A reply for an earlier point must not replace the list after this one's.
        MyApplication.getHttpQueues().cancelAll(this);
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setTitle("提示");
        pd.setMessage("正在加载...");
        pd.show();
        String host = PreferencesUtils.getString(this, "host");
        StringRequest request = new StringRequest(Request.Method.POST, host + "/monitoringData/getAndroidShowData.do",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // getQueryList never returns null, so after any successful reply mList is
                        // non-null and a fresh adapter is built over it.
                        pd.dismiss();
                       mList = getQueryList(s);
                        mAdapter = new QuerySelectAdapter(QuerySelectActivity.this, mList);
                        listView.setAdapter(mAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the results stay cleared from the preceding selection, so the chart
                // buttons show the no-data toast.
                pd.dismiss();
                Toast.makeText(QuerySelectActivity.this, "获取数据失败。", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tunnelid", String.valueOf(sdId));
                params.put("workfaceid", String.valueOf(gzmId));
                params.put("sectionid", String.valueOf(dmId));
                params.put("pointid", String.valueOf(cdId));
                return params;
            }
        };
        // The tag lets the cancelAll call at the start of the next request drop this one.
        request.setTag(this);

        MyApplication.getHttpQueues().add(request);
    }

    /**
     * Parses the response body as a JSON array of QuerySelectBean. The empty list made first is
     * kept when the body is empty or is not valid JSON.
     */
    private List<QuerySelectBean> getQueryList(String s) {
        List<QuerySelectBean> queryList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // Gson returns null rather than throwing for an empty body, hence the null check; a
            // body of the wrong shape throws a JsonParseException subtype.
            List<QuerySelectBean> parsed = gson.fromJson(s, new TypeToken<List<QuerySelectBean>>() {
            }.getType());
            if (parsed != null) {
                queryList = parsed;
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return queryList;
    }

    /**
     * Empties the shown results in place when there are any; mAdapter cannot be null here because
     * it is assigned together with mList.
     */
    private void clearList() {
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }
}
