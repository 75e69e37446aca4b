package com.melnelor.dasc.fieldValidate.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.fieldValidate.impl.jpa.FieldValidateDefinitionEntity;

/**
 * Domain access for the stored field validation definitions.
 */
public interface FieldValidateDefinitionDmn extends GenericDmn<FieldValidateDefinitionEntity, Integer> {

    /**
     * Checks the bean's fields against the definitions of the entity name; throws
     * BusinessException on the first field that does not match.
     */
    public void validate(Object bean, String entityName);
}
