/*
 * One tag in a filter dialog, built by one of three constructors. Header rows take a name and
 * type, plain options add an id, and grouped options also record their position. Fields not passed
 * keep 0, so a header's id and position are 0. check starts false and is the only field that
 * changes after construction.
 */
package com.quanolia.app.quanolia.owner.bean;

/**
 * 筛选/兼职类型弹窗里的一个标签。type 1 为标题行，2 为选项；position 是选项所在分组，id 是选项值。
 */
public class JobScreenBean {
    private String name;
    private int type;
    private int position;
    private long id;
    private boolean check;

    public JobScreenBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public JobScreenBean(String name, int type, long id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public JobScreenBean(String name, int type, int position, long id) {
        this.name = name;
        this.type = type;
        this.position = position;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public long getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
