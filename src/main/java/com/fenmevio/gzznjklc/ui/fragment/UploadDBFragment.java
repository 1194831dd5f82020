/*
 * Lists GroundDown measurement rows from SQLite, filtered by a spinner into not-uploaded, uploaded
 * and scrapped views, and lets the user act on a selection of them. A long press enters selection
 * mode and shows the action bar layout. Taps then toggle rows, and the bar's buttons select all,
 * upload, scrap or restore, delete or remove, or cancel. Each action changes flag columns in the
 * GroundDown table and drops the affected rows from the in-memory list, since they no longer match
 * the current view. Upload runs in an AsyncTask that posts rows one at a time and reports progress
 * through a Handler to the shared progress dialog.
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
import com.fenmevio.gzznjklc.adapter.UploadDBAdapter;
import com.fenmevio.gzznjklc.bean.GroundDown;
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

public class UploadDBFragment extends Fragment implements View.OnClickListener{
    private LinearLayout visibleLayout;
    private ListView listView;
    /**
     * Rows of the view chosen in the spinner. The adapter is built over this same list, so
     * removing items and then calling notifyDataSetChanged updates the screen.
     */
    private List<GroundDown> list=new ArrayList<>();
    private Button selectAll,upload,scarp,delete,cancle;
    /**
     * isVisible is true while the action bar is shown, which is selection mode. isSelectAll says
     * whether the next press of the select-all button selects every row (true) or clears them
     * (false).
     */
    private boolean isVisible=false,isSelectAll=true;
    private UploadDBAdapter adapter;
    private Spinner spinner;
    /**
     * Spinner text of the current view. select, the button labels, and the upload and delete
     * branches all compare against these same three strings.
     */
    private String flag;
    /**
     * Shared between uploadTask, which creates and dismisses it, and the handler, which updates
     * its message.
     */
    private ProgressDialog pd;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_uploadsl,null);
        initView(v);
        String[] data=getResources().getStringArray(R.array.flag);
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.upload_spinner_item,data);
        spinner.setAdapter(arrayAdapter);
        // The spinner reports its initial selection to this listener, and that call is what loads
        // the first list.
        spinner.setOnItemSelectedListener(spinnerItemListener);
        setListener();
        return v;
    }
    private void initView(View v){
        listView=(ListView)v.findViewById(R.id.listview_sl);
        visibleLayout=(LinearLayout)v.findViewById(R.id.layout);
        selectAll=(Button)v.findViewById(R.id.all);
        upload=(Button)v.findViewById(R.id.upload);
        scarp=(Button)v.findViewById(R.id.scarp);
        delete=(Button)v.findViewById(R.id.delete);
        cancle=(Button)v.findViewById(R.id.cancle);
        spinner=(Spinner)v.findViewById(R.id.spinner);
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
    private AdapterView.OnItemLongClickListener itemLongClickListener=new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // A long press marks the pressed row and enters selection mode. Returning true
            // consumes the event, so no item click follows it.
            list.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
            visibleLayout.setVisibility(View.VISIBLE);
            isVisible=true;
            return true;
        }
    };
    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroundDown groundDown=(GroundDown)parent.getItemAtPosition(position);
            // Taps only toggle selection while in selection mode; outside it they do nothing.
            if (isVisible){
                groundDown.setSelect(!groundDown.isSelect());
                adapter.notifyDataSetChanged();
            }
        }
    };
    private AdapterView.OnItemSelectedListener spinnerItemListener=new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            flag=(String)parent.getItemAtPosition(position);
            // Selection mode is left before the list is cleared and reloaded, so no row stays
            // marked across views.
            cancelSelect();
            list.clear();
            select(flag);
            // The labels follow the view: in the scrapped view the scrap button restores, and in
            // the uploaded view delete is shown as remove because it only hides rows. onClick
            // branches on the scrap label, so these texts also choose the action.
            if (flag.equals("未上传")){
                scarp.setText("废弃");
                delete.setText("删除");
            } else if (flag.equals("已上传")){
                scarp.setText("废弃");
                delete.setText("移除");
            } else if (flag.equals("已废弃")){
                scarp.setText("恢复");
                delete.setText("删除");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Appends the rows matching flag to list and binds a fresh adapter over it; it does not clear
     * list itself, which the spinner listener does first. isupload 1 or 2 marks not uploaded or
     * uploaded, and isscarp 2 marks scrapped. isdelete 2 hides a row from every view, since each
     * query requires isdelete=1. Any other flag returns before querying and leaves list and
     * adapter as they were.
     */
    private void select(String flag){
        SqliteDBHelper dbHelper=new SqliteDBHelper(getActivity());
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        String sql="";
        if (flag.equals("未上传")){
            //未上传
            sql="select * from GroundDown where isupload=1 and isscarp=1 and isdelete=1 order by time desc";
        } else if (flag.equals("已上传")){
            //已上传
            sql="select * from GroundDown where isupload=2 and isscarp=1 and isdelete=1 order by time desc";
        } else if (flag.equals("已废弃")){
            //已废弃
            sql="select * from GroundDown where isscarp=2 and isdelete=1 order by time desc";
        } else {
            return;
        }
        // The read runs in a transaction that is committed, then ended and closed in finally. If
        // reading throws, the adapter is not rebuilt.
        db.beginTransaction();
        try {
            Cursor c=db.rawQuery(sql,null);
            while (c.moveToNext()){
                GroundDown bean=new GroundDown();
                // Columns are looked up by name, so their order in the table does not matter.
                bean.setID(c.getInt(c.getColumnIndex("id")));
                bean.setSDName(c.getString(c.getColumnIndex("sdname")));
                bean.setGZMName(c.getString(c.getColumnIndex("gzmname")));
                bean.setDMName(c.getString(c.getColumnIndex("dmname")));
                bean.setCDName(c.getString(c.getColumnIndex("cdname")));
                bean.setSDID(c.getInt(c.getColumnIndex("sdid")));
                bean.setGZMID(c.getInt(c.getColumnIndex("gzmid")));
                bean.setDMID(c.getInt(c.getColumnIndex("dmid")));
                bean.setCDID(c.getInt(c.getColumnIndex("cdid")));
                bean.setTypeId(c.getInt(c.getColumnIndex("typeid")));
                bean.setAvgValue(c.getDouble(c.getColumnIndex("average")));
                bean.setTime(c.getLong(c.getColumnIndex("time")));
                bean.setIsupload(c.getInt(c.getColumnIndex("isupload")));
                bean.setIsScarp(c.getInt(c.getColumnIndex("isscarp")));
                list.add(bean);
            }
            c.close();
            db.setTransactionSuccessful();
            adapter=new UploadDBAdapter(getActivity(),list);
            listView.setAdapter(adapter);
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    /**
     * Sets isscarp to 1 (normal) or 2 (scrapped) for one row. Each of these helpers opens its own
     * writable database and runs one parameterized statement.
     */
    private void updateScarp(int id,int scarp){
        SqliteDBHelper dbHelper=new SqliteDBHelper(getActivity());
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        String sql="update GroundDown set isscarp=? where id=?";
        db.execSQL(sql,new Object[]{scarp,id});
    }
    /**
     * Removes the row from the table for good, unlike fakeDelete.
     */
    private void delete(int id){
        SqliteDBHelper dbHelper=new SqliteDBHelper(getActivity());
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        String sql="delete from GroundDown where id=?";
        db.execSQL(sql,new Object[]{id});
    }
    /**
     * Soft delete: with delete=2 the row keeps its data but drops out of all three views.
     */
    private void fakeDelete(int id,int delete){
        SqliteDBHelper dbHelper=new SqliteDBHelper(getActivity());
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        String sql="update GroundDown set isdelete=? where id=?";
        db.execSQL(sql,new Object[]{delete,id});
    }
    /**
     * Marks a row uploaded; it is called with the id the server sends back.
     */
    private void updateUpload(int id){
        SqliteDBHelper dbHelper=new SqliteDBHelper(getActivity());
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        String sql="update GroundDown set isupload=2 where id=?";
        db.execSQL(sql,new Object[]{id});
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all:
                // The button toggles: the first press selects every row and relabels itself, and
                // the next press clears them.
                if (isSelectAll){
                    //全选操作
                    for (GroundDown bean:list){
                        bean.setSelect(true);
                    }
                    isSelectAll=false;
                    selectAll.setText("全不选");
                } else {
                    //全不选操作
                    for (GroundDown bean:list){
                        bean.setSelect(false);
                    }
                    isSelectAll=true;
                    selectAll.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.upload:
                // Only the not-uploaded view may upload, and every row there has isupload=1.
                if (flag.equals("已上传") || flag.equals("已废弃")){
                    Toast.makeText(getActivity(), "请选择未上传的条目", Toast.LENGTH_SHORT).show();
                } else {
                    // Selected rows are copied into a separate list that the task receives as its
                    // batch. An empty selection still starts the task, which then reports success
                    // without sending anything.
                    List<GroundDown> uploadSelect=new ArrayList<>();
                    for (GroundDown bean:list){
                        if (bean.isSelect()){
                            uploadSelect.add(bean);
                        }
                    }
                    if (NetWorkUtils.isConnected(getActivity())){
                        new uploadTask().execute(uploadSelect);
                    } else {
                        Toast.makeText(getActivity(), "网络连接不可用", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.scarp:
                // The action follows the button label set by the spinner. Scrap sets isscarp=2 in
                // the not-uploaded and uploaded views, and restore sets it back to 1 in the
                // scrapped view. Either way the row leaves the current view, so it is removed from
                // list.
                if (scarp.getText().equals("废弃")){
                    //废弃操作
                    List<GroundDown> scarpSelect=new ArrayList<>();
                    // Selected rows are gathered first and removed afterwards, because removing
                    // from list inside the for-each would throw ConcurrentModificationException.
                    for (GroundDown bean:list){
                        if (bean.isSelect()){
                            scarpSelect.add(bean);
                        }
                    }
                    for (int i=0;i<scarpSelect.size();i++){
                        updateScarp(scarpSelect.get(i).getID(),2);
                        list.remove(scarpSelect.get(i));
                    }
                } else if (scarp.getText().equals("恢复")){
                    //恢复操作
                    List<GroundDown> scarpSelect=new ArrayList<>();
                    for (GroundDown bean:list){
                        if (bean.isSelect()){
                            scarpSelect.add(bean);
                        }
                    }
                    for (int i=0;i<scarpSelect.size();i++){
                        updateScarp(scarpSelect.get(i).getID(),1);
                        list.remove(scarpSelect.get(i));
                    }
                }
                // Leaves selection mode. Its notifyDataSetChanged also redraws the list without
                // the removed rows.
                cancelSelect();
                break;
            case R.id.delete:
                //删除操作
                List<GroundDown> deleteSelect=new ArrayList<>();
                for (GroundDown bean:list){
                    if (bean.isSelect()){
                        deleteSelect.add(bean);
                    }
                }
                // In the not-uploaded and scrapped views, a row that was never uploaded is deleted
                // outright, while one already uploaded (isupload=2, which can occur in the
                // scrapped view) is only hidden with isdelete=2. For example, selecting a scrapped
                // row with isupload 1 and one with isupload 2 deletes the first and hides the
                // second.
                if (flag.equals("未上传") || flag.equals("已废弃")){
                    for (int i=0;i<deleteSelect.size();i++){
                        if (deleteSelect.get(i).getIsupload()==2){
                            fakeDelete(deleteSelect.get(i).getID(),2);
                        } else {
                            delete(deleteSelect.get(i).getID());
                        }
                        list.remove(deleteSelect.get(i));
                    }
                } else {
                    // In the uploaded view, every selected row is only hidden, never deleted.
                    for (int i=0;i<deleteSelect.size();i++){
                        fakeDelete(deleteSelect.get(i).getID(),2);
                        list.remove(deleteSelect.get(i));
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
     * Does nothing outside selection mode, so callers can invoke it in any state. It also resets
     * the select-all toggle to its selecting state.
     */
    private void cancelSelect(){
        if (isVisible){
            visibleLayout.setVisibility(View.GONE);
            isVisible=false;
            isSelectAll=true;
            selectAll.setText("全选");
            for (GroundDown bean:list){
                bean.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Uploads a batch of selected rows one request at a time and stops at the first failure. The
     * String result chooses the toast shown in onPostExecute.
     */
    class uploadTask extends AsyncTask<List<GroundDown>,Void,String>{
        private OkHttpClient okHttpClient;
        // Uploaded rows, taken out of the fragment's list on the main thread in onPostExecute.
        private List<GroundDown> uploaded=new ArrayList<>();
        @Override
        protected void onPreExecute() {
            // The user cannot dismiss this dialog; it stays up until onPostExecute.
            pd=new ProgressDialog(getActivity());
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage("正在上传数据...");
            pd.show();
        }

        @Override
        protected String doInBackground(List<GroundDown>... params) {
            // This local list is the batch and shadows the fragment's list, which is only changed
            // on the main thread afterwards.
            List<GroundDown> list=params[0];
            Gson gson=new Gson();
            int userid=PreferencesUtils.getInt(getActivity(),"userId",12306);
            // Connect, read and write are each capped at 10 seconds. Going over any of them throws
            // and ends the batch as timeout.
            okHttpClient=new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10,TimeUnit.SECONDS)
                    .writeTimeout(10,TimeUnit.SECONDS)
                    .build();
            // Walks the batch from last to first. The progress text counts up, so with 3 records
            // it shows "1/3" at i=2 and "3/3" at i=0. Uploaded rows are only collected here, so the
            // indexes here never shift during the loop.
            for (int i=list.size()-1;i>=0;i--){
                // Progress goes through the handler because the dialog has to be updated on the
                // thread that owns it, not on this background thread.
                handler.sendMessage(handler.obtainMessage(UPLOADPROGRESS,(list.size()-i)+"/"+list.size()));
                GroundDown upload=list.get(i);
                UpLoadBean bean=new UpLoadBean(upload.getID(),upload.getSDID(),upload.getGZMID(),upload.getDMID(),
                        upload.getCDID(),upload.getTypeId(),upload.getAvgValue(),upload.getTime(),userid);
                String result=gson.toJson(bean);
                // The server base URL is read from preferences for every record, and the fixed
                // path is appended to it.
                String host=PreferencesUtils.getString(getActivity(),"host");
                // The row is sent as JSON in a single form field named jsonString.
                RequestBody body=new FormBody.Builder().add("jsonString",result).build();
                Request request=new Request.Builder().url(host+"/monitoringData/getData.do")
                        .post(body).build();
                try {
                    Response response=okHttpClient.newCall(request).execute();
                    String data=response.body().string();
                    Log.i("uploaddb",data);
                    // "-1": point no longer exists on the server, "0": server failure, otherwise the uploaded record id
                    if (data!=null && data.equals("-1")){
                        // A reply of "-1" or "0", or an exception, returns at once, so later
                        // records in the batch are not sent. Rows confirmed before that point stay
                        // in uploaded and remain marked in the database.
                        return "error";
                    } else if (data!=null && !data.equals("0")){
                        // A reply that is not a number throws NumberFormatException here, and that
                        // is reported as timeout.
                        updateUpload(Integer.parseInt(data));
                        uploaded.add(upload);
                    } else {
                        return "fail";
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    return "timeout";
                }
            }
            return "success";
        }

        @Override
        protected void onPostExecute(String s) {
            // Success shows no toast; each of the other three results maps to its own message.
            if (s.equals("fail")){
                Toast.makeText(getActivity(), "服务器故障，上传失败", Toast.LENGTH_SHORT).show();
            } else if (s.equals("error")){
                Toast.makeText(getActivity(), "服务器已经没有该测点，请删除数据", Toast.LENGTH_SHORT).show();
            } else if (s.equals("timeout")){
                Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
            }
            // This runs for every result, so after a partial failure the rows confirmed before it
            // still leave the not-uploaded view. For example, with 3 rows and a fail on the second
            // request, one row is removed and two remain.
            list.removeAll(uploaded);
            cancelSelect();
            pd.dismiss();
        }
    }
    private static final int UPLOADPROGRESS=1;
    /**
     * Bound to the looper of the thread that creates the fragment, so messages are handled there
     * rather than on the task's background thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPLOADPROGRESS:
                    String progress=(String)msg.obj;
                    // msg.obj carries text such as "2/3", which is appended after the fixed
                    // prefix.
                    pd.setMessage("正在上传请稍后..."+progress);
                    break;
            }
        }
    };
}
