/*
 * JPA entity for a function that belongs to an app and may sit under a parent function, forming a
 * tree through getKey and getParentKey. Besides name and URL it carries a mutex type, a resource
 * type, a sort number, a read-only flag and a needLog flag. Mapping annotations sit on both fields
 * and getters, and the two @Transient keys are computed from the guids rather than stored.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.bdf.util.base.StringUtil;
import com.melnelor.dcc.security.api.authorization.Function;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class FunctionEntity extends GUIDBaseEntity implements Function {

  @Override
  public Boolean getReadOnly() {
    return readOnly;
  }

  public void setReadOnly(Boolean readOnly) {
    this.readOnly = readOnly;
  }

  private static final long serialVersionUID = 7844445993508419611L;
  private Integer           internalType;
  /**
   * name, appGuid and mutexType are mapped NOT NULL, so each must be set before a new function is
   * persisted.
   */
  @Column(nullable = false)
  private String            name;
  private String            parentGuid;
  private Integer           priority;
  @Column(nullable = false)
  private String            appGuid;
  private String            remark;
  private Boolean           readOnly;
  @Column(nullable = false)
  private Integer           mutexType;
  private Integer           resourceType;

  private Integer           sortNo;

  @Deprecated
  private String            treeCode;

  private String            url;

  public FunctionEntity() {

  }

  @Override
  @Column
  public Integer getInternalType() {
    return internalType;
  }

  public void setInternalType(Integer internalType) {
    this.internalType = internalType;
  }

  @Override
  @Column
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  @Column
  public String getParentGuid() {
    return parentGuid;
  }

  @Override
  public void setParentGuid(String parentGuid) {
    this.parentGuid = parentGuid;
  }

  @Column
  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  @Override
  @Column
  public String getAppGuid() {
    return appGuid;
  }

  @Override
  public void setAppGuid(String appGuid) {
    this.appGuid = appGuid;
  }

  @Column
  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  @Column
  public Integer getResourceType() {
    return resourceType;
  }

  public void setResourceType(Integer resourceType) {
    this.resourceType = resourceType;
  }

  @Override
  @Column(nullable = false)
  public Integer getSortNo() {
    // A null sortNo is replaced by 9999 and written back to the field, so a function with no sort
    // number reads as 9999 and orders after one with, say, 10.
    sortNo = sortNo == null ? 9999 : sortNo;
    return sortNo;
  }

  @Override
  public void setSortNo(Integer sortNo) {
    this.sortNo = sortNo;
  }

  /**
   * The deprecated tree code column is limited to 45 characters.
   */
  @Column(length = 45)
  @Deprecated
  public String getTreeCode() {
    return treeCode;
  }

  @Deprecated
  public void setTreeCode(String treeCode) {
    this.treeCode = treeCode;
  }

  @Override
  @Column
  public String getUrl() {
    return url;
  }

  @Override
  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  @Column
  public Integer getMutexType() {
    return mutexType;
  }

  public void setMutexType(Integer mutexType) {
    this.mutexType = mutexType;
  }

  @Column
  public Boolean getNeedLog() {
    return needLog;
  }

  public void setNeedLog(Boolean needLog) {
    this.needLog = needLog;
  }

  @Transient
  @Override
  public String getKey() {
    return getGuid();
  }

  @Transient
  @Override
  public String getParentKey() {
    // Empty parent guids are reported as null: a parentGuid of "" gives a null parent key, so the
    // function has no parent in the tree.
    return StringUtil.isEmpty(getParentGuid()) ? null : getParentGuid();
  }

  /**
   * needLog starts as false and is mapped NOT NULL, so a new function is stored with false unless
   * set otherwise.
   */
  @Column(nullable = false)
  private Boolean needLog = false;

}
