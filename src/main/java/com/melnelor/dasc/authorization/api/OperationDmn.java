/*
 * Repository contract for OperationEntity rows keyed by Integer. It pages OperationDTO views,
 * counts by name while excluding one GUID, and lists Operation values for an integer resource
 * type.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.authorization.impl.jpa.OperationEntity;
import com.melnelor.dcc.security.api.authorization.Operation;
import com.melnelor.dcc.security.api.authorization.OperationDTO;

import java.util.List;

import org.springframework.data.domain.Page;

public interface OperationDmn extends GenericDmn<OperationEntity, Integer> {
    public Page<OperationDTO> pageAll(Integer pageNo, Integer pageSize);

    public String prepare();

    public int countByNameAndGuidNot(String name, String guid);

    public List<Operation> getByResourceType(int resourceType);
}
