/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.base.common.helper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.data.domain.Page;

/**
 * Copies same-named properties between beans.
 */
public class BeanHelper {

	public static <T> T copyProperties(Object source, Class<T> clazz) {
		if (source == null) {
			return null;
		}
		T target = BeanUtils.instantiateClass(clazz);
		BeanUtils.copyProperties(source, target);
		return target;
	}

	public static <T> List<T> copyProperties(List source, Class<T> clazz) {
		List<T> targets = new ArrayList<T>();
		for (Object item : source) {
			targets.add(copyProperties(item, clazz));
		}
		return targets;
	}

	/**
	 * Copies only the named properties.
	 */
	public static void copyProperties(Object source, Object target, String... names) {
		BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
		BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
		for (String name : names) {
			to.setPropertyValue(name, from.getPropertyValue(name));
		}
	}

	public static <T> Page<T> convertPage(Page<?> page, Class<T> clazz) {
		return page.map(item -> copyProperties(item, clazz));
	}
}
