/*
 * Keeps one SQLite database file with nine tables, created together on the first open. Callers
 * insert a row into any table by passing its name, or clear a whole table or remove one row by ID
 * through the delete helpers. Each write method gets a writable connection, runs one statement and
 * closes that connection before returning, so no connection stays open between calls. The db field
 * is the connection shared by onCreate, Close and the delete helpers; Insert uses its own local
 * connection instead.
 */
package com.fenmevio.gzznjklc.sqlist;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteDBHelper extends SQLiteOpenHelper {

    // 用户表
    public static final String User_Table = "Users";

    public static final String GroundDown_Table = "GroundDown";

    public static final String Surrounding_Table = "Surrounding";

    public static final String HeardDown_Table = "HeardDown";

    public static final String Project_Table = "Project";

    // 错误信息表
    public static final String Error_Message = "ErrorMessage";

    // server表
    public static final String Server_Table = "Server";

    // 登录日志
    public static final String UserLogin_Log = "LoginLog";

    // 操作日志
    public static final String Action_Record = "ActionRecord";

    // 建库
    private static final String Create_DataBase = "JKLC.db";

    /**
     * Set by onCreate or reopened by the delete helpers when it is null or already closed; Insert
     * never touches it.
     */
    private SQLiteDatabase db;

    // 用户表
    public static final String Create_User_Table = " Create table "
            + User_Table
            + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "username TEXT,"
            + "devicetype TEXT," + "command TEXT" + ");";

    // 组织点表
    public static final String Create_Project_Table = " Create table "
            + Project_Table + "(ID  INTEGER PRIMARY KEY,"
            + "parentId  TEXT," + "name TEXT,"
            + "typeId TEXT,"
            + "pointTypeId TEXT,"
            + "pointTypeName TEXT,"
            + "orgId TEXT" + ");";

    // 周边表
    public static final String Create_Surrounding_Table = " Create table "
            + Surrounding_Table + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "sdname TEXT,"
            + "gzmname TEXT,"
            + "dmname TEXT,"
            + "cdname TEXT ,"
            + "sdid TEXT ,"
            + "gzmid TEXT,"
            + "dmid TEXT ,"
            + "cdid TEXT ,"
            + "typeid TEXT,"
            + "average TEXT,"
            + "diffvalue TEXT,"
            + "countvalue TEXT,"
            + "speedvalue TEXT,"
            + "time long," + "isupload TEXT,"
            + "isscarp TEXT," + "isdelete TEXT" + ");";

    // 地上表
    public static final String Create_HeardDown_Table = " Create table "
            + HeardDown_Table + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "sdname TEXT,"
            + "gzmname TEXT,"
            + "dmname TEXT,"
            + "cdname TEXT ,"
            + "sdid TEXT ,"
            + "gzmid TEXT,"
            + "dmid TEXT ,"
            + "cdid TEXT ,"
            + "typeid TEXT,"
            + "average TEXT,"
            + "diffvalue TEXT,"
            + "countvalue TEXT,"
            + "speedvalue TEXT,"
            + "time long," + "isupload TEXT,"
            + "isscarp TEXT," + "isdelete TEXT" + ");";

    // 地下表
    public static final String Create_GroundDown_Table = " Create table "
            + GroundDown_Table + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "sdname TEXT,"
            + "gzmname TEXT,"
            + "dmname TEXT,"
            + "cdname TEXT ,"
            + "sdid TEXT ,"
            + "gzmid TEXT,"
            + "dmid TEXT ,"
            + "cdid TEXT ,"
            + "typeid TEXT,"
            + "average TEXT,"
            + "diffvalue TEXT,"
            + "countvalue TEXT,"
            + "speedvalue TEXT,"
            + "time long," + "isupload TEXT,"
            + "isscarp TEXT," + "isdelete TEXT" + ");";

    // Server服务表
    public static final String Create_Server_Table = " Create table "
            + Server_Table + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "IpAddress TEXT,"
            + "Port TEXT,"
            + "DisplayFlag TEXT" + ");";
    // 错误信息日志组
    public static final String Create_ErrorMessage_Table = " Create table "
            + Error_Message + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "TagActivity TEXT," + "MessageInfo TEXT," + "UpdateTime TEXT" + ");";

    // 登录日志
    public static final String Create_UserLogin_Log = " Create table "
            + UserLogin_Log + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "UserName TEXT," + "LoginTime TEXT," + "State TEXT" + ");";

    // 操作日志
    public static final String Create_ActionRecord_Log = " Create table "
            + Action_Record + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "Action TEXT," + "Content TEXT," + "Time TEXT" + ");";

    public SqliteDBHelper(Context context) {
        // Database version 1; onUpgrade runs only when this number is raised above the version
        // already stored on the device.
        super(context, Create_DataBase, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Stores the connection SQLiteOpenHelper passes in, so Close can find it later.
        this.db = db;
        db.execSQL(Create_User_Table);
        db.execSQL(Create_Project_Table);
        db.execSQL(Create_Surrounding_Table);
        db.execSQL(Create_HeardDown_Table);
        db.execSQL(Create_GroundDown_Table);
        db.execSQL(Create_Server_Table);
        db.execSQL(Create_ErrorMessage_Table);
        db.execSQL(Create_UserLogin_Log);
        db.execSQL(Create_ActionRecord_Log);
    }

    public void Close() {
        // Closes only the shared field; it does nothing if no delete helper or onCreate has set it
        // yet.
        if (db != null)
            db.close();
    }

    // 数据添加方法
    public long Insert(ContentValues values, String TableName) {
        // Local connection that hides the db field, so closing it here leaves the shared field
        // alone.
        SQLiteDatabase db = this.getWritableDatabase();
        long count = 1;
        // insert gives back the new row ID, or -1 on failure, and this method flattens that to 1
        // or -1; for example, a new row with ID 42 still returns 1.
        if (db.insert(TableName, null, values) == -1)
            count = -1;
        db.close();
        return count;
    }

    // 隧道信息删除
    public void deleteTunnel() {
        // Same pattern in every delete helper: reuse the shared connection if it is open,
        // otherwise open a writable one; the close at the end forces the next call to reopen.
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        db.execSQL(" delete from Tunnel ");
        db.close();
    }

    // 服务信息删除
    public void deleteServer() {
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        db.execSQL(" delete from Server ");
        db.close();
    }

    // 错误信息删除
    public void deleteErrorMessage() {
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        db.execSQL(" delete from ErrorMessage ");
        db.close();
    }

    // 故障面删除
    public void deleteFaultSurface() {
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        db.execSQL(" delete from Surface ");
        db.close();
    }

    // 站点信息删除
    public void deleteStation() {
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        db.execSQL(" delete from Station ");
        db.close();
    }

    // 周边信息删除
    public void SurroundingDelete(int id) {
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        // The id is an int, so only digits reach the SQL text. "ID" matches the lowercase id
        // column because SQLite column names are case-insensitive.
        db.execSQL("delete from Surrounding where ID=" + id);
        db.close();
    }

    // 地下信息删除
    public void GroundDelete(int id) {
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        db.execSQL("delete from GroundDown where ID=" + id);
        db.close();
    }

    // 地上信息删除
    public void HeadDelete(int id) {
        if (db == null || !db.isOpen())
            db = this.getWritableDatabase();
        db.execSQL("delete from HeardDown where ID=" + id);
        db.close();
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Hands the connection to onCreate, which also stores it in the db field.
        onCreate(db);
    }
}
