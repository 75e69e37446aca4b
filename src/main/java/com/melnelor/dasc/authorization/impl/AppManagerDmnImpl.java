/*
 * Keeps the links between applications and the users who manage them, each stored as an
 * AppManagerEntity row holding an app guid and a user guid. Adding goes through the single-pair
 * add, which saves a row only when that pair is not already stored. The bulk and AppManager
 * overloads both use it. Links are removed by app and user list, by user, or when a user-left
 * event arrives and the realtime strategy enables it. Lookups return app guids, managing users, a
 * page of users who are not yet managers, and the apps a user manages.
 */
package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.account.api.RealtimeStrategySvc;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.authorization.api.App;
import com.melnelor.dasc.authorization.api.AppManager;
import com.melnelor.dasc.authorization.api.AppManagerDmn;
import com.melnelor.dasc.authorization.impl.jpa.AppManagerEntity;
import com.melnelor.dasc.authorization.impl.jpa.AppManagerRepo;
import com.melnelor.dasc.util.PageUtil;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.api.account.UserLeftEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.event.EventListener;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class AppManagerDmnImpl extends GenericDmnImpl<AppManagerEntity, Integer> implements AppManagerDmn {
	
	@Autowired
	AppManagerRepo appManagerRepo;
	@Autowired
	UserDmn userDmn;
	@Autowired
	RealtimeStrategySvc realtimeStrategySvc;
	
	@Override
	public String getEntityName() {
		return "应用管理";
	}

	/**
	 * The event source is cast to User. Rows are deleted only when the strategy setting is true,
	 * and otherwise the user's links stay in place.
	 */
	@EventListener
	void onUserLeft(UserLeftEvent event) {
		if(realtimeStrategySvc.getDeleteRelationsWhenUserDimission()) {
			appManagerRepo.deleteByUserGuid(((User)event.getSource()).getGuid());
		}
	}

	public GuidCrudRepository<AppManagerEntity, Integer> getRepository() {
		return appManagerRepo;
	}

	@Override
	public List<String> getAppGuidByUserGuid(String userGuid) {
		return appManagerRepo.findAppGuidByUserGuid(userGuid);
	}

	@Override
	public List<User> getAppManagers(String appGuid) {
		return appManagerRepo.findUserByAppGuid(appGuid);
	}

	@Override
	public Page<User> getAppManagerPrepare(Integer pageIndex, Integer pageSize, String searchContent, String appGuid) {
		// Page index and size are turned into a Pageable by PageUtil.
		Pageable p = PageUtil.getPageable(pageIndex, pageSize);
		// Null, empty or whitespace-only search text, such as "  ", falls through to the
		// unfiltered query.
		if(StringUtils.isNotBlank(searchContent)) {
			return appManagerRepo.findUserOfAppNotManager(appGuid, searchContent, p);
		}else {
			return appManagerRepo.findUserOfAppNotManager(appGuid, p);
		}
	}

	@Override
	public void add(String appGuid, List<String> userGuids) {
		// Each user is checked and saved on its own through the single-pair add.
		for(String userGuid : userGuids) {
			add(appGuid, userGuid);
		}
	}

	public void add(String appGuid, String userGuid) {
		//避免重复添加应用管理
		List<AppManagerEntity> appManagers = appManagerRepo.findByAppGuidAndUserGuid(appGuid, userGuid);
		// An existing pair is left unchanged and raises no error.
		if(CollectionUtils.isEmpty(appManagers)) {
			AppManagerEntity appUser = new AppManagerEntity();
			appUser.setAppGuid(appGuid);
			appUser.setUserGuid(userGuid);
			getRepository().save(appUser);
		}
	}

	@Override
	public void delete(String appGuid, List<String> userGuids) {
		// Removes every row of this app whose user guid is in the list.
		appManagerRepo.deleteByAppGuidAndUserGuidIn(appGuid, userGuids);
	}

	@Override
	public List<App> getAppByUserGuid(String userGuid, String userSubjectGuid) {
		// an unknown subject user gets no applications
		if(!StringUtils.isBlank(userSubjectGuid)) {
			// A blank subject guid skips this check entirely.
			UserEntity user = userDmn.getByGuid(userSubjectGuid);
			
			if(user==null) {
				 return  new ArrayList<App>();
			}
		}
		// The apps come from userGuid; the subject guid only decides whether any are returned.
		return appManagerRepo.getAppByUserGuid(userGuid);
	}

	@Override
	public List<App> getAppByUserLoginName(String currentUserLoginName, String userSubjectGuid) {
		// Resolves the login name to a user, then delegates with that user's guid.
		User user = userDmn.loadUserByLoginName(currentUserLoginName);
		
		return getAppByUserGuid(user.getGuid(), userSubjectGuid);
	}

	@Override
	public void add(AppManager ame) {
		// Goes through the same duplicate check as the other add methods.
		add(ame.getAppGuid(), ame.getUserGuid());
	}

	@Override
	public void deleteByUserGuid(String userGuid) {
		// The same delete as the user-left listener, but it is not gated by the strategy setting.
		appManagerRepo.deleteByUserGuid(userGuid);
	}
	
}
