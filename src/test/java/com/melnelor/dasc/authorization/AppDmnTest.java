/*
 * Runs integration tests for AppDmn.add, modify and findAll against the full Spring Boot context.
 * Names carry a random UUID so each run avoids clashing with stored apps. The expected change
 * strings in CurrentAction pin both the labels of the app dictionary and the formats BeanUtil
 * produces. The validation definition saved in the first test is not removed afterwards, so later
 * adds with a # in the name are refused too.
 */
package com.melnelor.dasc.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.dasc.authorization.api.App;
import com.melnelor.dasc.authorization.api.AppDTO;
import com.melnelor.dasc.authorization.api.AppDmn;
import com.melnelor.dasc.fieldValidate.api.FieldValidateDefinitionDmn;
import com.melnelor.dasc.fieldValidate.impl.jpa.FieldValidateDefinitionEntity;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class AppDmnTest {

	@Autowired
	AppDmn appDmn;

	@Autowired
	FieldValidateDefinitionDmn fieldValidateDefinitionDmn;

	/**
	 * Builds an unsaved app in realm "realm" with remark 备注; id, guid and notified user stay
	 * unset.
	 */
	static AppDTO app(String name, int sortNo) {
		AppDTO app = new AppDTO();
		app.setName(name);
		app.setSortNo(sortNo);
		app.setRealmGuid("realm");
		app.setRemark("备注");
		return app;
	}

	/**
	 * The random UUID suffix, also used by AceDmnTest, keeps names and guids apart across runs and
	 * tests.
	 */
	static String unique(String prefix) {
		return prefix + UUID.randomUUID();
	}

	@Test
	public void addSavesTheAppAndRefusesATakenOrInvalidName() {
		String name = unique("app-");
		CurrentAction action = new CurrentAction();
		App saved = appDmn.add(app(name, 3), action);

		assertNotNull(saved.getGuid());
		assertEquals(name, appDmn.loadByGuid(saved.getGuid()).getName());
		// The add text is the name in brackets, then every dictionary field as label:value; the
		// unset notified user shows as nothing after 通知用户:.
		assertEquals("[" + name + "],详细信息[名称:" + name + ",所属域:realm,备注:备注,排序号:3,通知用户:]", action.getResult());
		try {
			// A second app with the same name must throw BusinessException.
			appDmn.add(app(name, 4), new CurrentAction());
			fail("a second app of the same name");
		} catch (BusinessException expected) {
		}

		FieldValidateDefinitionEntity definition = new FieldValidateDefinitionEntity();
		definition.setEntityName("应用");
		definition.setFieldName("name");
		// The whole name must match [^#]*, and names from unique("app#") always contain a #, so
		// this add fails.
		definition.setPattern("[^#]*");
		fieldValidateDefinitionDmn.save(definition);
		CurrentAction refused = new CurrentAction();
		try {
			appDmn.add(app(unique("app#"), 1), refused);
			fail("a name that does not match the definition");
		} catch (BusinessException expected) {
		}
		// Validation fails before any change text is written, so the action's result stays null.
		assertNull(refused.getResult());
	}

	@Test
	public void modifyCopiesFourFieldsAndRefusesAnotherAppsName() {
		App stored = appDmn.add(app(unique("a-"), 1), new CurrentAction());
		App other = appDmn.add(app(unique("b-"), 2), new CurrentAction());
		String newName = unique("a2-");
		AppDTO change = app(newName, 5);
		change.setGuid(stored.getGuid());
		change.setRemark("新备注");
		change.setNotifiedUserGuid("someone");
		CurrentAction action = new CurrentAction();
		appDmn.modify(change, action);

		App modified = appDmn.loadByGuid(stored.getGuid());
		assertEquals(newName, modified.getName());
		assertEquals("新备注", modified.getRemark());
		assertEquals(5, modified.getSortNo());
		// The change carried someone, yet the stored notified user stays null, although the change
		// string below still lists it.
		assertNull(modified.getNotifiedUserGuid());
		// The modify text is the old name in brackets, then label:old->new for each differing
		// field; the unchanged realm is left out.
		assertEquals("[" + stored.getName() + "]详细信息[名称:" + stored.getName() + "->" + newName
				+ ",备注:备注->新备注,排序号:1->5,通知用户:->someone]", action.getResult());

		change.setRemark("保留原名");
		// Keeping the app's own current name is not a clash, so this modify succeeds.
		appDmn.modify(change, new CurrentAction());
		assertEquals("保留原名", appDmn.loadByGuid(stored.getGuid()).getRemark());
		change.setName(other.getName());
		try {
			// Renaming to another app's name throws and leaves the stored name unchanged, as the
			// next assertion checks.
			appDmn.modify(change, new CurrentAction());
			fail("renamed to another app's name");
		} catch (BusinessException expected) {
		}
		assertEquals(newName, appDmn.loadByGuid(stored.getGuid()).getName());
	}

	@Test
	public void findAllListsAppsBySortNo() {
		App last = appDmn.add(app(unique("last-"), 900), new CurrentAction());
		// -900 is expected to be the lowest sort number stored, so this app must come first, and
		// the loop checks that the order never decreases.
		App first = appDmn.add(app(unique("first-"), -900), new CurrentAction());
		List<App> apps = appDmn.findAll();
		for (int i = 1; i < apps.size(); i++) {
			assertTrue(apps.get(i - 1).getSortNo() <= apps.get(i).getSortNo());
		}
		assertEquals(first.getGuid(), apps.get(0).getGuid());
		assertTrue(apps.stream().anyMatch(app -> app.getGuid().equals(last.getGuid())));
	}
}
