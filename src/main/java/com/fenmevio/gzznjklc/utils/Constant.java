/*
 * Holds preference keys, server endpoint paths and integer codes used across the app. The Address
 * paths begin with a slash and are appended to the stored host URL, as the warning fragments do
 * with WARNINGMESSAHE.
 */
package com.fenmevio.gzznjklc.utils;

public class Constant {
    public static final String PASSWORD = "pass_word";
    public static final String USERNAME = "user_name";
    public static final String USERID = "userId";
    public static final String LEADER_FLAG = "leaderFlag";
    /**
     * Same key as the literal "host" that the warning fragments use to read the server base URL.
     */
    public static final String HOST = "host";
    public static final String HOST_NAME = "hostName";

    /**
     * 服务器接口地址集合
     */
    public class Address {
        public static final String DOWNPROJECT = "/monitoringMeasuring/getTunnelInfo.do";
        public static final String UPLOADDATA = "/monitoringData/getData.do";
        public static final String QUERY_SELECT = "/monitoringData/getAndroidShowData.do";
        public static final String LOGINADDRESS = "/android/loginForJKLC.do";
        /**
         * Unlike the paths around it, this is a complete URL used without the stored host.
         */
        public static final String GET_HOST = "http://203.0.113.10:8890/imp/orgConfig/showAll.do";
        public static final String WARNINGMESSAHE = "/warningInfomation/getWarnInfoForG575.do";
        public static final String VERSIONUPDATES = "/versionUpdate/update.do";
        public static final String HostTag = "203.0.113.10:8890/imp";
    }

    /**
     * Nine consecutive codes, from 0 to 8.
     */
    public static final int GRID_VIEW_MEASURE = 0;
    public static final int GRID_VIEW_UPLOAD = 1;
    public static final int GRID_VIEW_DOWNLOAD = 2;
    public static final int GRID_VIEW_ALL_WARNING = 3;
    public static final int GRID_VIEW_TODAY_WARNING = 4;
    public static final int GRID_VIEW_SELECT = 5;
    public static final int GRID_VIEW_UPDATE = 6;
    public static final int GRID_VIEW_ABOUT = 7;
    public static final int GRID_VIEW_EXIT = 8;

}
