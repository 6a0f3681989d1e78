/*
 * Turns server response codes into messages and decides which codes count as success, through one
 * eagerly built instance. The constructor fills codeMap. getMessage prefers the text for a known
 * code, then the message passed in, then a fixed fallback, while a type of -101 closes the current
 * activity instead.
 */
package com.quanolia.app.quanolia.common.utils;

import com.quanolia.app.quanolia.common.CommonApplication;

import java.util.HashMap;

/**
 * 响应码公共处理类
 */
public class ResCodeUtils {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final ResCodeUtils ourInstance = new ResCodeUtils();
    private String errorMessage = "请求失败";
    /**
     * Public and mutable; initResponseCode clears and refills it, so calling it again restores the
     * default table.
     */
    public HashMap<Integer, String> codeMap = new HashMap<>();

    public static ResCodeUtils getInstance() {
        return ourInstance;
    }

    /**
     * 构造函数
     */
    private ResCodeUtils() {
        initResponseCode();
    }

    public void initResponseCode() {
        codeMap.clear();
        codeMap.put(101, "未知异常");/*---unknown---*/
        codeMap.put(102, "系统异常");/*---sysexception---*/
        codeMap.put(103, "参数异常");/*---parameterException---*/
        codeMap.put(104, "处理超时");/*---processingTimeout---*/
        codeMap.put(105, "连接超时");/*---connectionTimeout---*/
        codeMap.put(106, "链接超时");/*---connectionTimeout---*/
        codeMap.put(107, "业务异常");/*---businessException---*/
        codeMap.put(108, "结果不存在");/*---NULL---*/
        codeMap.put(109, "");/*---NULL---*/
        codeMap.put(110, "接口调用异常");/*---InterfExc---*/
        codeMap.put(111, "结果已存在");/*---exist---*/
        codeMap.put(112, "密码错误");/*---pwderror---*/
        codeMap.put(113, "没有权限");/*---nopower---*/
        codeMap.put(114, "结果异常");/*---resultabnormal---*/
        codeMap.put(115, "上传失败");/*上传失败*/
        codeMap.put(116, "验证码错误");
        codeMap.put(117, "异常数据");
    }

    public boolean checkCode(String code) {
        // Integer.valueOf throws NumberFormatException for text that is not a decimal integer,
        // including null.
        return checkCode(Integer.valueOf(code));
    }

    public String getErrorMsg(int type, String msg) {
        return getMessage(type, msg);
    }

    /**
     * 获取错误信息
     *
     * @param type            类型
     * @param errorCodeString 错误码
     * @return 错误信息
     */
    public String getMessage(int type, String errorCodeString) {
        //type == -101时退出当前Activity
        if (type == -101 && (CommonApplication.getCurrentAc() != null)) {
            // With -101 and a current activity, exit() is called and an empty message is returned;
            // with no current activity, -101 falls through to the normal lookup.
            CommonApplication.getCurrentAc().exit();
            return "";
        }
        // A code in codeMap wins over errorCodeString, so type 112 gives "密码错误" whatever the
        // server sent; an unknown type such as 500 returns errorCodeString, or "请求失败" when
        // AndroidUtils.isEmpty reports it empty.
        if (codeMap != null && codeMap.size() > 0
                && codeMap.containsKey(type)) {
            return codeMap.get(type);
        } else if (!AndroidUtils.isEmpty(errorCodeString)) {
            return errorCodeString;
        }
        return errorMessage;
    }

    public boolean checkCode(int code) {
        // Only 0 and 108 count as success, so 108 passes here even though codeMap also maps it to
        // a message.
        return code == 0 || code == 108;
    }
}
