/*
 * Validates bean properties against regular expressions stored per entity name, alongside the
 * generic domain operations for the definitions themselves. validate loads every definition of the
 * entity name and reads each named property through a Spring BeanWrapper. It stops with a
 * BusinessException at the first value that does not fully match.
 */
package com.melnelor.dasc.fieldValidate.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.fieldValidate.api.FieldValidateDefinitionDmn;
import com.melnelor.dasc.fieldValidate.impl.jpa.FieldValidateDefinitionEntity;
import com.melnelor.dasc.fieldValidate.impl.jpa.FieldValidateDefinitionRepo;

import java.util.Objects;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FieldValidateDefinitionDmnImpl extends GenericDmnImpl<FieldValidateDefinitionEntity, Integer>
		implements FieldValidateDefinitionDmn {

	@Autowired
	FieldValidateDefinitionRepo fieldValidateDefinitionRepo;

	@Override
	public String getEntityName() {
		return "字段校验定义";
	}

	public GuidCrudRepository<FieldValidateDefinitionEntity, Integer> getRepository() {
		return fieldValidateDefinitionRepo;
	}

	/**
	 * A null value is checked as an empty string.
	 */
	@Override
	public void validate(Object bean, String entityName) {
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
		// With no definitions for the entity name the loop never runs, and every bean passes.
		for (FieldValidateDefinitionEntity definition : fieldValidateDefinitionRepo.findByEntityName(entityName)) {
			// A property the bean lacks makes BeanWrapper throw instead of skipping the
			// definition, and null becomes "".
			String value = Objects.toString(wrapper.getPropertyValue(definition.getFieldName()), "");
			// String.matches needs the whole value to match, so the pattern [^#]* accepts app-1
			// but refuses app#1, as AppDmnTest relies on. An empty value passes only a pattern
			// that accepts empty text.
			if (!value.matches(definition.getPattern())) {
				// The message fills {0}, {1} and {2} with the entity name, the field and the
				// refused value.
				throw new BusinessException("{0}的字段[{1}]的值[{2}]不符合校验规则。", entityName,
						definition.getFieldName(), value);
			}
		}
	}
}
