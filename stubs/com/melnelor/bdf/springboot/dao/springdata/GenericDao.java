/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.springboot.dao.springdata;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;

/**
 * Runs JPQL with the args bound to ?1..?n.
 */
@Repository
public class GenericDao {

	@PersistenceContext
	EntityManager entityManager;

	public List query(Class clazz, String jpql, Object... args) {
		Query query = entityManager.createQuery(jpql, clazz);
		for (int i = 0; i < args.length; i++) {
			query.setParameter(i + 1, args[i]);
		}
		return query.getResultList();
	}
}
