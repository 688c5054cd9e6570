/*
 * Holds eight public mutable fields with pass-through accessors. createTime is a long, while
 * updateTime, createAdmin and updateAdmin are Object, so their runtime type depends on what
 * assigns them.
 */
package com.gs.ic7.network.entity;

public class HelpArticleEntity {

    public Object createAdmin;
    public long createTime;
    public int frontType;
    public int id;
    /**
     * The getter for this boolean is isIsAvailable and the setter is setIsAvailable, so JavaBeans
     * introspection names the property isAvailable, matching the field. It is false until set.
     */
    public boolean isAvailable;
    public String name;
    public Object updateAdmin;
    /**
     * updateTime is Object-typed, so unlike createTime it can be null. Reading it as a timestamp
     * needs a runtime type check first.
     */
    public Object updateTime;

    public Object getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFrontType() {
        return frontType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setCreateAdmin(Object createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFrontType(int frontType) {
        this.frontType = frontType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
