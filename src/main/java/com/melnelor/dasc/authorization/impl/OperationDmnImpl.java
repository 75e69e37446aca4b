/*
 * Manages operations (操作) on top of the generic guid-based CRUD base, backed by OperationRepo. It
 * adds a name-uniqueness count, 1-based paging converted to OperationDTO, and a lookup by resource
 * type.
 */
package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.base.common.helper.BeanHelper;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.authorization.api.OperationDmn;
import com.melnelor.dasc.authorization.impl.jpa.OperationEntity;
import com.melnelor.dasc.authorization.impl.jpa.OperationRepo;
import com.melnelor.dcc.security.api.authorization.Operation;
import com.melnelor.dcc.security.api.authorization.OperationDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Component;

/**
 * @Title: OperationDmnImpl.java
 * @Description: 操作领域实现类
 */
@Component
public class OperationDmnImpl extends GenericDmnImpl<OperationEntity, Integer> implements OperationDmn {
	@Autowired
	OperationRepo operationRepo;

	@Override
	public String getEntityName() {
		return "操作";
	}

	public GuidCrudRepository<OperationEntity, Integer> getRepository() {
		return operationRepo;
	}

	@Override
	public int countByNameAndGuidNot(String name, String guid) {
		// A blank name is rejected before the query runs.
		if (StringUtils.isBlank(name)) {
			throw new BusinessException("域的名称为空，不能完成查询。");
		}
		// A blank guid is replaced by a fixed string so the exclusion condition still gets a
		// value, which lets callers check an operation that has no guid yet.
		if (StringUtils.isBlank(guid)) {
			guid = "----";
		}
		return operationRepo.countByNameAndGuidNot(name, guid);
	}

	@Override
	public Page<OperationDTO> pageAll(Integer pageIndex, Integer pageSize) {
		// pageIndex is 1-based for callers, so page 1 becomes PageRequest index 0; a null argument
		// fails on unboxing.
		Page<OperationEntity> page = operationRepo.findAll(new PageRequest(pageIndex - 1, pageSize));
		return BeanHelper.convertPage(page, OperationDTO.class);
	}

	@Override
	public List<Operation> getByResourceType(int resType) {
		// The int resType is passed unchanged, and no sort is given for this lookup.
		return operationRepo.findByResourceType(resType);
	}



	@Override
	public String prepare() {
		return "";
	}

}
