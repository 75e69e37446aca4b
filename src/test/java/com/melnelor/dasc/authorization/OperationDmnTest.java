/*
 * Integration test for OperationDmn, covering paging, counting same-named operations while
 * excluding a guid, listing by resource type, and rejecting a blank name.
 */
package com.melnelor.dasc.authorization;

import static com.melnelor.dasc.authorization.AppDmnTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.dasc.authorization.api.OperationDmn;
import com.melnelor.dasc.authorization.impl.jpa.OperationEntity;
import com.melnelor.dcc.security.api.authorization.OperationDTO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class OperationDmnTest {

	@Autowired
	OperationDmn operationDmn;

	OperationEntity save(String name, int resourceType) {
		OperationEntity operation = new OperationEntity();
		operation.setName(name);
		operation.setResourceType(resourceType);
		return operationDmn.save(operation);
	}

	@Test
	public void pagesCountsAndListsOperations() {
		String name = unique("op-");
		int resourceType = name.hashCode();
		OperationEntity first = save(name, resourceType);
		OperationEntity second = save(name, resourceType);
		save(unique("op-"), resourceType + 1);

		OperationDTO dto = operationDmn.pageAll(1, 10000).getContent().stream()
				.filter(o -> first.getGuid().equals(o.getGuid())).findFirst().get();
		assertEquals(Arrays.asList(name, resourceType), Arrays.asList(dto.getName(), dto.getResourceType()));
		// Pages start at 1. Page 2 of size 1 has an element because at least three operations
		// exist.
		assertEquals(1, operationDmn.pageAll(2, 1).getContent().size());
		assertEquals(1, operationDmn.countByNameAndGuidNot(name, first.getGuid()));
		// A null guid excludes nothing, so both same-named operations are counted.
		assertEquals(2, operationDmn.countByNameAndGuidNot(name, null));
		// The results are expected in save order, first then second, and as OperationEntity
		// instances.
		List<String> guids = operationDmn.getByResourceType(resourceType).stream()
				.map(o -> ((OperationEntity) o).getGuid()).collect(Collectors.toList());
		assertEquals(Arrays.asList(first.getGuid(), second.getGuid()), guids);
		try {
			// An empty name is rejected with BusinessException.
			operationDmn.countByNameAndGuidNot("", null);
			fail("a blank name");
		} catch (BusinessException expected) {
		}
	}
}
