/*
 * Request body for editResumeType in OEditResumeContract. It is built either from jzType and
 * jzTime or from information, and always carries an id.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OResumeTypeInfo {
    private String jzType;
    private String jzTime;
    private String information;
    private long id;
    public OResumeTypeInfo(String jzType, String jzTime, long id) {
        this.jzType = jzType;
        this.jzTime = jzTime;
        this.id = id;
    }
    /**
     * Leaves jzType and jzTime null.
     */
    public OResumeTypeInfo(String information, long id) {
        this.information = information;
        this.id = id;
    }
}
