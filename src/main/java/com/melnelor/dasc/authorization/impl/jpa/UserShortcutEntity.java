/*
 * Stores one user's shortcut to a function as a JPA entity. It links the user and the function by
 * userGuid and functionGuid instead of object references, and carries a name of its own and a sort
 * number. It implements UserShortcut, so callers work through that interface.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.dasc.authorization.api.UserShortcut;

import javax.persistence.Entity;

/**
 * A user's shortcut to a function, with its own name and sort number.
 */
@Entity
public class UserShortcutEntity extends GUIDBaseEntity implements UserShortcut {

  private static final long serialVersionUID = 1L;
  private String            userGuid;
  private String            functionGuid;
  private String            name;
  /**
   * Boxed Integer, unlike AppEntity's int, so a shortcut with no sort number reads as null.
   */
  private Integer           sortNo;

  public UserShortcutEntity() {

  }

  @Override
  public String getUserGuid() {
    return userGuid;
  }

  @Override
  public void setUserGuid(String userGuid) {
    this.userGuid = userGuid;
  }

  @Override
  public String getFunctionGuid() {
    return functionGuid;
  }

  @Override
  public void setFunctionGuid(String functionGuid) {
    this.functionGuid = functionGuid;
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
  public Integer getSortNo() {
    return sortNo;
  }

  @Override
  public void setSortNo(Integer sortNo) {
    this.sortNo = sortNo;
  }

}
