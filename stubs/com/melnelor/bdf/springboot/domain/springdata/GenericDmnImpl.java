/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.springboot.domain.springdata;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * GenericDmn over the repository and entity name that a subclass gives.
 */
@Transactional
public abstract class GenericDmnImpl<T, ID> implements GenericDmn<T, ID> {

	public abstract GuidCrudRepository<T, ID> getRepository();

	public abstract String getEntityName();

	@Override
	public T save(T entity) {
		return getRepository().save(entity);
	}

	@Override
	public T getByGuid(String guid) {
		return getRepository().findByGuid(guid);
	}

	@Override
	public T loadByGuid(String guid) {
		T entity = getByGuid(guid);
		if (entity == null) {
			throw new BusinessException("{0}[guid={1}]不存在。", getEntityName(), guid);
		}
		return entity;
	}

	@Override
	public void deleteByGuid(String guid) {
		getRepository().delete(loadByGuid(guid));
	}

	@Override
	public List findAll() {
		return getRepository().findAll();
	}
}
