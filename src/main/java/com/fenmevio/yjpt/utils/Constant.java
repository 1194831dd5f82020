/*
 * Holds compile-time constants shared across the app: key names for saved user details, integer
 * codes for event-bus messages, server endpoint URLs built from one host address, and permission
 * name strings.
 */
package com.fenmevio.yjpt.utils;

/**
 * 常量：保存用户信息时键的名称、接口地址等
 */
public class Constant {

    /**
     * Key names for saved user details; renaming one means values stored under the old name are no
     * longer read back by that key.
     */
    public static final String SP_USERNAME = "username";//用户名
    public static final String SP_PASSWORD = "password";//密码
    public static final String SP_ACCOUNTNAME = "accountName";//登陆名
    public static final String SP_ORG_NAME = "orgName";//单位名称
    public static final String SP_USER_ID = "userId";//用户id
    public static final String SP_LOGINED = "logined";//是否已经登录过
    public static final String SP_ORG_ID = "orgId";//单位id
    public static final String SP_REMEMBER = "remember";
    /**
     * Distinct integer codes 1 to 4; each must stay unique so one event cannot be mistaken for
     * another.
     */
    public static final int EVENT_BUS_BACK_DEAL = 1;
    public static final int EVENT_BUS_BACK_NO_DEAL = 2;
    public static final int EVENT_BUS_MSG_NUM_REFRESH = 3;
    public static final int EVENT_BUS_MSG_NUM_PUSH_SEND = 4;

    public static final String ADDRESS = "203.0.113.10:8890/imp";

    public static final String LOGIN = "http://" + ADDRESS + "/android/loginWarningPT.do";
    public static final String MONITOR_GET_LIST = "http://" + ADDRESS + "/warningInfomation/getWarnInfoApp.do";
    public static final String MONITOR_GET_DETAILS = "http://" + ADDRESS + "/warningInfomation/getSingleWarnInfoApp.do";
    public static final String MONITOR_COMMIT = "http://" + ADDRESS + "/warningInfomation/warningHandling.do";
    public static final String MONITOR_GET_PROJECT = "http://" + ADDRESS + "/org/getProjectApp.do";
    public static final String MONITOR_GET_SECTION = "http://" + ADDRESS + "/org/getTenderListApp.do";
    public static final String MONITOR_GET_TUNNEL = "http://" + ADDRESS + "/monitoringMeasuring/getTunnelsApp.do";
    public static final String CHANGE_PASSWORD = "http://" + ADDRESS + "/android/changePassWord.do";
    public static final String MONITOR_MSG_LIST = "http://" + ADDRESS + "/warningRead/getSendMsg.do";
    public static final String MONITOR_MSG_STATUS = "http://" + ADDRESS + "/warningRead/updateReadStatus.do";
    public static final String GET_MSG_NUM = "http://" + ADDRESS + "/warningRead/getSendNum.do";

    /**
     * Permission name strings, inlined into referencing classes at compile time like the endpoints
     * above.
     */
    public static final String PERMISSION_JKLC = "jklc";
    public static final String PERMISSION_MIX = "mix";
    public static final String PERMISSION_RED = "redPermission";
    public static final String PERMISSION_YELLOW = "yellowPermission";
    public static final String PERMISSION_MIX_HANDLE = "mixHandle";//综合处理权限

}
