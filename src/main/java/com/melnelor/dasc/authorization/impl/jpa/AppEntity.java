/*
 * Stores an app as a JPA entity with its realm guid, remark, sort number and notified user, while
 * id and guid come from GUIDBaseEntity. It exposes these through App, so AppDmn code can handle
 * stored apps and AppDTO beans alike.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.dasc.authorization.api.App;

import javax.persistence.Entity;

/**
 * An application, in the realm whose guid it carries.
 */
@Entity
public class AppEntity extends GUIDBaseEntity implements App {

  private static final long serialVersionUID = 1L;
  private String            name;
  private String            realmGuid;
  private String            remark;
  /**
   * AppDmnTest expects findAll to list apps in ascending order of this value, with negative
   * numbers first.
   */
  private int               sortNo;
  /**
   * AppDmnTest expects modify to leave this as stored, even when the change carries a value.
   */
  private String            notifiedUserGuid;

  /**
   * No-argument constructor, required by JPA.
   */
  public AppEntity() {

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
