/*
 * A login screen that signs the user in against a server chosen from a project list. When there is
 * no network, it checks the input against the credentials saved by the last successful online
 * login. Tapping the project label downloads a host list into a dropdown, and picking an entry
 * saves its host path and name. Login is refused until a host path has been saved. An online login
 * posts the username, password and device id. On success it saves the credentials and user ids and
 * rebuilds the Users table from the map in the reply. It fills the Project table only if that
 * table is empty, then opens MainActivity. The progress dialog pd is shared by these asynchronous
 * callbacks, and both the success and the failure paths dismiss it.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.gzznjklc.adapter.HostAdapter;
import com.fenmevio.gzznjklc.bean.HostBean;
import com.fenmevio.gzznjklc.bean.ProjectInfo;
import com.fenmevio.gzznjklc.bean.UserInfo;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.utils.GsonUtils;
import com.fenmevio.gzznjklc.utils.LogUtils;
import com.fenmevio.gzznjklc.utils.Utils;
import com.fenmevio.utils.NetWorkUtils;
import com.fenmevio.utils.PhoneInfoUtils;
import com.fenmevio.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends AppCompatActivity {


    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.login)
    Button login;
    /**
     * These are the trimmed credentials captured in loginCommit. The later callbacks read these
     * fields, so they use the values typed when login was pressed.
     */
    private String mUserName;
    private String mPassWord;
    /**
     * Created only on the online path of loginCommit. Every later callback dismisses it, so those
     * callbacks rely on loginCommit having run first.
     */
    private ProgressDialog pd;
    private List<ProjectInfo> projectList;
    private int userId;
    private int leaderFlag;
    @Bind(R.id.tv_verson)
    TextView verson;
    @Bind(R.id.tv_imsi)
    TextView tvImsi;
    /**
     * Filled by getVerson during onCreate and sent with each server login. loginCommit treats an
     * empty value as invalid input.
     */
    private String imei;
    private PhoneInfoUtils phoneInfo;
    @Bind(R.id.project)
    TextView mTv;
    private HostAdapter hostAdapter;
    private PopupWindow typeSelectPopup;
    private ListView mTypeLv;
    /**
     * Starts empty and is replaced by each host-list response. The popup adapter and the item
     * clicks index into it by position.
     */
    private List<HostBean> hostList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_loginjklc);

        ButterKnife.bind(this);
        // Fills the form with the pair saved by the last successful online login. hostName is the
        // label of the last project picked.
        String userName = PreferencesUtils.getString(this, "user_name");
        String passWord = PreferencesUtils.getString(this, "pass_word");
        String hostName = PreferencesUtils.getString(this, "hostName");
        username.setText(userName);
        password.setText(passWord);
        //设置光标位置
        username.setSelection(username.getText().length());
        password.setSelection(password.getText().length());
        // Only a stored project name replaces the label's layout text.
        if (hostName != null) {
            mTv.setText(hostName);
        }
        // Also sets imei, which loginCommit dereferences, so this has to run before any login tap.
        getVerson();
    }

    @OnClick({R.id.login,R.id.project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.project:
                getHost();
                break;
            case R.id.login:
                // The host path is written only when an entry is picked in the project popup, so
                // the first login is blocked until a project has been chosen.
                String hostPath = PreferencesUtils.getString(this, "host");
                if (hostPath == null||hostPath.isEmpty()) {
                    Toast.makeText(this, "请选择项目", Toast.LENGTH_SHORT).show();
                }else{
                    loginCommit();
                }
                break;
        }
    }

    private void loginCommit() {
        mUserName = username.getText().toString().trim();
        mPassWord = password.getText().toString().trim();
        // An empty name, password or device id stops here with no network call.
        if (mUserName.equals("") || mPassWord.equals("") || imei.equals("")) {
            LogUtils.showToast("用户名或密码的格式不正确");
        } else {
            if (NetWorkUtils.isConnected(MyApplication.getContext())) {
                //提示正在登陆的进度条ProgressDialog
                pd = new ProgressDialog(this);
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.setTitle("提示");
                pd.setMessage("正在登录...");
                pd.show();
                //服务器登陆
                goLogin(mUserName, mPassWord, imei);
            } else {
                //本地登陆
                String userName = PreferencesUtils.getString(this, "user_name");
                String passWord = PreferencesUtils.getString(this, "pass_word");
                if (mUserName.equals(userName) && mPassWord.equals(passWord)) {
                    Utils.startActivity(this, MainActivity.class);
                    finish();
                    LogUtils.showToast("本地登录成功");
                } else {
                    LogUtils.showToast("用户名或密码不正确");
                }
            }
        }
    }

    /**
     * Posts the three values as form fields to the login path of the saved host. Both a parsed
     * reply and an unparseable one go to loginSuccess, which tells them apart by null. A transport
     * error only dismisses the dialog and shows a toast.
     */
    private void goLogin(final String mUserName, final String mPassWord, final String imei) {
        String hostPath = PreferencesUtils.getString(this, "host");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, hostPath + "/android/loginForJKLC.do", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                UserInfo userInfo = DealResponseFromServer(response);
                loginSuccess(userInfo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                LogUtils.showToast("登录失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("username", mUserName);
                map.put("password", mPassWord);
                map.put("imei", imei);
                return map;
            }
        };
        MyApplication.getHttpQueues().add(stringRequest);
    }

    /**
     * Returns null when Gson cannot parse the body, and loginSuccess reports that as a server
     * error. The UserInfo created first is always either replaced by the parse result or dropped.
     */
    private UserInfo DealResponseFromServer(String s) {
        UserInfo userInfo = new UserInfo();
        Gson gson = new Gson();
        try {
            userInfo = gson.fromJson(s, UserInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
        return userInfo;
    }

    /**
     * There are three outcomes. A null reply reports a server error. A false flag reports wrong
     * credentials. A true flag saves the credentials and ids. This is the only place the
     * credentials are saved, so offline login works only after at least one successful online
     * login.
     */
    private void loginSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            if (userInfo.isFlag()) {
                userId = userInfo.getUserId();
                leaderFlag = userInfo.getLeaderFlag();
                PreferencesUtils.putString(LoginActivity.this, "user_name", mUserName);
                PreferencesUtils.putString(LoginActivity.this, "pass_word", mPassWord);
                PreferencesUtils.putInt(this, "userId", userId);
                PreferencesUtils.putInt(this, "leaderFlag", leaderFlag);
                // Each entry in this map becomes one Users row for the current user.
                Map<String, String> xinghao = userInfo.getXinghao();
                setUserInfoToSqlite(xinghao, mUserName);
                selectProject();

            } else {
                pd.dismiss();
                LogUtils.showToast("用户名或密码不正确");
            }
        } else {
            pd.dismiss();
            LogUtils.showToast("服务器出错，请稍后再试！");
        }
    }


    /**
     * The project records are downloaded only when the Project table is empty. Once any row
     * exists, later logins skip the download and go straight to MainActivity. On the download path
     * the database is left open, and getProject becomes responsible for closing it.
     */
    private void selectProject() {
        SqliteDBHelper sqliteDBHelper = new SqliteDBHelper(MyApplication.getContext());
        final SQLiteDatabase sqLiteDatabase = sqliteDBHelper.getWritableDatabase();
        Cursor proCursor = sqLiteDatabase.rawQuery("select * from Project", null);
        if (proCursor.getCount() > 0) {
            proCursor.close();
            sqLiteDatabase.close();
            pd.dismiss();
            goMainPage();
        } else {
            proCursor.close();
            pd.setMessage("下载台账信息中");
            getProject(sqLiteDatabase);
        }
    }

    /**
     * Takes over the open database. The success path closes it through setProjectToSqlite, and the
     * error path closes it directly.
     */
    private void getProject(final SQLiteDatabase sqLiteDatabase) {
        String hostPath = PreferencesUtils.getString(this, "host");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, hostPath + "/monitoringMeasuring/getTunnelInfo.do", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                projectList = getProjectList(response);
                setProjectToSqlite(sqLiteDatabase);
                pd.dismiss();
                // projectList is null here when the body failed to parse or when
                // setProjectToSqlite caught an exception and cleared it. In both cases the user
                // stays on this screen.
                if (projectList == null) {
                    LogUtils.showToast("台账信息下载失败");
                    return;
                }
                goMainPage();
                LogUtils.showToast("台账信息已下载");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sqLiteDatabase.close();
                pd.dismiss();
                LogUtils.showToast("台账信息下载失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // This request carries only the login name captured by loginCommit.
                map.put("loginname", mUserName);
                return map;
            }
        };
        MyApplication.getHttpQueues().add(stringRequest);
    }

    /**
     * Returns null for a body that is not a JSON list of projects, and the caller treats null as a
     * failed download.
     */
    private List<ProjectInfo> getProjectList(String response) {
        List<ProjectInfo> projectInfos = new ArrayList<>();
        Gson gson = new Gson();
        try {
            projectInfos = gson.fromJson(response, new TypeToken<List<ProjectInfo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
        return projectInfos;
    }

    private void goMainPage() {
        Utils.startActivity(this, MainActivity.class);
        finish();
    }

    //登陆成功，台账信息存入数据库
    private void setProjectToSqlite(SQLiteDatabase db) {
        // All rows are inserted in one transaction. If any insert throws, nothing is committed and
        // projectList is set to null to signal the failure. The database is closed whether or not
        // the inserts succeed.
        db.beginTransaction();//开始事务
        try {
            for (int i = 0; i < projectList.size(); i++) {
                ProjectInfo proInfo = projectList.get(i);
                String sql = "insert into Project(id,parentId,name,typeId,pointTypeId,pointTypeName,orgId)values(?,?,?,?,?,?,?)";
                db.execSQL(sql, new Object[]{proInfo.getId(), proInfo.getParentId(), proInfo.getName(), proInfo.getTypeId(), proInfo.getPointTypeId(), proInfo.getPointTypeName(), proInfo.getOrgId()});
            }
            db.setTransactionSuccessful();//设置事务成功
        } catch (Exception e) {
            e.printStackTrace();
            projectList = null;
        } finally {
            db.endTransaction();//结束事务
            db.close();
        }
    }

    /**
     * Replaces the contents of the Users table with one row per map entry: the username, the map
     * key as the device type and the map value as the command. For example, a map with two entries
     * leaves exactly two rows.
     */
    private void setUserInfoToSqlite(Map<String, String> xinghao, String mUserName) {
        String sql = "delete from Users";
        SqliteDBHelper sqliteDBHelper = new SqliteDBHelper(MyApplication.getContext());
        SQLiteDatabase sqLiteDatabase = sqliteDBHelper.getWritableDatabase();
        sqLiteDatabase.execSQL(sql);//删除之前数据

        // The delete above runs before the transaction begins, so it stays in effect even when an
        // insert fails and the inserts are rolled back.
        sqLiteDatabase.beginTransaction();
        try {
            Set<Map.Entry<String, String>> entries = xinghao.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String value = next.getValue();
                String userSql = "insert into Users(username,devicetype,command)values(?,?,?)";
                sqLiteDatabase.execSQL(userSql, new Object[]{mUserName, key, value});
            }
            sqLiteDatabase.setTransactionSuccessful();//设置事务成功
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();//结束事务
            sqLiteDatabase.close();
        }
    }

    /**
     * Shows the app's version name and the device id. A failure to read package info is only
     * logged.
     */
    private void getVerson() {
        PackageManager mPackageManager = getPackageManager();
        try {
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(getPackageName(), 0);
            String versons = mPackageInfo.versionName;
            verson.setText("最新版本:" + versons);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so a failed version lookup still leaves imei set.
        imei = PhoneInfoUtils.getPhoneInfo();
        tvImsi.setText(imei);
    }

    /**
     * Downloads the host list from a fixed address. A body that cannot be parsed, or a network
     * error, leaves no popup shown and hostList unchanged.
     */
    private void getHost() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://203.0.113.10:8890/imp/orgConfig/showAll.do", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    hostList = GsonUtils.fromJson(response,new TypeToken<List<HostBean>>(){}.getType());
                } catch (JsonSyntaxException e) {
                    return;
                }
                // The popup and adapter are rebuilt on every response, so the dropdown always
                // shows the latest list.
                initSelectPopup();
                if (null != typeSelectPopup && !typeSelectPopup.isShowing()) {
                    typeSelectPopup.showAsDropDown(mTv);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getHttpQueues().add(stringRequest);
    }

    /**
     * The popup takes its width from mTv. This relies on layout having finished, which is the case
     * because the method runs only after a tap and a network reply.
     */
    private void initSelectPopup() {
        mTypeLv = new ListView(this);
        mTypeLv.setDividerHeight(1);
        hostAdapter = new HostAdapter(this, hostList);
        mTypeLv.setAdapter(hostAdapter);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry saves the host path used by every later request and the label
                // that onCreate restores.
                String mType = hostList.get(position).getOrgName();
                String mUrl = hostList.get(position).getHostPath();
                mTv.setText(mType);
                PreferencesUtils.putString(LoginActivity.this,"host",mUrl);
                PreferencesUtils.putString(LoginActivity.this,"hostName",mType);
                typeSelectPopup.dismiss();
            }
        });
        typeSelectPopup = new PopupWindow(mTypeLv, mTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        Drawable background = ContextCompat.getDrawable(this, R.drawable.input);
        typeSelectPopup.setBackgroundDrawable(background);
        typeSelectPopup.setFocusable(true);
        // With a background drawable set, touches outside the popup close it.
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        return manager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(), 0);
    }
}
