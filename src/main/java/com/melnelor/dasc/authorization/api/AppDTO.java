/*
 * Carries an app's fields between callers and AppDmn as a plain bean that implements App. Id and
 * guid are settable, so a caller can name the stored app to modify; AppDmnTest does this by
 * copying a saved guid onto a fresh DTO.
 */
package com.melnelor.dasc.authorization.api;

/**
 * An app as a plain bean.
 */
public class AppDTO implements App {

    private Integer id;
    private String guid;
    private String name;
    private String realmGuid;
    private String remark;
    /**
     * A primitive int, so an unset sort number reads as 0, unlike the boxed sort numbers of
     * functions and shortcuts.
     */
    private int sortNo;
    /**
     * Left null, it shows as empty text in the change string, as AppDmnTest expects after 通知用户:.
     */
    private String notifiedUserGuid;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getRealmGuid() {
        return realmGuid;
    }

    @Override
    public void setRealmGuid(String realmGuid) {
        this.realmGuid = realmGuid;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int getSortNo() {
        return sortNo;
    }

    @Override
    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    @Override
    public String getNotifiedUserGuid() {
        return notifiedUserGuid;
    }

    @Override
    public void setNotifiedUserGuid(String notifiedUserGuid) {
        this.notifiedUserGuid = notifiedUserGuid;
    }
}
