/*
 * Gson model for one element of address.json, filled by GetJsonDataUtil.parseAddressData. There
 * are no setters, so values come only from parsing. Only the top level implements the picker
 * interface; callers read city and district names through getName().
 */
package com.quanolia.app.quanolia.activity.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * address.json 中的省份：省 → 市（ChildrenBeanX）→ 区县（ChildrenBean）
 */
public class AddressBean implements IPickerViewData {

    private String name;
    /**
     * Null when the element has no children key, because Gson leaves absent fields at their
     * defaults.
     */
    private List<ChildrenBeanX> children;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * 选择器第一级显示省名
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildrenBeanX {

        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
