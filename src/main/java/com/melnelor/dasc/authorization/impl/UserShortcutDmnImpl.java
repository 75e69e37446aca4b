/*
 * Manages a user's shortcuts (快捷菜单): lookups by user or by user and function, and changes to their
 * order. Moving a shortcut up or down is delegated to SortUtil together with the injected
 * UserShortcutDmn bean. The class supplies getEntityInScope, equal, getSortValue and setSortValue,
 * which give access to a shortcut's sibling list, match a shortcut by guid, and read and write its
 * sortNo.
 */
package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.base.common.helper.BeanHelper;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.bdf.util.base.StringUtil;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.authorization.api.FunctionDmn;
import com.melnelor.dasc.authorization.api.UserShortcut;
import com.melnelor.dasc.authorization.api.UserShortcutDmn;
import com.melnelor.dasc.authorization.impl.jpa.UserShortcutEntity;
import com.melnelor.dasc.authorization.impl.jpa.UserShortcutRepo;
import com.melnelor.dasc.util.SortUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class UserShortcutDmnImpl extends GenericDmnImpl<UserShortcutEntity, Integer> implements UserShortcutDmn {
	@Autowired
	UserShortcutRepo userShortcutRepo;
	/**
	 * The bean's own interface is injected here and handed to SortUtil instead of this.
	 */
	@Autowired
	UserShortcutDmn userShortcutDmn;
	@Autowired
	UserDmn userDmn;
	@Autowired
	FunctionDmn functionDmn;

	@Override
	public List<UserShortcut> findByUserGuid(String userGuid) {

		return userShortcutRepo.findByUserGuid(userGuid);
	}

	@Override
	public List<UserShortcut> findByUserGuid(String userGuid, Sort sort) {

		return userShortcutRepo.findByUserGuid(userGuid, sort);
	}

	@Override
	public void changeShorcutSortUp(String guid) {
		// Hands only the shortcut guid and this bean to SortUtil, which performs the reordering.
		SortUtil.up(guid, userShortcutDmn);
	}

	@Override
	public void changeShorcutSortDown(String guid) {
		SortUtil.down(guid, userShortcutDmn);
	}

	@Override
	public void modifyuserShortcut(UserShortcut userShortcut) {
		// A blank guid is rejected. Only sortNo is copied from the argument onto the loaded
		// entity, so other changed fields in the argument are not saved.
		if (StringUtil.isBlank(userShortcut.getGuid())) {
			throw new BusinessException("传入的guid为空");
		}
		UserShortcutEntity userShortcutEntity = loadByGuid(userShortcut.getGuid());
		userShortcutEntity.setSortNo(userShortcut.getSortNo());
		save(userShortcutEntity);
	}

	@Override
	public UserShortcut findByUserGuidAndFunctionGuid(String userGuid, String functionGuid) {

		return userShortcutRepo.findByUserGuidAndFunctionGuid(userGuid, functionGuid);
	}

	@Override
	public UserShortcut modifyuserShortcutParpare(String guid) {
		// Reads the shortcut by guid and makes no change.
		return userShortcutRepo.findByGuid(guid);
	}

	public List<UserShortcutEntity> getEntityInScope(String identity) {
		// The scope for a shortcut is every shortcut of the same user, ordered by sortNo and
		// copied into UserShortcutEntity instances.
		UserShortcutEntity userShortcut = loadByGuid(identity);
		return BeanHelper.copyProperties(this.findByUserGuid(userShortcut.getUserGuid(), new Sort("sortNo")), UserShortcutEntity.class);
	}

	@Override
	public boolean equal(UserShortcutEntity entity, String identity) {

		// The identity compared here is the shortcut's guid, the same value getEntityInScope loads
		// by.
		return StringUtil.equals(entity.getGuid(), identity);
	}

	@Override
	public Integer getSortValue(UserShortcutEntity entity) {

		return entity.getSortNo();
	}

	@Override
	public void setSortValue(UserShortcutEntity entity, Integer newSortNo) {
		entity.setSortNo(newSortNo);
	}

	@Override
	public String getEntityName() {
		return "快捷菜单";
	}

	public GuidCrudRepository<UserShortcutEntity, Integer> getRepository() {
		return userShortcutRepo;
	}

}
