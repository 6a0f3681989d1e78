/*
 * Read-only model of the version check reply. Its DataBean gives the latest build number, the
 * version name, the download location, remark text and the update kind.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 版本更新检查（getVersion）返回。
 */
public class SyncNewVersion {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //与 versionCode 比较
        private int version_id;
        //版本名
        private String version;
        //安装包下载地址
        private String url;
        private String remark;
        //1 强制更新
        private int type;

        public int getVersion_id() {
            return version_id;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }
    }
}
