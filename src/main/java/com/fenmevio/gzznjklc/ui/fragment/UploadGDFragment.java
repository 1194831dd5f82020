/*
 * Shows locally stored measurement records from the HeardDown SQLite table, filtered by a spinner
 * into a not-uploaded, an uploaded and a scrapped view, and lets the user select rows to upload,
 * scrap, restore or delete. Changing the spinner clears any selection, reloads `list` from the
 * database and relabels the scrap and delete buttons. onClick then reads those labels and the
 * current `flag` to decide what each action does. A long press enters selection mode, which shows
 * the action layout and makes taps toggle rows, and cancelSelect leaves it. Uploads run in
 * UploadTask off the main thread, post progress through `handler` and remove accepted rows from
 * `list` when done.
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
import com.fenmevio.gzznjklc.adapter.UploadGDAdapter;
import com.fenmevio.gzznjklc.bean.HeardDown;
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

public class UploadGDFragment extends Fragment implements View.OnClickListener {

    private ProgressDialog pd;
    private ListView listView;
    private LinearLayout visibleLayout;
    private Button selectAll;
    private Button upload;
    private Button scarp;
    private Button delete;
    private Button cancle;
    private Spinner spinner;
    private UploadGDAdapter adapter;
    /**
     * Rows of the current spinner view. The adapter, the click handlers and
     * UploadTask.onPostExecute all share it, and select refills it in place, so it stays the same
     * list object.
     */
    private List<HeardDown> list = new ArrayList<>();
    /**
     * Label of the current spinner item. It stays null until the first selection, and select and
     * onClick compare it with the three filter labels.
     */
    private String flag;
    /**
     * True while selection mode is on, meaning the action layout is shown and taps toggle rows.
     */
    private boolean isVisible = false;
    /**
     * True when the next press of the select-all button should select every row. cancelSelect
     * resets it.
     */
    private boolean isSelectAll = true;
    private static final int UPLOADPROGRESS = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_uploadsl,null);
        initView(v);
        String[] items = getResources().getStringArray(R.array.flag);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),R.layout.upload_spinner_item,items);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(spinnerItemListener);
        setListener();
        return v;
    }

    private void initView(View v){
        listView = (ListView) v.findViewById(R.id.listview_sl);
        visibleLayout = (LinearLayout) v.findViewById(R.id.layout);
        selectAll = (Button) v.findViewById(R.id.all);
        upload = (Button) v.findViewById(R.id.upload);
        scarp = (Button) v.findViewById(R.id.scarp);
        delete = (Button) v.findViewById(R.id.delete);
        cancle = (Button) v.findViewById(R.id.cancle);
        spinner = (Spinner) v.findViewById(R.id.spinner);
    }

    private void setListener(){
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnItemClickListener(itemClickListener);
        selectAll.setOnClickListener(this);
        upload.setOnClickListener(this);
        scarp.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // A long press always selects the pressed row and never deselects it, and it turns
            // selection mode on. Returning true consumes the event, so no ordinary click follows.
            list.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
            visibleLayout.setVisibility(View.VISIBLE);
            isVisible = true;
            return true;
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Outside selection mode a tap does nothing.
            HeardDown heardDown = (HeardDown) parent.getItemAtPosition(position);
            if(isVisible){
                heardDown.setSelect(!heardDown.isSelect());
                adapter.notifyDataSetChanged();
            }
        }
    };

    private AdapterView.OnItemSelectedListener spinnerItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            flag = (String) parent.getItemAtPosition(position);
            // The selection is cleared before list.clear(), so the reset loop runs over the rows
            // still shown. list is then refilled from the database for the new filter.
            cancelSelect();
            list.clear();
            select(flag);
            // onClick reads back the button labels set here. The scrap button shows the restore
            // label only in the scrapped view, and the delete label differs in the uploaded view,
            // where rows are only flagged and never removed from the table.
            if(flag.equals("未上传")){
                scarp.setText("废弃");
                delete.setText("删除");
            }else if(flag.equals("已上传")){
                scarp.setText("废弃");
                delete.setText("移除");
            }else if(flag.equals("已废弃")){
                scarp.setText("恢复");
                delete.setText("删除");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Builds the query from the filter. isupload 1 or 2 picks not-uploaded or uploaded rows that
     * are not scrapped (isscarp=1) and not logically deleted (isdelete=1). The scrapped view takes
     * isscarp=2 whatever the upload state. Rows come newest time first, and an unknown flag
     * returns with list and adapter left unchanged.
     */
    private void select(String flag){
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "";
        if(flag.equals("未上传")){
            sql = "select * from HeardDown where isupload=1 and isscarp=1 and isdelete=1 order by time desc";
        }else if(flag.equals("已上传")){
            sql = "select * from HeardDown where isupload=2 and isscarp=1 and isdelete=1 order by time desc";
        }else if(flag.equals("已废弃")){
            sql = "select * from HeardDown where isscarp=2 and isdelete=1 order by time desc";
        }else{
            return;
        }
        // The read is wrapped in a transaction. On any exception it is logged, the transaction
        // ends without being marked successful and the adapter is not replaced.
        db.beginTransaction();
        try{
            Cursor c = db.rawQuery(sql,null);
            while (c.moveToNext()){
                HeardDown heardDown = new HeardDown();
                heardDown.setID(c.getInt(c.getColumnIndex("id")));
                heardDown.setSDName(c.getString(c.getColumnIndex("sdname")));
                heardDown.setGZMName(c.getString(c.getColumnIndex("gzmname")));
                heardDown.setDMName(c.getString(c.getColumnIndex("dmname")));
                heardDown.setCDName(c.getString(c.getColumnIndex("cdname")));
                heardDown.setSDID(c.getInt(c.getColumnIndex("sdid")));
                heardDown.setGZMID(c.getInt(c.getColumnIndex("gzmid")));
                heardDown.setDMID(c.getInt(c.getColumnIndex("dmid")));
                heardDown.setCDID(c.getInt(c.getColumnIndex("cdid")));
                heardDown.setTypeId(c.getInt(c.getColumnIndex("typeid")));
                heardDown.setAvgValue(c.getDouble(c.getColumnIndex("average")));
                heardDown.setTime(c.getLong(c.getColumnIndex("time")));

                //  废弃和上传标识
                heardDown.setIsupload(c.getInt(c.getColumnIndex("isupload")));
                heardDown.setIsScarp(c.getInt(c.getColumnIndex("isscarp")));

                list.add(heardDown);
            }
            c.close();
            db.setTransactionSuccessful();
            // Each load builds a new adapter over the same list object, so later in-place removals
            // show up after notifyDataSetChanged.
            adapter = new UploadGDAdapter(getActivity(),list);
            listView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Sets isscarp (1 active, 2 scrapped) for one row by id. onClick passes 2 to scrap and 1 to
     * restore.
     */
    private void updateScarp(int id,int scarp){
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "update HeardDown set isscarp=? where id=?";
        db.execSQL(sql,new Object[]{scarp,id});
    }

    /**
     * Removes the row from the table for good, unlike fakeDelete.
     */
    private void delete(int id){
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "delete from HeardDown where id=?";
        db.execSQL(sql,new Object[]{id});
    }

    /**
     * Logical delete: onClick passes 2, which hides the row from all three queries because each
     * requires isdelete=1.
     */
    private void fakeDelete(int id,int delete){
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "update HeardDown set isdelete=? where id=?";
        db.execSQL(sql,new Object[]{delete,id});
    }

    /**
     * Marks one row as uploaded, which moves it from the not-uploaded query to the uploaded one.
     */
    private void updateUpload(int id){
        SqliteDBHelper helper = new SqliteDBHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "update HeardDown set isupload=2 where id=?";
        db.execSQL(sql,new Object[]{id});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all:
                // On the first press isSelectAll is true, so every row is selected and the button
                // takes the deselect label. The next press clears them all again.
                if(isSelectAll){
                    for(HeardDown heardDown : list){
                        heardDown.setSelect(true);
                    }
                    isSelectAll = false;
                    selectAll.setText("全不选");
                }else {
                    for(HeardDown heardDown : list){
                        heardDown.setSelect(false);
                    }
                    isSelectAll = true;
                    selectAll.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                // The selected rows are collected first, so list is not modified while it is being
                // iterated.
                List<HeardDown> deleteSelect = new ArrayList<>();
                for (HeardDown heardDown : list){
                    if(heardDown.isSelect()){
                        deleteSelect.add(heardDown);
                    }
                }
                // 删除
                if(flag.equals("未上传")||flag.equals("已废弃")){
                    for(int i=0;i<deleteSelect.size();i++){
                        // 已上传过的做逻辑删除，其余做物理删除
                        if(deleteSelect.get(i).getIsupload()==2){
                            fakeDelete(deleteSelect.get(i).getID(),2);
                        }else{
                            delete(deleteSelect.get(i).getID());
                        }
                        list.remove(deleteSelect.get(i));
                    }
                }else{
                   // 已上传的数据 做逻辑删除，将已删除的数据isdelete 设置成2
                    for(int i=0;i<deleteSelect.size();i++){
                        fakeDelete(deleteSelect.get(i).getID(),2);
                        list.remove(deleteSelect.get(i));
                    }
                }
                // cancelSelect refreshes the adapter only when selection mode is on.
                cancelSelect();
                break;
            case R.id.upload:
                // Uploading is allowed only from the not-uploaded view. The selected rows go to
                // UploadTask as one list, and an empty selection still runs the task, which then
                // returns "success" at once.
                if(!flag.equals("已上传") && !flag.equals("已废弃")){
                    List<HeardDown> uploadSelect = new ArrayList<>();
                    for (HeardDown heardDown : list){
                        if(heardDown.isSelect()){
                            uploadSelect.add(heardDown);
                        }
                    }
                    if(NetWorkUtils.isConnected(getActivity())){
                       new UploadTask().execute(uploadSelect);
                    }else{
                        Toast.makeText(getActivity(),"网络连接不可用",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(),"请选择未上传的条目",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.scarp:
                // 废弃
                if(scarp.getText().equals("废弃")){
                    List<HeardDown> scarpSelect = new ArrayList<>();
                    for (HeardDown heardDown : list){
                        if(heardDown.isSelect()){
                            scarpSelect.add(heardDown);
                        }
                    }
                    for(int i=0;i<scarpSelect.size();i++){
                        updateScarp(scarpSelect.get(i).getID(),2);
                        list.remove(scarpSelect.get(i));
                    }
                }else if(scarp.getText().equals("恢复")){
                    // 恢复
                    List<HeardDown> scarpSelect = new ArrayList<>();
                    for (HeardDown heardDown : list){
                        if(heardDown.isSelect()){
                            scarpSelect.add(heardDown);
                        }
                    }
                    for(int i=0;i<scarpSelect.size();i++){
                        updateScarp(scarpSelect.get(i).getID(),1);
                        list.remove(scarpSelect.get(i));
                    }
                }
                cancelSelect();
                break;
            case R.id.cancle:
                cancelSelect();
                break;
        }
    }

    /**
     * Uploads the given rows one by one on a background thread, each posted as a JSON form field
     * to host plus the monitoring endpoint, and stops at the first failure. The returned string
     * tells onPostExecute which message to show.
     */
    class UploadTask extends AsyncTask<List<HeardDown>, Void,String> {
        private OkHttpClient okHttpClient;
        // Uploaded rows, taken out of the fragment's list on the main thread in onPostExecute.
        private List<HeardDown> uploaded = new ArrayList<>();
        @Override
        protected void onPreExecute() {
             // A non-cancellable dialog blocks the UI until onPostExecute dismisses it.
             pd = new ProgressDialog(getActivity());
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage("正在上传数据...");
            pd.show();
        }

        @Override
        protected String doInBackground(List<HeardDown>... params) {
            List<HeardDown> list = params[0];
            Gson gson = new Gson();
            // Read once per task; the second argument is the fallback used when no userId is
            // stored.
            int userId = PreferencesUtils.getInt(getActivity(),"userId",12306);
            okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            // Walks the list from its end, while the progress text counts up: with 3 rows, i=2,1,0
            // send "1/3", "2/3", "3/3". The messages go through handler because the dialog must be
            // updated on the main thread.
            for(int i = list.size()-1; i>=0 ; i--){
                handler.sendMessage(handler.obtainMessage(UPLOADPROGRESS,list.size()-i+"/"+list.size()));
                HeardDown heardDown = list.get(i);
                UpLoadBean upLoadBean = new UpLoadBean(heardDown.getID(),heardDown.getSDID(),
                        heardDown.getGZMID(),heardDown.getDMID(),heardDown.getCDID(),heardDown.getTypeId(),
                        heardDown.getAvgValue(),heardDown.getTime(),userId);
                String data = gson.toJson(upLoadBean);
                // host is read from preferences again for every row.
                String host = PreferencesUtils.getString(getActivity(),"host");
                RequestBody body = new FormBody.Builder()
                        .add("jsonString",data)
                        .build();
                Request request = new Request.Builder()
                        .url(host+"/monitoringData/getData.do")
                        .post(body)
                        .build();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    String str = response.body().string();
                    Log.i("UploadGD",str);
                    // A body of "0" ends the task as "fail" and "-1" ends it as "error". Any other
                    // body is parsed as the id of the row to mark uploaded, and a non-numeric body
                    // throws NumberFormatException, which the catch below turns into "timeout".
                    // Rows accepted before a failure stay in uploaded.
                    if (str != null && !str.equals("0") && !str.equals("-1")){
                        // 上传成功之后将数据中的 isupload 更改为2
                        updateUpload(Integer.parseInt(str));
                        uploaded.add(heardDown);
                    }else if(str != null && str.equals("-1")){
                        return "error";
                    }else {
                        return "fail";
                    }
                } catch (Exception e) {
                    // Any exception, whether from the network or from parsing, ends the whole task
                    // with "timeout".
                    e.printStackTrace();
                    return "timeout";
                }
            }
            return "success";
        }

        @Override
        protected void onPostExecute(String result) {
            // This runs on the main thread, so list can be changed here. Only rows the server
            // accepted are removed, and "success" shows no toast.
            list.removeAll(uploaded);
            if(result.equals("fail")){
                Toast.makeText(getActivity(),"服务器故障，上传失败",Toast.LENGTH_SHORT).show();
            }else if(result.equals("error")){
                Toast.makeText(getActivity(),"服务器已经没有该测点，请删除数据",Toast.LENGTH_SHORT).show();
            }else if(result.equals("timeout")){
                Toast.makeText(getActivity(),"网络连接超时",Toast.LENGTH_SHORT).show();
            }
            // The selection is cleared whatever the result, and the progress dialog is dismissed
            // last.
            cancelSelect();
            pd.dismiss();
        }
    }

    /**
     * Leaves selection mode: hides the action layout, resets the select-all toggle and label, and
     * deselects every row in list. When selection mode is already off it does nothing, including
     * the adapter refresh.
     */
    private void cancelSelect(){
        if(isVisible){
            visibleLayout.setVisibility(View.GONE);
            isVisible = false;
            isSelectAll = true;
            selectAll.setText("全选");
            for (HeardDown heardDown : list){
                heardDown.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Created on the main thread along with the fragment, so messages sent from doInBackground are
     * handled there. It only replaces the progress dialog's message with the "n/total" text.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPLOADPROGRESS:
                    String num = (String) msg.obj;
                    pd.setMessage("正在上传请稍后..."+num);
                    break;
            }
        }
    } ;
}
