/*
 * Lists locally stored Surrounding measurement rows from SQLite, filtered by the status picked in
 * the spinner, and lets the user select rows to upload, scrap, restore or delete. Each spinner
 * pick sets flag, clears list and refills it through select, and flag then decides which actions
 * onClick allows. Long-pressing a row shows the bottom button bar and turns on selection mode;
 * cancelSelect turns it off and clears every row's select mark. Upload runs in uploadTask, which
 * posts each selected row to the server in the background, marks it uploaded in the database and,
 * back on the UI thread, drops it from list.
 */
package com.fenmevio.gzznjklc.ui.fragment;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenmevio.R;
import com.fenmevio.gzznjklc.adapter.UploadSLAdapter;
import com.fenmevio.gzznjklc.bean.Surrounding;
import com.fenmevio.gzznjklc.bean.UpLoadBean;
import com.fenmevio.gzznjklc.sqlist.SqliteDBHelper;
import com.fenmevio.utils.NetWorkUtils;
import com.fenmevio.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 数据上传
 */
public class UploadSLFragment extends Fragment implements View.OnClickListener{
    private ListView listView;
    private LinearLayout visibleLayout;
    private Button selectAll;//全选
    private Button upload;//上传
    private Button scarp;//废弃
    private Button delete;//删除
    private Button cancle;//取消
    private Spinner spinner;

    /**
     * Rows shown in the ListView; the adapter is built on this same list, so removing rows from it
     * and calling notifyDataSetChanged is what updates the screen.
     */
    private List<Surrounding> list = new ArrayList<Surrounding>();
    private UploadSLAdapter adapter;
    /**
     * True while the bottom bar is shown; single clicks toggle a row's selection only then, and
     * cancelSelect does nothing while it is false.
     */
    private boolean isVisible = false;//是否显示底部选项
    /**
     * True when the next press of the select-all button selects every row, false when it clears
     * them; the button text follows it.
     */
    private boolean isSelectAll= true;
    /**
     * Assigned in uploadTask.onPreExecute and updated by handler, so it is set before the first
     * progress message is sent.
     */
    private ProgressDialog pd;//上传进度

