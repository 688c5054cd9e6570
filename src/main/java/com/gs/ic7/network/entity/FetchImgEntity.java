/*
 * Holds one image record as plain mutable state: thirteen public fields, each paired with a getter
 * and a setter that read or assign it directly, with no checks, copying or derived values. Because
 * the fields are public, callers can skip the accessors, and both routes reach the same storage.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization computes one
 * from the class shape. Adding, removing or retyping a field changes that value, and earlier
 * serialized instances then fail to deserialize.
 */
public class FetchImgEntity implements Serializable {

    public String clickLinkRemark;
    public String createAdmin;
    /**
     * createTime and updateTime are primitive longs, and id and sort are ints, so an instance
     * whose values were never set reports 0 for them, not null.
     */
    public long createTime;
    public int id;
    public String imgClickLink;
    public String imgCode;
    public String imgLink;
    public String imgName;
    public String remark;
    /**
     * sort is a plain int with no range check, so negative and duplicate values are kept as given.
     */
    public int sort;
    public String status;
    public String updateAdmin;
    public long updateTime;

    public String getClickLinkRemark() {
        return clickLinkRemark;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImgClickLink() {
        return imgClickLink;
    }

    public String getImgCode() {
        return imgCode;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getImgName() {
        return imgName;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setClickLinkRemark(String clickLinkRemark) {
        this.clickLinkRemark = clickLinkRemark;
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

    public void setImgClickLink(String imgClickLink) {
        this.imgClickLink = imgClickLink;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateAdmin(String updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
