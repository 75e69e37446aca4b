/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.springboot.domain.springdata;

import java.util.List;

public interface GenericDmn<T, ID> {

	T save(T entity);

	/**
	 * Null when no entity has the guid.
	 */
	T getByGuid(String guid);

	/**
	 * Throws BusinessException when no entity has the guid.
	 */
	T loadByGuid(String guid);

	void deleteByGuid(String guid);

	List findAll();
}
