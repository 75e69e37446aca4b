/*
 * Persists a user account as a JPA entity on the GUID base entity, holding display name, login
 * name, state and sort number. UserRepo finds it by login name, and UserDmn hands it out as the
 * User type.
 */
package com.melnelor.dasc.account.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.dcc.security.api.account.User;

import javax.persistence.Entity;

/**
 * A user account; state 1 is an active user.
 */
@Entity
public class UserEntity extends GUIDBaseEntity implements User {

  private static final long serialVersionUID = 1L;
  private String            userName;
  private String            loginName;
  /**
   * Boxed, so a row with no state reads as null rather than 0.
   */
  private Integer           state;
  private Integer           sortNo;

  /**
   * No-argument constructor, as JPA needs one to create entities when loading rows.
   */
  public UserEntity() {

  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getLoginName() {
    return loginName;
  }

  public void setLoginName(String loginName) {
    this.loginName = loginName;
  }

  public Integer getState() {
    return state;
  }

  public void setState(Integer state) {
    this.state = state;
  }

  public Integer getSortNo() {
    return sortNo;
  }

  public void setSortNo(Integer sortNo) {
    this.sortNo = sortNo;
  }

}