    /**
     * Message code the upload task sends to handler, with a progress text such as "2/5" as obj.
     */
    private static final int UPLOADPROGRESS= 1;//进度条
    /**
     * Holds the spinner text; select, onClick and the button labels compare it with the three
     * literal status strings, and an entry matching none of them leaves the list empty.
     */
    private String flag;//当前展示数据的状态 未上传 已上传 已废弃

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_uploadsl, null);
        initView(v);

        // The spinner entries come from R.array.flag; selecting one, including the initial
        // selection the Spinner makes on its own, calls spinnerItemListener, which loads the list.
        String[] items = getResources().getStringArray(R.array.flag);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.upload_spinner_item,
                items);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(spinnerItemListener);

        setListener();
        return v;
    }

    //初始化控件
    private void initView(View v){
        listView= (ListView)v.findViewById(R.id.listview_sl);
        visibleLayout = (LinearLayout)v.findViewById(R.id.layout);
        selectAll = (Button)v.findViewById(R.id.all);
        upload= (Button)v.findViewById(R.id.upload);
        scarp= (Button)v.findViewById(R.id.scarp);
        delete= (Button)v.findViewById(R.id.delete);
        cancle= (Button)v.findViewById(R.id.cancle);
        spinner= (Spinner)v.findViewById(R.id.spinner);
    }

    //设置监听
    private void setListener(){
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnItemClickListener(itemClickListener);
        selectAll.setOnClickListener(this);
        upload.setOnClickListener(this);
        scarp.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    /*初始化查询数据库*/
    private void select(String flag){
        // Appends matching rows to list, so callers clear list first; a flag other than the three
        // known strings returns with nothing loaded. Status columns use 1 for no and 2 for yes:
        // 未上传 wants isupload=1 and 已上传 wants isupload=2, both excluding scrapped and deleted rows,
        // while 已废弃 shows every non-deleted scrapped row whether uploaded or not. Rows come newest
        // first by time.
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = null;
        if (flag.equals("未上传")){
            sql = "select * from Surrounding" +
                    " where isupload=1 and isscarp=1 and isdelete=1 order by time desc";
        }else if (flag.equals("已上传")){
            sql = "select * from Surrounding" +
                    " where isupload=2 and isscarp=1 and isdelete=1 order by time desc";
        }else if (flag.equals("已废弃")){
            sql = "select * from Surrounding" +
                    " where isscarp=2 and isdelete=1 order by time desc";
        }else {
            return;
        }

        // The read runs inside a transaction that is always ended, with the database closed, in
        // finally; the adapter is rebuilt on the new list only if reading got through without an
        // exception.
        db.beginTransaction();//开始子任务事务处理
        try {
            Cursor c= db.rawQuery(sql, null);
            while (c.moveToNext()) {
                Surrounding surrounding = new Surrounding();
                surrounding.setID(c.getInt(c.getColumnIndex("id")));
                surrounding.setSDName(c.getString(c.getColumnIndex("sdname")));
                surrounding.setGZMName(c.getString(c.getColumnIndex("gzmname")));
                surrounding.setDMName(c.getString(c.getColumnIndex("dmname")));
                surrounding.setCDName(c.getString(c.getColumnIndex("cdname")));
                surrounding.setSDID(c.getInt(c.getColumnIndex("sdid")));
                surrounding.setGZMID(c.getInt(c.getColumnIndex("gzmid")));
                surrounding.setDMID(c.getInt(c.getColumnIndex("dmid")));
                surrounding.setCDID(c.getInt(c.getColumnIndex("cdid")));
                surrounding.setTypeId(c.getInt(c.getColumnIndex("typeid")));
                surrounding.setAvgValue(c.getDouble(c.getColumnIndex("average")));
                surrounding.setTime(c.getLong(c.getColumnIndex("time")));
                surrounding.setIsupLoad(c.getInt(c.getColumnIndex("isupload")));
                surrounding.setIsScarp(c.getInt(c.getColumnIndex("isscarp")));
                list.add(surrounding);
            }
            c.close();
            db.setTransactionSuccessful();//设置事务处理成功，之后才会提交数据
            adapter = new UploadSLAdapter(getActivity(), list);
            listView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            db.endTransaction();
            db.close();
        }
    }

    //废弃状态的修改
    private void updateScarp(int id, int scarp) {
        // Sets isscarp for one row: onClick passes 2 to scrap and 1 to restore.
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "update Surrounding set isscarp=?" +
                " where id=?";
        db.execSQL(sql,new Object[]{scarp,id});
    }

    //真删除
    private void delete(int id){
        // Removes the row outright; onClick uses this only for rows whose isupload is not 2.
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "delete from Surrounding where id=?";
        db.execSQL(sql,new Object[]{id});
    }

    //假删除，只修改删除标记
    private void fakeDelete(int id, int delete){
        // Keeps the row but sets isdelete, and every select query requires isdelete=1, so a value
        // of 2 hides the row from all three views.
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "update Surrounding set isdelete=?" +
                " where id=?";
        db.execSQL(sql, new Object[]{delete, id});
    }

    //上传状态的修改
    private void updateUpload(int id) {
        // Marks the row with this id as uploaded (isupload=2), which moves it from the 未上传 view to
        // 已上传; uploadTask passes the id parsed from the server reply.
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "update Surrounding set isupload=2" +
                " where id=?";
        db.execSQL(sql, new Object[]{id});
    }

    @Override
    public void onClick(View V) {
        switch (V.getId()){
            // Toggles between selecting and clearing every row in list, flipping isSelectAll and
            // the button text on each press.
            case R.id.all://全选
                if (isSelectAll){
                    for (Surrounding surrounding: list){
                        surrounding.setSelect(true);
                    }
                    isSelectAll = false;
                    selectAll.setText("全不选");
                }else{
                    for (Surrounding surrounding: list){
                        surrounding.setSelect(false);
                    }
                    isSelectAll = true;
                    selectAll.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.upload://上传
                // Only rows from the 未上传 view may be uploaded; the selected rows are copied into a
                // new list, and that copy is what the background task iterates.
                if (flag.equals("已上传") || flag.equals("已废弃")){
                    Toast.makeText(getActivity(), "请选择未上传的条目", Toast.LENGTH_SHORT).show();
                }else {
                    List<Surrounding> uploadSelect = new ArrayList<Surrounding>();
                    for(Surrounding surrounding: list){
                        if (surrounding.isSelect()){
                            uploadSelect.add(surrounding);
                        }
                    }
                    // With no connection nothing is sent and the selection stays as it is.
                    if (NetWorkUtils.isConnected(getActivity())){
                        new uploadTask().execute(uploadSelect);
                    }else {
                        Toast.makeText(getActivity(), "网络连接不可用", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.scarp://废弃
                // The button text, set by spinnerItemListener, decides the action: 废弃 sets isscarp
                // to 2 and 恢复 sets it back to 1. Either way the row leaves the current view, so it
                // is also removed from list.
                if (scarp.getText().equals("废弃")){//废弃
                    List<Surrounding> scarpSelect = new ArrayList<Surrounding>();
                    for(Surrounding surrounding: list){
                        if (surrounding.isSelect()){
                            scarpSelect.add(surrounding);//加入废弃操作队列
                        }
                    }
                    // Selected rows are gathered first and removed afterwards, because removing
                    // from list inside the for-each over it would throw
                    // ConcurrentModificationException.
                    for (int i = 0; i < scarpSelect.size(); i++){
                        updateScarp(scarpSelect.get(i).getID(), 2);//更新废弃状态
                        list.remove(scarpSelect.get(i));
                    }
                }else if (scarp.getText().equals("恢复")){//恢复
                    List<Surrounding> scarpSelect = new ArrayList<Surrounding>();
                    for(Surrounding surrounding: list){
                        if (surrounding.isSelect()){
                            scarpSelect.add(surrounding);//加入废弃操作队列
                        }
                    }
                    for (int i = 0; i < scarpSelect.size(); i++){
                        updateScarp(scarpSelect.get(i).getID(), 1);//更新废弃状态
                        list.remove(scarpSelect.get(i));
                    }
                }
                // When the bar is showing, cancelSelect hides it and calls notifyDataSetChanged,
                // which redraws the list after the removals.
                cancelSelect();
                break;
            case R.id.delete://删除
                List<Surrounding> deleteSelect = new ArrayList<Surrounding>();
                for(Surrounding surrounding: list){
                    if (surrounding.isSelect()){
                        deleteSelect.add(surrounding);//加入删除操作队列
                    }
                }
                // Rows never uploaded are deleted from the database, while uploaded ones (isupload
                // 2) only get isdelete=2. Example: in 已废弃, a scrapped row with isupload 1 is
                // deleted, one with isupload 2 is kept but hidden. In 已上传 every row has isupload
                // 2, so all are only marked.
                if (flag.equals("未上传") || flag.equals("已废弃")){
                    for (int i = 0; i < deleteSelect.size(); i++){
                        if (deleteSelect.get(i).getIsupLoad() == 2){/*已上传数据要标记为删除*/
                            fakeDelete(deleteSelect.get(i).getID(), 2);//修改假删除状态
                        }else {/*未上传数据，直接从数据库中删去*/
                            delete(deleteSelect.get(i).getID());
                        }
                        list.remove(deleteSelect.get(i));
                    }
                }else {/*已上传数据，标记为已删除*/
                    for (int i = 0; i < deleteSelect.size(); i++){
                        fakeDelete(deleteSelect.get(i).getID(), 2);
                        list.remove(deleteSelect.get(i));
                    }
                }
                cancelSelect();
                break;
            case R.id.cancle://取消
                cancelSelect();
                break;
        }
    }

    //长按item出现底部选项
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            // A long press selects the pressed row and enters selection mode; returning true
            // consumes the event, so no item click follows it.
            list.get(i).setSelect(true);
            adapter.notifyDataSetChanged();
            visibleLayout.setVisibility(View.VISIBLE);
            isVisible = true;
            return true;
        }
    };

    //单击item勾选底部选项
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Outside selection mode a single click does nothing.
            Surrounding surrounding = (Surrounding)parent.getItemAtPosition(position);
            if (isVisible) {/*底部选项出现*/
                surrounding.setSelect(!surrounding.isSelect());
                adapter.notifyDataSetChanged();
            }
        }
    };

    //spinner item选择监听
    private AdapterView.OnItemSelectedListener spinnerItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Switching status leaves selection mode first, then replaces list with rows of the
            // new status. cancelSelect touches adapter only when isVisible is true, which it is
            // not on the first selection, so the still-null adapter is not used there.
            flag = (String) parent.getItemAtPosition(position);
            cancelSelect();
            list.clear();
            select(flag);
            /*根据当前状态更改废弃和删除按钮的文字*/
            if (flag.equals("未上传")){
                scarp.setText("废弃");
                delete.setText("删除");
            }else if (flag.equals("已上传")){
                scarp.setText("废弃");
                delete.setText("移除");
            }else if (flag.equals("已废弃")){
                scarp.setText("恢复");
                delete.setText("删除");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /*取消全部勾选，相当于还原到初始状态*/
    private void cancelSelect(){
        // Resetting isSelectAll keeps the select-all button in step with the rows, which are all
        // unselected afterwards.
        if (isVisible){
            visibleLayout.setVisibility(View.GONE);
            isVisible = false;
            isSelectAll = true;
            selectAll.setText("全选");
            for(Surrounding surrounding: list){
                surrounding.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /*异步任务上传数据*/
    class uploadTask extends AsyncTask<List<Surrounding>, Void, String>{

        /**
         * Built in doInBackground with 10-second connect, write and read timeouts; a timeout
         * throws and ends the task as timeout.
         */
        private OkHttpClient okHttpClient;
        // Uploaded rows, taken out of the fragment's list on the main thread in onPostExecute.
        private List<Surrounding> uploaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Shows a dialog that neither the back key nor a touch outside can dismiss, on the UI
            // thread before the background work starts, and assigns pd for handler to update.
            pd = new ProgressDialog(getActivity());
            pd.setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog进度条
            pd.setCancelable(false);//设置是否可以通过点击Back键取消
            pd.setMessage("正在上传数据...");
            pd.show();
        }

        @Override
        protected String doInBackground(List<Surrounding>... params) {
            // This is a separate copy holding only the selected rows. Uploaded rows leave the
            // fragment's list only in onPostExecute.
            List<Surrounding> list = params[0];
            Gson gson = new Gson();
            // The user id falls back to the literal 12306 when none is stored; it goes into every
            // uploaded bean.
            int userId = PreferencesUtils.getInt(getActivity(), "userId", 12306);
            //开始上传操作
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                    .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            // Walks from the last row to the first, sending one POST per row. The progress text
            // counts up: with 3 rows, i=2 gives "1/3", i=1 "2/3" and i=0 "3/3". It goes through
            // handler so that pd is changed on the handler's thread, not on this background one.
            for (int i = list.size() - 1; i >= 0; i--){
                try {
                    handler.sendMessage(handler.obtainMessage(UPLOADPROGRESS, (list.size() - i)+ "/"+list.size()));
                    Surrounding surrounding = list.get(i);
                    UpLoadBean bean = new UpLoadBean(surrounding.getID(), surrounding.getSDID(), surrounding.getGZMID(),
                            surrounding.getDMID(), surrounding.getCDID(), surrounding.getTypeId(), surrounding.getAvgValue(),
                            surrounding.getTime(), userId);
                    String json = gson.toJson(bean);
                    // The host is read from preferences for each row and the endpoint path
                    // appended to it; the row is sent as Gson JSON in a single form field named
                    // jsonString.
                    String host = PreferencesUtils.getString(getActivity(), "host");
                    String myUrl = host + "/monitoringData/getData.do";
                    RequestBody body = new FormBody.Builder()
                            .add("jsonString", json)
                            .build();
                    Request request = new Request.Builder()
                            .url(myUrl)
                            .post(body)
                            .build();
                    final Response response = okHttpClient.newCall(request).execute();
                    String res = response.body().string();
                    Log.i("uploadlog", res);
                    // The reply decides the outcome: "-1" stops the whole upload as error, "0"
                    // stops it as fail, and any other text is parsed to an int id, marked
                    // uploaded, and the row recorded in uploaded. Rows after a stop are not sent,
                    // while rows already uploaded stay in uploaded.
                    if (res!= null && res.equals("-1")){//服务器上已无该测点数据，不允许上传
                        return "error";
                    }
                    if (res != null && !res.equals("0")){//上传成功
                        updateUpload(Integer.parseInt(res));//修改成已上传状态
                        uploaded.add(surrounding);//从列表中删除 (在 onPostExecute 里)
                        continue;
                    }
                    //上传失败
                    return "fail";
                } catch (Exception e) {
                    // Any exception in an iteration, such as a network failure or a timeout, stops
                    // the loop and reports timeout.
                    e.printStackTrace();
                    return "timeout";
                }
            }
            // Reached only when every selected row got a reply other than -1 and 0; an empty
            // selection also ends here without sending any request.
            return "success";
        }

        @Override
        protected void onPostExecute(String s) {
            // Only the three failure results show a toast; success shows none. Rows uploaded
            // before a failure are still removed below: with 3 rows where the first two sent
            // succeed and the third gets "0", the fail toast shows and two rows leave list.
            if (s.equals("fail")){
                Toast.makeText(getActivity(), "服务器故障，上传失败", Toast.LENGTH_SHORT).show();
            }else  if (s.equals("error")){
                Toast.makeText(getActivity(), "服务器已经没有该测点，请删除数据", Toast.LENGTH_SHORT).show();
            }else if (s.equals("timeout")){
                Toast.makeText(getActivity(), "网路连接超时", Toast.LENGTH_SHORT).show();
            }
            // Runs on the UI thread, so the uploaded rows are removed and the adapter refreshed
            // together.
            list.removeAll(uploaded);
            cancelSelect();
            pd.dismiss();
        }
    }

    //UI跟新进度条
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the Looper thread the Handler was created with, not on the upload thread;
            // msg.obj carries the "n/total" text built in doInBackground.
            switch (msg.what) {
                case UPLOADPROGRESS://上传
                    String num = (String) msg.obj;
                    pd.setMessage("正在上传请稍后..."+num);
                    break;
            }
        }
    };
}
