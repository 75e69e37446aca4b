/*
 * Spring Data repository for AppEntity that counts apps by name, optionally leaving out one guid,
 * and lists all apps sorted.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

import org.springframework.data.domain.Sort;

public interface AppRepo extends GuidCrudRepository<AppEntity, Integer> {

  int countByName(String name);

  int countByNameAndGuidNot(String name, String skipGuid);

  @Override
  List findAll(Sort sort);
}
