/*
 * Integration tests for FunctionDmn, covering: paging; counting other functions with the same
 * name; lookups by URL, app, guid and URL prefix; search; and modify and delete together with the
 * authorization events they publish. function builds an unsaved entity, and FunctionSvcTest reuses
 * it. save adds a URL and stores the entity through FunctionDmn. keys maps results through getKey,
 * which the assertions compare with saved guids.
 */
package com.melnelor.dasc.authorization;

import static com.melnelor.dasc.authorization.AppDmnTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.dasc.authorization.api.FunctionDmn;
import com.melnelor.dasc.authorization.impl.jpa.FunctionEntity;
import com.melnelor.dcc.security.api.authorization.AuthorizableResourceDeletedEvent;
import com.melnelor.dcc.security.api.authorization.AuthorizableResourceModifiedEvent;
import com.melnelor.dcc.security.api.authorization.Function;
import com.melnelor.dcc.security.api.authorization.FunctionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class FunctionDmnTest {

	@Autowired
	FunctionDmn functionDmn;

	@Autowired
	ConfigurableApplicationContext context;

	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * readOnly is set to false and mutexType to 0 explicitly. looksFunctionsUp sets readOnly back
	 * to null to cover that case.
	 */
	static FunctionEntity function(String name, String appGuid, String parentGuid, Integer sortNo) {
		FunctionEntity function = new FunctionEntity();
		function.setName(name);
		function.setAppGuid(appGuid);
		function.setParentGuid(parentGuid);
		function.setSortNo(sortNo);
		function.setReadOnly(false);
		function.setMutexType(0);
		return function;
	}

	FunctionEntity save(String name, String appGuid, Integer sortNo, String url) {
		FunctionEntity function = function(name, appGuid, null, sortNo);
		function.setUrl(url);
		return functionDmn.save(function);
	}

	static List<String> keys(List<? extends Function> functions) {
		return functions.stream().map(Function::getKey).collect(Collectors.toList());
	}

	@Test
	public void pagesFunctionsFromPageOne() {
		FunctionEntity saved = save(unique("paged-"), unique("app-"), 7, unique("/paged/"));
		// This second row makes sure at least two functions exist, so that all.get(1) and page 2
		// below have an element.
		save(unique("paged-"), "app", 1, null);
		List<FunctionDTO> all = functionDmn.pageAll(1, 10000).getContent();
		FunctionDTO dto = all.stream().filter(f -> saved.getGuid().equals(f.getGuid())).findFirst().get();
		assertEquals(Arrays.asList(saved.getName(), saved.getUrl(), saved.getAppGuid(), 7),
				Arrays.asList(dto.getName(), dto.getUrl(), dto.getAppGuid(), dto.getSortNo()));
		// Page 1 of size 1, and page 2 of size 1, must hold the first and second rows of the large
		// page. This shows that pages start at 1 and that the order does not depend on page size.
		assertEquals(all.get(0).getGuid(), functionDmn.pageAll(1, 1).getContent().get(0).getGuid());
		assertEquals(all.get(1).getGuid(), functionDmn.pageAll(2, 1).getContent().get(0).getGuid());
	}

	@Test
	public void countsOtherFunctionsOfTheName() {
		String name = unique("same-");
		FunctionEntity first = save(name, "app", 1, null);
		save(name, "app", 2, null);
		// Two functions share the name. Excluding first's guid leaves 1.
		assertEquals(1, functionDmn.countByNameAndGuidNot(name, first.getGuid()));
		// A blank guid excludes nothing, so both functions are counted.
		assertEquals(2, functionDmn.countByNameAndGuidNot(name, " "));
		try {
			// A blank name is rejected with BusinessException, not counted.
			functionDmn.countByNameAndGuidNot(" ", first.getGuid());
			fail("a blank name");
		} catch (BusinessException expected) {
		}
	}

	@Test
	public void looksFunctionsUp() {
		String appGuid = unique("app-");
		String otherApp = unique("app-");
		// The flag is set after the first save and the same entity is saved again, so its guid and
		// URL stay as they were.
		FunctionEntity readOnly = save(unique("只读-"), appGuid, 2, unique("/ro/"));
		readOnly.setReadOnly(true);
		functionDmn.save(readOnly);
		FunctionEntity writable = save(unique("w-"), appGuid, 1, null);
		FunctionEntity other = save(unique("o-"), otherApp, 0, null);
		FunctionEntity noApp = save(unique("n-"), null, 0, null);

		assertEquals(readOnly.getGuid(), functionDmn.getByUrl(readOnly.getUrl()).getKey());
		// Results come sorted by sortNo: writable (1) before readOnly (2).
		assertEquals(Arrays.asList(writable.getGuid(), readOnly.getGuid()), keys(functionDmn.getByAppGuid(appGuid)));
		// true restricts the result to read-only functions.
		assertEquals(Collections.singletonList(readOnly.getGuid()), keys(functionDmn.getByAppGuid(appGuid, true)));
		// false is expected to apply no filter: both functions come back, not only the writable
		// one.
		assertEquals(2, functionDmn.getByAppGuid(appGuid, false).size());
		FunctionEntity unflagged = function(unique("u-"), unique("app-"), null, 0);
		// A null readOnly is not treated as read-only, so the true query for this app finds
		// nothing.
		unflagged.setReadOnly(null);
		assertTrue(functionDmn.getByAppGuid(functionDmn.save(unflagged).getAppGuid(), true).isEmpty());
		// A null app guid selects only functions whose app guid is null, as allMatch checks.
		List<Function> withoutApp = functionDmn.getByAppGuid(null);
		assertTrue(keys(withoutApp).contains(noApp.getGuid()));
		assertTrue(withoutApp.stream().allMatch(f -> f.getAppGuid() == null));
		// The results across both apps are ordered by sortNo alone: other (0), writable (1),
		// readOnly (2).
		assertEquals(Arrays.asList(other.getGuid(), writable.getGuid(), readOnly.getGuid()),
				keys(functionDmn.getByAppGuidIn(Arrays.asList(appGuid, otherApp))));
		assertEquals(2, functionDmn.countByAppGuid(appGuid));
		// The fragment runs from index 1 to 10 of the name, so it does not include the name's
		// start. Matching it expects search to match inside the name.
		assertEquals(Collections.singletonList(readOnly.getGuid()),
				keys(functionDmn.search(readOnly.getName().substring(1, 10))));

		List<String> guids = new ArrayList<String>(Arrays.asList(readOnly.getGuid(), readOnly.getGuid(), other.getGuid()));
		assertEquals(Collections.singletonList(readOnly.getGuid()), keys(functionDmn.getByGuidInAndAppGuid(guids, appGuid)));
		assertEquals(Arrays.asList(readOnly.getGuid(), other.getGuid()), guids);
		try {
			functionDmn.getByGuidInAndAppGuid(guids, "");
			fail("a blank app guid");
		} catch (BusinessException expected) {
		}
	}

	@Test
	public void findsFunctionsByUrlPrefixes() {
		String p = unique("/p");
		FunctionEntity deep = save("deep", "app", 1, p + "/b/c");
		save("shallow", "app", 1, p + "/a");
		FunctionEntity q = save("q", "app", 1, p + "q/x");
		// Prefixes are trimmed, so " p/b " matches deep. The empty string is expected not to match
		// everything, because shallow is absent. p+"q" matches "pq/x", so the match is a plain
		// string prefix rather than a path segment. The result is sorted because its order is not
		// part of the check.
		List<String> found = keys(functionDmn.getByPrefixes(Arrays.asList(" " + p + "/b ", "", p + "q")));
		Collections.sort(found);
		List<String> expected = Arrays.asList(deep.getGuid(), q.getGuid());
		Collections.sort(expected);
		assertEquals(expected, found);
		// An empty prefix list gives an empty result rather than every function.
		assertTrue(functionDmn.getByPrefixes(Collections.<String>emptyList()).isEmpty());
	}

	@Test
	public void modifiesAndDeletesWithEvents() {
		List<ApplicationEvent> events = new ArrayList<ApplicationEvent>();
		// The listener stays registered on the context and records only the two authorization
		// event types.
		context.addApplicationListener((ApplicationEvent event) -> {
			if (event instanceof AuthorizableResourceModifiedEvent || event instanceof AuthorizableResourceDeletedEvent) {
				events.add(event);
			}
		});
		FunctionEntity unsorted = function(unique("f-"), "app", null, null);
		String guid = functionDmn.modify(unsorted).getKey();
		// modify stores a null sortNo as 9999. The value is read with plain SQL because the entity
		// itself was given null.
		assertEquals(Integer.valueOf(9999),
				jdbcTemplate.queryForObject("select sortNo from FunctionEntity where guid = ?", Integer.class, guid));
		String second = save(unique("g-"), "app", 1, null).getGuid();
		String third = save(unique("h-"), "app", 1, null).getGuid();

		functionDmn.delete(guid);
		functionDmn.delete(Arrays.asList(second, third));
		assertNull(functionDmn.getByGuid(guid));
		assertNull(functionDmn.getByGuid(third));
		assertEquals(Arrays.asList(AuthorizableResourceModifiedEvent.class, AuthorizableResourceDeletedEvent.class,
				AuthorizableResourceDeletedEvent.class, AuthorizableResourceDeletedEvent.class),
				events.stream().map(Object::getClass).collect(Collectors.toList()));
		// Each event's source is the guid of the function it concerns.
		assertEquals(Arrays.asList(guid, guid, second, third),
				events.stream().map(ApplicationEvent::getSource).collect(Collectors.toList()));
	}
}
