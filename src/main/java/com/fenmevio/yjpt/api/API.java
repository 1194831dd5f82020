/*
 * Holds the server endpoint URLs the app calls, each built by appending a path to one of two base
 * addresses. Every constant is a compile-time constant, so classes that import it get the value
 * copied in and must be rebuilt after a change here.
 */
package com.fenmevio.yjpt.api;

public class API {
    /**
     * Prefix for the organisation list, mixing record, single record and disposal endpoints below.
     */
    public static final String BASE = "http://203.0.113.10:8864/imp";
    /**
     * Prefix for the version check, package download and alert message endpoints.
     */
    public static final String BASE1 = "http://203.0.113.11:8890/imp";

    /*版本更新*/
    public static final String VERSION = BASE1 + "/android/getPhoneApplication.do";

    /*下载应用（二维码）*/
    public static final String DOWNLOAD_QR_CODE = BASE1 + "/android/byQrcodeLoadApp.do";

    /*获取拌合站列表*/
    public static final String ORG_MIX = BASE + "/org/selectOrgByUserLoginNameForAPP.do";

    /*获取拌合站告警消息*/
    public static final String MIX_MSG_LIST = BASE1 + "/warningRead/getSendMsgMix.do";

    /*更新拌合站告警消息已读状态*/
    public static final String MIX_MSG_READ = BASE1 + "/warningRead/updateReadStatusMix.do";

    /*拌合站超重搅拌列表查询*/
    public static final String MIX_LIST = BASE + "/dataRecord/selectDetailsForApp.do";

    /*拌合站超重搅拌单条查询*/
    public static final String MIX_UNITARY = BASE + "/dataRecord/selectById.do";

    /*提交处置记录*/
    public static final String MIX_SUBMIT = BASE + "/overweightOperate/dealOverWeight.do";

    /*查询处置记录*/
    public static final String MIX_RESULT = BASE + "/overweightOperate/select.do";

    /*查询是否有新版本*/
    public static final String NEW_VERSION = BASE1 + "/android/appVersion.do";
}
