/*
 * Serializable bean contract linking a user GUID to an app GUID, with its own integer id and GUID.
 */
package com.melnelor.dasc.authorization.api;

import java.io.Serializable;

public interface AppManager extends Serializable {
    public Integer getId();

    public void setId(Integer id);

    public String getGuid();

    public void setGuid(String guid);

    public String getUserGuid();

    public void setUserGuid(String userGuid);

    public String getAppGuid();

    public void setAppGuid(String appGuid);
}
