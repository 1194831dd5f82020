/*
 * Maps one row of the ORMLite table register, storing a JSON string against a user id, with a row
 * id that the database generates.
 */
package com.fenmevio.module;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "register")
public class RegisterCacheModel implements Serializable{

    /**
     * The two-argument constructor leaves this at 0, so ORMLite assigns the id on create.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "dataJson")
    private String dataJson;
    @DatabaseField(columnName = "userId")
    private int userId;
    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public RegisterCacheModel(){

    }

    public RegisterCacheModel(String json,int userid){
        this.dataJson = json;
        this.userId = userid;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
