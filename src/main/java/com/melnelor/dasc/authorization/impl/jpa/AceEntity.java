/*
 * JPA entity for one access-control entry: it ties a subject, given by guid and type and
 * optionally scoped to a manage realm, to a resource given by type and guid, with a permission
 * type and an operation mask. It also carries an optional agent guid with a start and end time,
 * plus a priority. AceRepo finds and deletes rows of this entity by these columns. The accessors
 * only store and return the fields.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.dcc.security.api.authorization.Ace;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class AceEntity extends GUIDBaseEntity implements Ace {

  private static final long serialVersionUID = -7768881068930289569L;
  private String            subjectGuid;
  /**
   * subjectType, resourceType, resourceGuid and permissionType are mapped NOT NULL, so each must
   * be set before the entry is persisted; the other fields may stay null.
   */
  @Column(nullable = false)
  private Integer           subjectType;

  private String            manageRealmGuid;

  @Column(nullable = false)
  private Integer           resourceType;
  @Column(nullable = false)
  private String            resourceGuid;
  @Column(nullable = false)
  private Integer           permissionType;

  /**
   * All operations of the entry share this one nullable Long; the entity applies no bit layout of
   * its own.
   */
  private Long              operationMasks;

  private String            agentGuid;

  private Date              agentStartTime;

  private Date              agentEndTime;
  private Integer           priority;

  /**
   * JPA needs this no-argument constructor to build instances when it loads rows.
   */
  public AceEntity() {

  }

  @Override
  public String getSubjectGuid() {
    return subjectGuid;
  }

  @Override
  public void setSubjectGuid(String subjectGuid) {
    this.subjectGuid = subjectGuid;
  }

  public Integer getSubjectType() {
    return subjectType;
  }

  @Override
  public void setSubjectType(Integer subjectType) {
    this.subjectType = subjectType;
  }

  public String getManageRealmGuid() {
    return manageRealmGuid;
  }

  @Override
  public void setManageRealmGuid(String manageRealmGuid) {
    this.manageRealmGuid = manageRealmGuid;
  }

  @Override
  public Integer getResourceType() {
    return resourceType;
  }

  @Override
  public void setResourceType(Integer resourceType) {
    this.resourceType = resourceType;
  }

  @Override
  public String getResourceGuid() {
    return resourceGuid;
  }

  @Override
  public void setResourceGuid(String resourceGuid) {
    this.resourceGuid = resourceGuid;
  }

  public Integer getPermissionType() {
    return permissionType;
  }

  @Override
  public void setPermissionType(Integer permissionType) {
    this.permissionType = permissionType;
  }

  @Override
  public Long getOperationMasks() {
    return operationMasks;
  }

  @Override
  public void setOperationMasks(Long operationMasks) {
    this.operationMasks = operationMasks;
  }

  public String getAgentGuid() {
    return agentGuid;
  }

  public void setAgentGuid(String agentGuid) {
    this.agentGuid = agentGuid;
  }

  public Date getAgentStartTime() {
    return agentStartTime;
  }

  public void setAgentStartTime(Date agentStartTime) {
    this.agentStartTime = agentStartTime;
  }

  public Date getAgentEndTime() {
    return agentEndTime;
  }

  public void setAgentEndTime(Date agentEndTime) {
    this.agentEndTime = agentEndTime;
  }

  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

}
