/*
 * Serializable bean contract for a user's shortcut to a function, holding an id, GUID, user GUID,
 * function GUID, boxed sort number and name.
 */
package com.melnelor.dasc.authorization.api;

import java.io.Serializable;

public interface UserShortcut extends Serializable {
    /**
     * A constant of 8 shared by every implementation; this interface declares no check against it.
     */
    public static final int MAX_COUNT = 8;
    public Integer getId();

    public void setId(Integer id);

    public String getGuid();

    public void setGuid(String guid);

    public String getUserGuid();

    public void setUserGuid(String userGuid);

    public String getFunctionGuid();

    public void setFunctionGuid(String functionGuid);

    public Integer getSortNo();

    public void setSortNo(Integer sortNo);

    public String getName();

    public void setName(String name);
}
