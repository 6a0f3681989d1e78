/*
 * Read-only model of the system message list that both roles use: code, msg and a DataBean of
 * message rows. Each row holds the text, a read flag, a type string that picks what the message
 * leads to, and mid, the id that link uses. select is the only field with a setter, and it is
 * local state that stays false on every row until a screen sets it.
 */
package com.quanolia.app.quanolia.property.bean;

import java.util.List;

/**
 * 系统消息列表（messages）返回，两种身份共用。
 */
public class PMessageListBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private long id;
            //跳转用的 id（招聘 id 等）
            private long mid;
            //SINGIN PAYWANT PINGJIATX TIXIAN FAGONGZI QIYERZ FUZERENRZ PERSONALAUDIT
            private String type;
            /**
             * readstatus reads as false for any row whose reply leaves it out, so such a message
             * counts as unread.
             */
            private boolean readstatus;
            private String title;
            //毫秒
            private long addTime;
            private String content;
            //本地勾选状态，服务器不返回
            private boolean select;

            public long getId() {
                return id;
            }

            public long getMid() {
                return mid;
            }

            public String getType() {
                return type;
            }

            public boolean isReadstatus() {
                return readstatus;
            }

            public String getTitle() {
                return title;
            }

            public long getAddTime() {
                return addTime;
            }

            public String getContent() {
                return content;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
