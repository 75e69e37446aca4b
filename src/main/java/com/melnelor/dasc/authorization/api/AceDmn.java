/*
 * Declares the data-access contract for access-control entries stored as AceEntity rows keyed by
 * Integer. It extends the generic domain repository with lookups that return Ace values by subject
 * GUID lists, resource type or resource GUID, and with deletions scoped by subject, resource or
 * both.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.authorization.impl.jpa.AceEntity;
import com.melnelor.dcc.security.api.authorization.Ace;

import java.util.Collection;
import java.util.List;

public interface AceDmn extends GenericDmn<AceEntity, Integer>{

    public List<Ace> getBySubjectGuids(List<String> subjectGuids);
    public List<Ace> getBySubjectGuidsAndResourceType(List<String> subjectGuids,int resourceType);
    public List<Ace> getBySubjectGuidsAndResourceGuid(List<String> subjectGuids,String resource);
    /**
     * Unlike the list lookups above, this takes a single subject GUID plus a permission type and
     * returns one Ace rather than a list.
     */
    public Ace getBySubjectGuidAndResourceGuid(String subjectGuid,String resource,int permissionType);
    public void deleteBySubjectGuidAndResourceType(String subjectGuid, int resourceType, String appGuid);
    /**
     * Narrows the deletion by resource, resource type, subject type and management realm together.
     */
    public void deleteByResourceGuidAndResourceType(String resourceGuid, int resourceType, int subjectType, String manageRealmGuid);
    public void deleteBySubjectGuid(String subjectGuid);
    public Collection<String> getSubjectGuidsByResourceGuid(String resource);
    /**
     * This is the only deletion declared here that returns a value (a long); the others are void.
     */
    public long deleteByResourceGuid(String resourceGuid);
    public List<Ace> listByResourceGuidAndSubjectType(String resourceGuid, int subjectType);
}
