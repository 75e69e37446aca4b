/*
 * Spring Data repository for OperationEntity: paged listing, a name count that leaves out one
 * guid, and lookup of operations by resource type.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface OperationRepo extends GuidCrudRepository<OperationEntity, Integer> {

  Page<OperationEntity> findAll(Pageable pageable);

  int countByNameAndGuidNot(String name, String guid);

  List findByResourceType(int resourceType);

}
