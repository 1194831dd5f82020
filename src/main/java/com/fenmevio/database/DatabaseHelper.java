/*
 * Single ORMLite open helper for the local SQLite database, with one table for cached
 * registrations. getInstance creates it lazily, onCreate builds the table, and onUpgrade drops and
 * rebuilds it.
 */
package com.fenmevio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenmevio.module.RegisterCacheModel;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库 (ORMLite): 表 register 保存无网络时登记的人员 (RegisterCacheModel)
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "zhgd.db";
    /**
     * Raising this number makes onUpgrade run on existing installs.
     */
    private static final int VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Synchronized so that concurrent first calls create only one helper.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context instead of the caller's, so an activity passed in is
            // not held by the static instance.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, RegisterCacheModel.class);
        } catch (SQLException e) {
            // SQL failures are rethrown unchecked, because these callbacks cannot throw
            // SQLException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Any version change drops the table and its cached rows, ignoring errors such as a
            // missing table, and then recreates it empty.
            TableUtils.dropTable(connectionSource, RegisterCacheModel.class, true);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        onCreate(database, connectionSource);
    }
}
