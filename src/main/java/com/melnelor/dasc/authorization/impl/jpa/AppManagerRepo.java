/*
 * Spring Data repository over user-to-app manager pairs, joining them with UserEntity and
 * AppEntity to list the managers of an app, the users who are not yet its managers and the apps a
 * user manages.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;

public interface AppManagerRepo extends GuidCrudRepository<AppManagerEntity, Integer> {

  @Query("SELECT am.appGuid from AppManagerEntity am where am.userGuid = ?1")
  List<String> findAppGuidByUserGuid(String userGuid);

  /**
   * Only users with state 1 are returned, ordered by sortNo and then userName.
   */
  @Query("SELECT u from UserEntity u,AppManagerEntity  am where u.state = 1 and am.userGuid = u.guid and am.appGuid = ?1 order by u.sortNo,u.userName")
  List findUserByAppGuid(String appGuid);

  @Query("select u from UserEntity u where u.guid not in (select am.userGuid from AppManagerEntity am where am.appGuid = ?1 and u.guid = am.userGuid)and u.state = 1 order by u.sortNo,u.userName,u.loginName")
  Page findUserOfAppNotManager(String appGuid, Pageable pageable);

  /**
   * Spring Data wraps ?2 in % wildcards, so keyword "li" matches any userName or loginName
   * containing "li"; the count query for paging is derived from this query.
   */
  @Query("select u from UserEntity u where u.guid not in (select am.userGuid from AppManagerEntity am where am.appGuid = ?1 and u.guid = am.userGuid) "
      + "and (u.userName like %?2% or u.loginName like %?2%)"
      + "and u.state = 1 order by u.sortNo,u.userName,u.loginName")
  Page findUserOfAppNotManager(String appGuid, String keyword, Pageable pageable);

  List findByAppGuidAndUserGuid(String appGuid, String userGuid);

  /**
   * Removes each manager row of the app whose userGuid is in the list.
   */
  void deleteByAppGuidAndUserGuidIn(String appGuid, List<String> userGuid);

  @Query("SELECT a from AppEntity a,AppManagerEntity am where am.appGuid = a.guid and am.userGuid = ?1 order by a.sortNo,a.name")
  List getAppByUserGuid(String userGuid);

  void deleteByUserGuid(String userGuid);

}
