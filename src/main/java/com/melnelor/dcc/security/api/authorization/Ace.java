/*
 * Exposes an access-control entry's subject, resource, permission type, operation masks and
 * managing realm to the AceDmn code. Through this interface, the subject type, permission type and
 * realm can be set but not read.
 */
package com.melnelor.dcc.security.api.authorization;

/**
 * An access-control entry: one subject's permission on one resource.
 */
public interface Ace {

    public String getSubjectGuid();

    public void setSubjectGuid(String subjectGuid);

    public void setSubjectType(Integer subjectType);

    public void setManageRealmGuid(String manageRealmGuid);

    public Integer getResourceType();

    public void setResourceType(Integer resourceType);

    public String getResourceGuid();

    public void setResourceGuid(String resourceGuid);

    public void setPermissionType(Integer permissionType);

    public Long getOperationMasks();

    public void setOperationMasks(Long operationMasks);
}
