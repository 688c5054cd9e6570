/*
 * Holds one user message plus two pieces of list-display state, isChecked and expanded, that live
 * in the same object as the message data. All accessors are plain reads and writes of public
 * fields.
 */
package com.gs.ic7.network.entity;

public class UserMsgEntity {


    public String content;
    public String createAdmin;
    public long createTime;
    /**
     * id is long here while userId is int, so the two are not interchangeable without a cast.
     */
    public long id;
    public boolean isRead;
    public boolean isReply;
    public Object isTop;
    /**
     * isTop, msgType, sendType, updateAdmin and updateTime are typed Object and keep whatever
     * value is assigned, possibly null. Unlike createTime, updateTime is not a long and must be
     * type-checked before numeric use.
     */
    public Object msgType;
    public Object sendType;
    public String title;
    public String type;
    public Object updateAdmin;
    public Object updateTime;
    public String userAccount;
    public int userId;

    /**
     * Both display flags default to false for a new instance and change only through their setters
     * or direct field writes.
     */
    public boolean isChecked;//是否被选中

    public boolean expanded;//是否展开

    public String getContent() {
        return content;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public Object getIsTop() {
        return isTop;
    }

    public Object getMsgType() {
        return msgType;
    }

    public Object getSendType() {
        return sendType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Object getUpdateAdmin() {
        return updateAdmin;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Named isIsRead because the field already starts with is; setIsRead is its matching setter.
     */
    public boolean isIsRead() {
        return isRead;
    }

    public boolean isIsReply() {
        return isReply;
    }

    /**
     * The field isChecked and the method isChecked() share a name, which Java allows. The
     * parameter is named checked, so the bare assignment targets the field without needing this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAdmin(String createAdmin) {
        this.createAdmin = createAdmin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public void setIsTop(Object isTop) {
        this.isTop = isTop;
    }

    public void setMsgType(Object msgType) {
        this.msgType = msgType;
    }

    public void setSendType(Object sendType) {
        this.sendType = sendType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAdmin(Object updateAdmin) {
        this.updateAdmin = updateAdmin;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
