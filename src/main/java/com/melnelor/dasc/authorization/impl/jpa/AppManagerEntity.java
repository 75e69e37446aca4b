/*
 * JPA entity recording that one user manages one app, as a pair of non-null guids that
 * AppManagerRepo queries in both directions. The mapping adds no uniqueness rule, so the same pair
 * can be stored more than once.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.dasc.authorization.api.AppManager;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
public class AppManagerEntity extends GUIDBaseEntity implements AppManager {

  private static final long serialVersionUID = -6000862016968544165L;
  @Column(nullable = false)
  protected String userGuid;
  @Column(nullable = false)
  protected String appGuid;

  public AppManagerEntity() {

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
  public String getAppGuid() {
    return appGuid;
  }

  @Override
  public void setAppGuid(String appGuid) {
    this.appGuid = appGuid;
  }

}
