/*
 * Spring Data repository for AceEntity: most methods are derived queries whose names give the
 * WHERE clause, and finders return the rows typed as the Ace interface.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.dcc.security.api.authorization.Ace;

import java.util.Collection;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

public interface AceRepo extends GuidCrudRepository<AceEntity, Integer> {

  List<Ace> findBySubjectGuidInAndResourceType(List<String> subjectGuids, int resourceType);

  List<Ace> findBySubjectGuidIn(List<String> subjectGuids);

  List<Ace> findBySubjectGuidInAndResourceGuid(List<String> subjectGuids, String resourceGuid);

  /**
   * Expects at most one row for this subject, resource and permission type: returns null when none
   * matches, and Spring Data throws when several do.
   */
  Ace findBySubjectGuidAndResourceGuidAndPermissionType(String subjectGuid, String resourceGuid, int permissionType);

  @Transactional
  @Modifying
  @Query("DELETE FROM AceEntity WHERE subjectGuid = ?1 and resourceType = ?2 and exists (select 1 from FunctionEntity f where f.guid= resourceGuid and f.appGuid =?3)")
  void deleteBySubjectGuidAndResourceType(String subjectGuid, int resourceType, String appGuid);

  /**
   * Derived delete: Spring Data loads the matching entities and removes each one, which needs the
   * transaction.
   */
  @Transactional
  void deleteBySubjectGuid(String subjectGuid);

  /**
   * 根据权限的标的GUID来进行查找，查找哪些主体拥有这些标的的权限， 然后返回这些GUID.
   */
  @Query("SELECT ace.subjectGuid FROM AceEntity ace WHERE ace.resourceGuid = ?1")
  Collection<String> getSubjectGuidsByResourceGuid(String resourceGuid);

  long deleteByResourceGuid(String resourceGuid);

  List<Ace> findByResourceGuidAndSubjectType(String resourceGuid, int subjectType);

  /**
   * 删除资源在指定管理域下的权限配置
   * 
   * @param resourceGuid
   * @param resourceType
   * @param subjectType
   * @param manageRealmGuid
   */
  @Transactional
  @Modifying
  @Query("DELETE FROM AceEntity WHERE resourceGuid = ?1 and resourceType = ?2 and subjectType = ?3 and manageRealmGuid=?4")
  void deleteByResourceGuidAndResourceType(String resourceGuid, int resourceType, int subjectType, String manageRealmGuid);
}
