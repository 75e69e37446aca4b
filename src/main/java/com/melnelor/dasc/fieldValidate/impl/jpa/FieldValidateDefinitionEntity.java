/*
 * Stores one validation rule as a JPA entity: the entity name it belongs to, a property of that
 * entity's beans, and the regular expression the property's text must fully match.
 * FieldValidateDefinitionDmnImpl loads these rules by entity name and applies them.
 */
package com.melnelor.dasc.fieldValidate.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;

import javax.persistence.Entity;

/**
 * The values of one field of an entity must match the pattern, a regular expression.
 */
@Entity
public class FieldValidateDefinitionEntity extends GUIDBaseEntity {

  private static final long serialVersionUID = 1L;
  /**
   * Matched exactly by findByEntityName; AppDmnTest uses 应用 for apps.
   */
  private String            entityName;
  private String            fieldName;
  private String            pattern;

  public FieldValidateDefinitionEntity() {

  }

  public String getEntityName() {
    return entityName;
  }

  public void setEntityName(String entityName) {
    this.entityName = entityName;
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getPattern() {
    return pattern;
  }

  public void setPattern(String pattern) {
    this.pattern = pattern;
  }

}
