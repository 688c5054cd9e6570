/*
 * Holds one configurable item record: a type name, a minimum and maximum length, a sort value,
 * status and switch strings, and creation and update stamps with the admin who made each. Every
 * field is public and also has a plain getter and setter, so code may read or write either way and
 * both reach the same field. Nothing checks the values, so lengthMin is not kept at or below
 * lengthMax.
 */
package com.gs.ic7.network.entity;

public class RegisterItemEntity {

    public int id;
    public String typeName;
    /**
     * No check ties this to lengthMax, so a minimum of 6 with a maximum of 4 is stored exactly as
     * given; a caller that needs min <= max must test it.
     */
    public int lengthMin;
    public int lengthMax;
    public int sort;
    public String status;
    public String requireSwitch;
    /**
     * Stored as a long that reads as 0 until set; updateTime below works the same way.
     */
    public long createTime;
    public String createAdmin;
    public long updateTime;
    public String updateAdmin;

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLengthMax() {
        return lengthMax;
    }

    public int getLengthMin() {
        return lengthMin;
    }

    public String getRequireSwitch() {
        return requireSwitch;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLengthMax(int lengthMax) {
        this.lengthMax = lengthMax;
    }

    public void setLengthMin(int lengthMin) {
        this.lengthMin = lengthMin;
    }

    public void setRequireSwitch(String requireSwitch) {
        this.requireSwitch = requireSwitch;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
