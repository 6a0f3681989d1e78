/*
 * Parsed job-type response: code, msg and a list of top-level types, each with an id, a name and a
 * list of child types. Top-level types implement IPickerViewData so a picker wheel can show them;
 * child types do not. Fields have only getters, so their values come from deserialization.
 */
package com.quanolia.app.quanolia.property.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 兼职类型（jobtypes）返回：两级类型树，data 是一级类型数组。
 */
public class JobTypeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements IPickerViewData {
        private long id;
        private String name;
        private List<ChildrenBean> children;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * The picker shows the type's name, which is null if the response had none.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * 二级类型。发布兼职时整个对象作为 jobType 发回服务器。
         */
        public static class ChildrenBean {
            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
