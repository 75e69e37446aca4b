/*
 * Stores an operation as a JPA entity: its name and the resource type it can be granted on, with
 * id and guid from GUIDBaseEntity. It serves as the Operation type of the security API, which
 * declares no members of its own.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.dcc.security.api.authorization.Operation;

import javax.persistence.Entity;

/**
 * An operation that can be granted on one resource type.
 */
@Entity
public class OperationEntity extends GUIDBaseEntity implements Operation {

  private static final long serialVersionUID = 1L;
  private String            name;
  private Integer           resourceType;

  public OperationEntity() {

  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Integer getResourceType() {
    return resourceType;
  }

  public void setResourceType(Integer resourceType) {
    this.resourceType = resourceType;
  }

}
