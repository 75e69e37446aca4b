/*
 * Integration tests for UserShortcutDmn, covering: finding a user's shortcuts; moving one up or
 * down among that user's shortcuts; and modifying one, where only its sortNo is expected to
 * change.
 */
package com.melnelor.dasc.authorization;

import static com.melnelor.dasc.authorization.AppDmnTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.dasc.authorization.api.UserShortcut;
import com.melnelor.dasc.authorization.api.UserShortcutDmn;
import com.melnelor.dasc.authorization.impl.jpa.UserShortcutEntity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Sort;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class UserShortcutDmnTest {

	@Autowired
	UserShortcutDmn userShortcutDmn;

	/**
	 * The function guid and name are derived from sortNo. sortNo 2, for example, gives function
	 * guid "function-2".
	 */
	String save(String userGuid, int sortNo) {
		UserShortcutEntity shortcut = new UserShortcutEntity();
		shortcut.setUserGuid(userGuid);
		shortcut.setFunctionGuid("function-" + sortNo);
		shortcut.setName("快捷" + sortNo);
		shortcut.setSortNo(sortNo);
		return userShortcutDmn.save(shortcut).getGuid();
	}

	/**
	 * The user's shortcut guids in ascending sortNo, used to read the current arrangement.
	 */
	List<String> order(String userGuid) {
		return userShortcutDmn.findByUserGuid(userGuid, new Sort("sortNo")).stream().map(UserShortcut::getGuid)
				.collect(Collectors.toList());
	}

	@Test
	public void findsAUsersShortcuts() {
		String user = unique("user-");
		String first = save(user, 1);
		String second = save(user, 2);
		save(unique("user-"), 1);

		// The other user's shortcut is not counted.
		assertEquals(2, userShortcutDmn.findByUserGuid(user).size());
		assertEquals(Arrays.asList(second, first), userShortcutDmn.findByUserGuid(user, new Sort(Sort.Direction.DESC, "sortNo"))
				.stream().map(UserShortcut::getGuid).collect(Collectors.toList()));
		// The function guid "function-2" identifies second, which was saved with sortNo 2.
		assertEquals(second, userShortcutDmn.findByUserGuidAndFunctionGuid(user, "function-2").getGuid());
		assertEquals("快捷1", userShortcutDmn.modifyuserShortcutParpare(first).getName());
	}

	@Test
	public void movesAShortcutAmongItsUsersOnly() {
		String user = unique("user-");
		String a = save(user, 1);
		String b = save(user, 2);
		String c = save(user, 3);
		String otherUser = unique("user-");
		String other = save(otherUser, 2);

		// Moving b (sortNo 2) up swaps it with a (1), giving b, a, c.
		userShortcutDmn.changeShorcutSortUp(b);
		assertEquals(Arrays.asList(b, a, c), order(user));
		// Moving a down from the middle swaps it with c, giving b, c, a.
		userShortcutDmn.changeShorcutSortDown(a);
		assertEquals(Arrays.asList(b, c, a), order(user));
		// b is already first and a already last, so these two moves change nothing.
		userShortcutDmn.changeShorcutSortUp(b);
		userShortcutDmn.changeShorcutSortDown(a);
		assertEquals(Arrays.asList(b, c, a), order(user));
		// other shares sortNo 2 with b but belongs to another user, so the swaps must leave it
		// untouched.
		assertEquals(Integer.valueOf(2), userShortcutDmn.loadByGuid(other).getSortNo());

		UserShortcutEntity change = new UserShortcutEntity();
		change.setGuid(c);
		change.setSortNo(10);
		change.setName("改名");
		// The change carries only guid, sortNo and name.
		userShortcutDmn.modifyuserShortcut(change);
		UserShortcutEntity modified = userShortcutDmn.loadByGuid(c);
		// The sortNo is stored (10), but the original name "快捷3" is kept.
		assertEquals(Arrays.asList(10, "快捷3"), Arrays.asList(modified.getSortNo(), modified.getName()));
		try {
			// An entity with no guid is rejected with BusinessException.
			userShortcutDmn.modifyuserShortcut(new UserShortcutEntity());
			fail("a blank guid");
		} catch (BusinessException expected) {
		}
	}
}
