/*
 * Tests FunctionSvc.getChildren, which is expected to return the descendants of a function in the
 * parent-guid tree, filtered by depth, by app and by whether the node itself is included. The
 * tests also check that later saves, modifications and deletes through FunctionDmn show up in the
 * results. save stores a function with a unique name under the given app and parent.
 */
package com.melnelor.dasc.authorization;

import static com.melnelor.dasc.authorization.AppDmnTest.unique;
import static com.melnelor.dasc.authorization.FunctionDmnTest.function;
import static com.melnelor.dasc.authorization.FunctionDmnTest.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnelor.dasc.authorization.api.FunctionDmn;
import com.melnelor.dasc.authorization.api.FunctionSvc;
import com.melnelor.dasc.authorization.impl.jpa.FunctionEntity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class FunctionSvcTest {

	@Autowired
	FunctionSvc functionSvc;

	@Autowired
	FunctionDmn functionDmn;

	String save(String appGuid, String parentGuid, int sortNo) {
		return functionDmn.save(function(unique("tree-"), appGuid, parentGuid, sortNo)).getGuid();
	}

	@Test
	public void listsChildrenByLevelAppAndSortNo() {
		String app = unique("app-");
		String root = save(app, null, 5);
		String child = save(app, root, 3);
		String secondChild = save(app, root, 2);
		String otherAppChild = save(unique("app-"), root, 0);
		String grandchild = save(app, child, 1);

		// Level 0 reaches every depth, so grandchild is included, and a null app applies no app
		// filter. Results are sorted by sortNo across depths: 0, 1, 2, 3.
		assertEquals(Arrays.asList(otherAppChild, grandchild, secondChild, child),
				keys(functionSvc.getChildren(root, 0, false, null)));
		// Level 1 keeps only direct children, and "" acts like null for the app.
		assertEquals(Arrays.asList(otherAppChild, secondChild, child), keys(functionSvc.getChildren(root, 1, false, "")));
		// With containSelf set, root (sortNo 5) is added in sort order, which puts it last.
		assertEquals(Arrays.asList(otherAppChild, secondChild, child, root), keys(functionSvc.getChildren(root, 1, true, null)));
		assertEquals(Arrays.asList(grandchild, secondChild, child, root), keys(functionSvc.getChildren(root, 0, true, app)));
		// A blank parent with level 1 is expected to give the app's top-level functions. Since the
		// app is unique, that is only root.
		assertEquals(Collections.singletonList(root), keys(functionSvc.getChildren(" ", 1, true, app)));
		// A negative level is expected to give nothing, not even root.
		assertTrue(functionSvc.getChildren(root, -1, true, null).isEmpty());
	}

	@Test
	public void treeFollowsFunctionsSavedModifiedAndDeletedAfterItIsRead() {
		String app = unique("app-");
		String root = save(app, null, 1);
		assertTrue(functionSvc.getChildren(root, 0, false, null).isEmpty());
		String child = save(app, root, 2);
		assertEquals(Collections.singletonList(child), keys(functionSvc.getChildren(root, 0, false, null)));
		// Moving the child to the top level through modify must drop it from root's children.
		// Setting the parent back must restore it.
		FunctionEntity moved = functionDmn.getByGuid(child);
		moved.setParentGuid(null);
		functionDmn.modify(moved);
		assertTrue(functionSvc.getChildren(root, 0, false, null).isEmpty());
		moved.setParentGuid(root);
		functionDmn.modify(moved);
		assertEquals(Collections.singletonList(child), keys(functionSvc.getChildren(root, 0, false, null)));
		functionDmn.delete(child);
		assertTrue(functionSvc.getChildren(root, 0, false, null).isEmpty());
	}
}
