/*
 * Wraps an ORMLite Dao for RegisterCacheModel rows keyed by Integer. The constructor obtains the
 * Dao once from the DatabaseHelper singleton, and every insert, delete, update and query method
 * then shares it. Each method catches SQLException, prints the stack trace and carries on. Callers
 * therefore learn of a failure only through a null result from the two query methods.
 */
package com.fenmevio.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenmevio.database.DatabaseHelper;
import com.fenmevio.module.RegisterCacheModel;

import java.sql.SQLException;
import java.util.List;

public class RegisterDao {
	private Context context;
	private Dao<RegisterCacheModel, Integer> dao;

	public RegisterDao(Context context) {
		this.context = context;
		try {
			// If getDao throws here, dao stays null for the life of this object.
			dao = DatabaseHelper.getInstance(context).getDao(RegisterCacheModel.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * [单条插入数据]
	 *
	 */
	public void insert(RegisterCacheModel data) {
		try {
			dao.create(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * [插入多条数据]
	 *
	 */
	public void insertList(List<RegisterCacheModel> data) {
		try {
			dao.create(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * [根据ID删除数据]
	 *
	 */
	public void delete(int id) {
		try {
			dao.deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * [根据ID修改数据]
	 *
	 * @param data
	 */
	public void update(RegisterCacheModel data) {
		try {
			dao.update(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询同一用户所有的数据
	 * @param userId
	 * @return
	 */
	public List<RegisterCacheModel> selectAll(int userId) {
		List<RegisterCacheModel> users = null;
		try {
			// Matches rows on the column named userId, and returns null if the query failed.
			users = dao.queryForEq("userId",userId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return users;
	}

	/**
	 * [根据ID查询对象]
	 *
	 * @param id
	 * @return
	 */
	public RegisterCacheModel queryById(int id) {
		RegisterCacheModel user = null;
		try {
			user = dao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return user;
	}

}
