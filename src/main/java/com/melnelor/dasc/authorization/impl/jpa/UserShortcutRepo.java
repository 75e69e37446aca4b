/*
 * Spring Data repository for a user's shortcuts to functions: lists them, optionally sorted,
 * counts them, and fetches a single shortcut by user and function guid, which throws if more than
 * one matches.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

import org.springframework.data.domain.Sort;

public interface UserShortcutRepo extends GuidCrudRepository<UserShortcutEntity, Integer> {

  List findByUserGuid(String userGuid);

  List findByUserGuid(String userGuid, Sort sort);

  UserShortcutEntity findByUserGuidAndFunctionGuid(String userGuid, String functionGuid);

  int countAllByUserGuid(String userGuid);
}
