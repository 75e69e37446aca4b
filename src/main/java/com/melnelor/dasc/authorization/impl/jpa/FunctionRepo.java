/*
 * Spring Data repository for FunctionEntity with lookups by name, URL, app and guid, plus a
 * substring search on names.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.Query;

public interface FunctionRepo extends GuidCrudRepository<FunctionEntity, Integer> {

  Page<FunctionEntity> findAll(Pageable pageable);

  int countByNameAndGuidNot(String name, String guid);

  /**
   * Returns null for an unknown URL and throws when several functions share it.
   */
  FunctionEntity findByUrl(String url);

  List findByAppGuid(String appGuid, Sort sort);

  List findByAppGuidIn(List<String> appGuids, Sort sort);

  List findByAppGuidIsNull(Sort sort);

  int countByAppGuid(String appGuid);

  List findByGuidInAndAppGuid(List<String> guids, String appGuid);

  /**
   * Matches names containing the keyword anywhere, since Spring Data surrounds ?1 with %.
   */
  @Query("SELECT  f from FunctionEntity f where f.name like %?1%")
  List search(String keyword);

}
