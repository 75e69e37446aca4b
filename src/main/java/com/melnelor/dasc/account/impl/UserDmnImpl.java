/*
 * Gives users the generic domain operations of GenericDmnImpl, backed by UserRepo. It also looks a
 * user up by login name, throwing a BusinessException instead of returning null when no user has
 * that name.
 */
package com.melnelor.dasc.account.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.account.impl.jpa.UserRepo;
import com.melnelor.dcc.security.api.account.User;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserDmnImpl extends GenericDmnImpl<UserEntity, Integer> implements UserDmn {

	@Autowired
	UserRepo userRepo;

	@Override
	public String getEntityName() {
		return "用户";
	}

	/**
	 * Hands UserRepo to the generic domain code as the store for users.
	 */
	public GuidCrudRepository<UserEntity, Integer> getRepository() {
		return userRepo;
	}

	@Override
	public User loadUserByLoginName(String loginName) {
		User user = userRepo.findByLoginName(loginName);
		// Callers can rely on a non-null result, and the login name fills the {0} in the message.
		if (user == null) {
			throw new BusinessException("登录名为[{0}]的用户不存在。", loginName);
		}
		return user;
	}
}
