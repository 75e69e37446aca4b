/*
 * Runs integration tests for AceDmn against the full Spring Boot context and its database. Each
 * test makes its subject and resource guids unique with a random UUID, so rows left by earlier
 * runs or by other tests cannot match. Entries are saved through the ace helper and compared as
 * sets of guids, so the order of results does not matter. One test checks every lookup, and the
 * other checks that each delete removes only the entries it names.
 */
package com.melnelor.dasc.authorization;

import static com.melnelor.dasc.authorization.AppDmnTest.unique;
import static com.melnelor.dasc.authorization.FunctionDmnTest.function;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melnelor.dasc.authorization.api.AceDmn;
import com.melnelor.dasc.authorization.api.FunctionDmn;
import com.melnelor.dasc.authorization.impl.jpa.AceEntity;
import com.melnelor.dcc.security.api.authorization.Ace;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class AceDmnTest {

	@Autowired
	AceDmn aceDmn;

	@Autowired
	FunctionDmn functionDmn;

	/**
	 * Saves an entry with its operation masks unset and returns the guid assigned on save; realm
	 * may be null.
	 */
	String ace(String subjectGuid, int subjectType, String resourceGuid, int resourceType, int permissionType, String realm) {
		AceEntity ace = new AceEntity();
		ace.setSubjectGuid(subjectGuid);
		ace.setSubjectType(subjectType);
		ace.setResourceGuid(resourceGuid);
		ace.setResourceType(resourceType);
		ace.setPermissionType(permissionType);
		ace.setManageRealmGuid(realm);
		return aceDmn.save(ace).getGuid();
	}

	/**
	 * The cast relies on AceDmn returning AceEntity instances, because Ace itself has no getGuid.
	 */
	static Set<String> guids(List<Ace> aces) {
		return aces.stream().map(ace -> ((AceEntity) ace).getGuid()).collect(Collectors.toSet());
	}

	/**
	 * Builds a set from varargs; set() with no items gives the empty set expected after a full
	 * delete.
	 */
	static <T> Set<T> set(T... items) {
		return new HashSet<T>(Arrays.asList(items));
	}

	@Test
	public void findsEntriesOfSubjectsAndResources() {
		String user = unique("user-");
		String role = unique("role-");
		String other = unique("other-");
		String resource = unique("res-");
		// Subject type 1 marks the user and other, and type 2 marks the role, which the
		// subject-type listing below separates.
		String userOnResource = ace(user, 1, resource, 1, 1, null);
		String roleOnResource = ace(role, 2, resource, 1, 2, null);
		String roleOnOther = ace(role, 2, unique("res-"), 2, 1, null);
		String otherOnResource = ace(other, 1, resource, 1, 1, null);
		List<String> subjects = Arrays.asList(user, role);

		assertEquals(set(userOnResource, roleOnResource, roleOnOther), guids(aceDmn.getBySubjectGuids(subjects)));
		// Of the two subjects' three entries, only roleOnOther has resource type 2.
		assertEquals(set(roleOnOther), guids(aceDmn.getBySubjectGuidsAndResourceType(subjects, 2)));
		assertEquals(set(userOnResource, roleOnResource), guids(aceDmn.getBySubjectGuidsAndResourceGuid(subjects, resource)));
		// The third argument matches the permission type: the role holds type 2 on resource, so 2
		// finds it and 3 finds nothing.
		assertEquals(roleOnResource, ((AceEntity) aceDmn.getBySubjectGuidAndResourceGuid(role, resource, 2)).getGuid());
		assertNull(aceDmn.getBySubjectGuidAndResourceGuid(role, resource, 3));
		// Subject guids come back as a list, and comparing them as a set ignores order and
		// repeats.
		assertEquals(set(user, role, other), new HashSet<String>(aceDmn.getSubjectGuidsByResourceGuid(resource)));
		assertEquals(set(userOnResource, otherOnResource), guids(aceDmn.listByResourceGuidAndSubjectType(resource, 1)));
	}

	@Test
	public void removesOnlyTheNamedEntries() {
		String app = unique("app-");
		String functionOfApp = functionDmn.save(function(unique("f-"), app, null, 1)).getGuid();
		String functionOfOtherApp = functionDmn.save(function(unique("f-"), unique("app-"), null, 1)).getGuid();
		String subject = unique("role-");
		ace(subject, 2, functionOfApp, 1, 1, null);
		String onOtherApp = ace(subject, 2, functionOfOtherApp, 1, 1, null);
		String otherType = ace(subject, 2, functionOfApp, 2, 1, null);
		// Removes only the subject's type-1 entries on functions of app; the type-1 entry on the
		// other app's function and the type-2 entry on app's function both remain.
		aceDmn.deleteBySubjectGuidAndResourceType(subject, 1, app);
		assertEquals(set(onOtherApp, otherType), guids(aceDmn.getBySubjectGuids(Collections.singletonList(subject))));

		String resource = unique("res-");
		ace(unique("s-"), 1, resource, 1, 1, "realm-a");
		String otherRealm = ace(unique("s-"), 1, resource, 1, 1, "realm-b");
		// Only the realm-a entry on resource is removed, leaving the realm-b one.
		aceDmn.deleteByResourceGuidAndResourceType(resource, 1, 1, "realm-a");
		assertEquals(set(otherRealm), guids(aceDmn.listByResourceGuidAndSubjectType(resource, 1)));

		aceDmn.deleteBySubjectGuid(subject);
		assertEquals(set(), guids(aceDmn.getBySubjectGuids(Collections.singletonList(subject))));
		// This new entry joins the remaining realm-b entry, so the first deleteByResourceGuid
		// reports 2 removed and the second reports 0.
		ace(subject, 2, resource, 1, 1, null);
		assertEquals(2, aceDmn.deleteByResourceGuid(resource));
		assertEquals(0, aceDmn.deleteByResourceGuid(resource));
	}
}
