/*
 * Shared constants: date patterns, intent keys and broadcast action names, server response codes,
 * paging size, document page addresses and the parameter names sent to a third party. As interface
 * fields they are all implicitly public, static and final.
 */
package com.quanolia.app.quanolia.common.utils;

/**
 * 定义的有关常用的常量
 */
public interface Constants {

    String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Patterns in SimpleDateFormat syntax, the form the pattern arguments of DateUtils take.
     */
    String DATE_FORMAT_YYYYMM = "yyyy-MM";
    String DATE_FORMAT_HH_MM = "HH:mm";
    String DATE_FORMAT_YYYYMMMDD = "yyyy-MM-dd";
    String TOKEN = "token";
    //存数据的缓存文件名称
    String CACHE_NAME = "ZB_Data_Cache";

    //驳回申请的动作
    String REFUSE_SUCC_ACTION = "com.hmf.bhcity.intent.REFUSE_SUCC";
    //批准申请的动作
    String APPROVE_ACTION = "com.hmf.bhcity.intent.APPROVE";
    //刷新学校列表
    String REFRESH_SCHOOL_LIST_ACTION = "cn.hmf.securityschool.intent.REFRESH_SCHOOL_LIST";

    /**
     * Response codes are held as strings, so they must be compared with equals, not ==.
     */
    String RESPONSE_CODE_SUCCESS = "000";
    String RESPONSE_CODE_REMOTE_LOGIN = "250";
    String RESPONSE_CODE_TIME_OUT = "251";


    //请求消息失败错误码
    String ERROR_CODE = "108";

    //分页请求的条数
    String REQUEST_PAGE_SIZE = "10";

    //存入页面forward，所跳转的用户标示key
    String OWNER = "owner";

    /**
     * Prefix kept beside the OWNER key; PROPERTY_QZ is its counterpart for PROPERTY.
     */
    String OWNER_QZ = "YH_";

    //存入页面forward，所跳转的物业标示key
    String PROPERTY = "property";

    String PROPERTY_QZ = "QY_";


    /**
     * FULL_DATE_YMDHM holds the same pattern as this one, seconds included.
     */
    String FULL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    String FULL_DATE_YMDHM = "yyyy-MM-dd HH:mm:ss";

    /**
     * Distinct int codes for the two emoticon click kinds.
     */
    int EMOTICON_CLICK_TEXT = 1;
    int EMOTICON_CLICK_BIGIMAGE = 2;

    /**
     * Online and offline states, held as strings.
     */
    String ONLINE = "1";
    String OFFLINE = "2";

    String INTENT_LOGOUT_MSG = "intent_logout_msg";
    String INTENT_TAB_POSITION = "tab_position";

    /**
     * Extra key for an id; the two long values below are fixed ids.
     */
    String INTENT_ID = "id";
    long COMMUNITY_SOCIAL_ID = 76;
    long SOCIAL_ID = 74;

    /**
     * 赚好币类型标识
     */
    String INTENT_EARN_LIST_CATEGORY = "earn_list";
    /**
     * 用户服务协议
     */
    String USER_AGREEMENT = "http://app.jobs.example/newcommons/articleOne?id=2";
    /**
     * 隐私政策
     */
    String PRIVACY_AGREEMENT = "http://app.jobs.example/newcommons/articleOne?id=3";
    /**
     * 服务协议
     */
    String SERVICE_AGREEMENT = "http://app.jobs.example/newcommons/articleOne?id=4";
    /**
     * 兼职协议
     */
    String PART_AGREEMENT = "http://app.jobs.example/newcommons/articleOne?id=5";
    /**
     * 在线客服
     */
    String SERVICE_H5_URL = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID";

    /**
     * 关于我们
     */
    String ABOUT = "http://app.jobs.example/newcommons/articleOne?id=1";
    /**
     * 劳动合同
     */
    String LABOR_CONTRACT = "http://app.jobs.example/newcommons/articleOne?id=6";
    /**
     * 第三方需要参数
     * 用户ID
     */
    String THIRD_UID = "userIdIdentity";

    /**
     * 项目编码
     */
    String THIRD_PROJECT_CODE = "projectCode";
    /**
     * 用户名称
     */
    String THIRD_USER_NAME = "userName";

    /**
     * 用户身份证号码
     */
    String THIRD_ID_NUMBER = "idNumber";
    /**
     * 唯一流水号
     */
    String THIRD_REQUEST_ID = "requestId";
    /**
     * 金额
     */
    String THIRD_MONEY_AMOUNT = "sum";

    /**
     * 项目说明
     */
    String THIRD_PROJECT_DESC = "projectDescription";

    String CQ = "13800000000";

}
