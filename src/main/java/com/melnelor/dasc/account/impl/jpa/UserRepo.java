/*
 * Spring Data repository for users; findByLoginName is derived from its method name.
 */
package com.melnelor.dasc.account.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

public interface UserRepo extends GuidCrudRepository<UserEntity, Integer> {

  UserEntity findByLoginName(String loginName);
}
