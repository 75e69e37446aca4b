/*
 * Declares a bean-style view of an application record: an integer id, GUID, name, realm GUID,
 * remark, integer sort number and notified-user GUID, each with a getter and setter.
 */
package com.melnelor.dasc.authorization.api;

public interface App {

    public Integer getId();

    public void setId(Integer id);

    public String getGuid();

    public void setGuid(String guid);

    public String getName();

    public void setName(String name);

    public String getRealmGuid();

    public void setRealmGuid(String realmGuid);

    public String getRemark();

    public void setRemark(String remark);

    public int getSortNo();

    public void setSortNo(int sortNo);

    public String getNotifiedUserGuid();

    public void setNotifiedUserGuid(String notifiedUserGuid);
}
