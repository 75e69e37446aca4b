/*
 * Carries an operation's guid, name and resource type as a plain bean. It mirrors
 * OperationEntity's fields but has no JPA mapping and does not implement Operation.
 */
package com.melnelor.dcc.security.api.authorization;

/**
 * An operation's guid, name and resource type, as a plain bean.
 */
public class OperationDTO {

    private String guid;
    private String name;
    /**
     * Boxed, so an unset resource type is null.
     */
    private Integer resourceType;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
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
