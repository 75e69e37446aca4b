/*
 * Integration tests, run against a full Spring Boot context, for linking users to apps as
 * managers, listing and paging those links, and removing them, whether directly or through a
 * published UserLeftEvent. Each test builds its user login names and app guids with
 * AppDmnTest.unique. user stores a UserEntity through UserDmn and hands back its guid. guids
 * reduces a result list of User or App objects to guids, so the assertions can compare order as
 * well as content.
 */
package com.melnelor.dasc.authorization;

import static com.melnelor.dasc.authorization.AppDmnTest.app;
import static com.melnelor.dasc.authorization.AppDmnTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.authorization.api.App;
import com.melnelor.dasc.authorization.api.AppDmn;
import com.melnelor.dasc.authorization.api.AppManagerDmn;
import com.melnelor.dasc.authorization.impl.jpa.AppManagerEntity;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.api.account.UserLeftEvent;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.data.domain.Page;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.support.TransactionTemplate;

@RunWith(SpringRunner.class)
@SpringBootTest
public class AppManagerDmnTest {

	@Autowired
	AppManagerDmn appManagerDmn;

	@Autowired
	AppDmn appDmn;

	@Autowired
	UserDmn userDmn;

	@Autowired
	ApplicationEventPublisher publisher;

	@Autowired
	TransactionTemplate transactionTemplate;

	/**
	 * The tests treat a state of 1 as an active user and a state of 0 as an inactive one. sortNo
	 * decides where the user appears in manager lists.
	 */
	String user(String userName, String loginName, int state, int sortNo) {
		UserEntity user = new UserEntity();
		user.setUserName(userName);
		user.setLoginName(loginName);
		user.setState(state);
		user.setSortNo(sortNo);
		return userDmn.save(user).getGuid();
	}

	/**
	 * Any item that is not a User is cast to App, so a list holding any other type fails with
	 * ClassCastException.
	 */
	static List<String> guids(List<? extends Object> items) {
		return items.stream().map(item -> item instanceof User ? ((User) item).getGuid() : ((App) item).getGuid())
				.collect(Collectors.toList());
	}

	@Test
	public void addsListsAndRemovesManagers() {
		String appGuid = unique("app-");
		String second = user("b", unique("b-"), 1, 2);
		String first = user("a", unique("a-"), 1, 1);
		String inactive = user("c", unique("c-"), 0, 0);
		// The list holds second twice and also an inactive user. The assertions below expect the
		// duplicate to be stored once, and the inactive user to be linked but not listed.
		appManagerDmn.add(appGuid, Arrays.asList(second, second, first, inactive));
		AppManagerEntity single = new AppManagerEntity();
		single.setAppGuid(appGuid);
		single.setUserGuid(user("d", unique("d-"), 1, 3));
		appManagerDmn.add(single);

		assertEquals(Arrays.asList(first, second, single.getUserGuid()), guids(appManagerDmn.getAppManagers(appGuid)));
		assertEquals(Collections.singletonList(appGuid), appManagerDmn.getAppGuidByUserGuid(second));
		assertEquals(Collections.singletonList(appGuid), appManagerDmn.getAppGuidByUserGuid(inactive));

		// delete removes only the pairs for this app, while deleteByUserGuid removes every link of
		// that user. Only the manager added on its own survives both calls.
		appManagerDmn.delete(appGuid, Arrays.asList(second, inactive));
		appManagerDmn.deleteByUserGuid(first);
		assertEquals(Collections.singletonList(single.getUserGuid()), guids(appManagerDmn.getAppManagers(appGuid)));
		assertTrue(appManagerDmn.getAppGuidByUserGuid(inactive).isEmpty());
	}

	@Test
	public void pagesActiveUsersWhoDoNotManageTheApp() {
		String appGuid = unique("app-");
		String keyword = unique("k");
		String manager = user(keyword + "-m", unique("m-"), 1, 1);
		String byName = user(keyword + "-n", unique("n-"), 1, 2);
		String byLogin = user("l", "login-" + keyword, 1, 3);
		String inactive = user(keyword + "-x", unique("x-"), 0, 4);
		appManagerDmn.add(appGuid, Collections.singletonList(manager));

		// The keyword matches the user name (byName) or the login name (byLogin). The active
		// manager and the inactive user match too, but are expected to be excluded.
		Page<User> page = appManagerDmn.getAppManagerPrepare(1, 10, keyword, appGuid);
		assertEquals(Arrays.asList(byName, byLogin), guids(page.getContent()));
		// Pages start at 1. Page 2 with size 1 therefore holds the second of the two matches,
		// byLogin, and the total still counts both.
		page = appManagerDmn.getAppManagerPrepare(2, 1, keyword, appGuid);
		assertEquals(2, page.getTotalElements());
		assertEquals(Collections.singletonList(byLogin), guids(page.getContent()));

		// A blank keyword is expected to filter nothing, hence the large page size. The check is
		// made with containsAll rather than equality because users from other tests also appear.
		List<String> all = guids(appManagerDmn.getAppManagerPrepare(1, 10000, " ", appGuid).getContent());
		assertTrue(all.containsAll(Arrays.asList(byName, byLogin)));
		assertTrue(!all.contains(manager) && !all.contains(inactive));
	}

	@Test
	public void findsTheAppsOfAManager() {
		String loginName = unique("manager-");
		String manager = user("manager", loginName, 1, 1);
		// The second argument of AppDmnTest.app orders the result. earlier (1) is expected before
		// later (2) even though it was created second.
		App later = appDmn.add(app(unique("later-"), 2), new CurrentAction());
		App earlier = appDmn.add(app(unique("earlier-"), 1), new CurrentAction());
		appManagerDmn.add(later.getGuid(), Collections.singletonList(manager));
		appManagerDmn.add(earlier.getGuid(), Collections.singletonList(manager));
		List<String> expected = Arrays.asList(earlier.getGuid(), later.getGuid());

		// Passing null, or the manager's own guid, as the second argument gives both apps.
		assertEquals(expected, guids(appManagerDmn.getAppByUserGuid(manager, null)));
		assertEquals(expected, guids(appManagerDmn.getAppByUserGuid(manager, manager)));
		// A second argument that names no matching user gives an empty list rather than an error.
		assertTrue(appManagerDmn.getAppByUserGuid(manager, "no such user").isEmpty());
		// The login-name lookup is expected to accept an empty second argument and return the same
		// order as the guid lookup.
		assertEquals(expected, guids(appManagerDmn.getAppByUserLoginName(loginName, "")));
		try {
			// An unknown login name is expected to throw BusinessException instead of returning an
			// empty list.
			appManagerDmn.getAppByUserLoginName(unique("nobody-"), null);
			fail("an unknown login name");
		} catch (BusinessException expected2) {
		}
	}

	@Test
	public void aUserWhoLeavesStopsManaging() {
		String appGuid = unique("app-");
		String leaver = user("leaver", unique("leaver-"), 1, 1);
		appManagerDmn.add(appGuid, Collections.singletonList(leaver));
		// The event is published inside a TransactionTemplate callback, which commits when the
		// callback returns and before the links are read. Under this context's configuration, the
		// leaver's links are expected to be gone.
		transactionTemplate.execute(status -> {
			publisher.publishEvent(new UserLeftEvent(userDmn.loadByGuid(leaver)));
			return null;
		});
		assertTrue(appManagerDmn.getAppGuidByUserGuid(leaver).isEmpty());
	}
}
