/*
 * Manages function items (功能) on top of the generic guid-based CRUD base, using FunctionRepo for
 * derived queries and GenericDao for a query built by hand from URL prefixes. The lookups by app
 * guid sort by sortNo ascending through one shared Sort. save, modify and both delete methods
 * clear the whole treeAllFunctionCache, which TreeAllFunction fills with a tree built from
 * listAll, so the next tree read reloads every function. modify and delete(String) also publish a
 * modified or deleted resource event carrying the function's guid.
 */
package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.base.common.helper.BeanHelper;
import com.melnelor.bdf.base.common.tree.Tree;
import com.melnelor.bdf.springboot.dao.springdata.GenericDao;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.authorization.api.FunctionDmn;
import com.melnelor.dasc.authorization.impl.jpa.FunctionEntity;
import com.melnelor.dasc.authorization.impl.jpa.FunctionRepo;
import com.melnelor.dasc.restaurant.tracer.CheckPoint;
import com.melnelor.dasc.util.BeanUtil;
import com.melnelor.dasc.util.CollectionUtil;
import com.melnelor.dcc.security.api.authorization.AuthorizableResourceDeletedEvent;
import com.melnelor.dcc.security.api.authorization.AuthorizableResourceModifiedEvent;
import com.melnelor.dcc.security.api.authorization.Function;
import com.melnelor.dcc.security.api.authorization.FunctionDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

/**
 * @Title: FunctionDmnImpl.java
 * @Description: 功能项领域实现类
 */
@Component
public class FunctionDmnImpl extends GenericDmnImpl<FunctionEntity, Integer> implements FunctionDmn {
	@Autowired
	FunctionRepo functionRepo;
	@Autowired
	GenericDao genericDao;
	@Autowired
	ApplicationEventPublisher applicationEventPublisher;
	/**
	 * Shared ascending sortNo order, used by getByAppGuid, getByAppGuidIn and
	 * getFunctionWithoutApp.
	 */
	private Sort defaultSort = new Sort(new Sort.Order(Sort.Direction.ASC, "sortNo"));

	@Override
	public String getEntityName() {
		return "功能";
	}

	public GuidCrudRepository<FunctionEntity, Integer> getRepository() {
		return functionRepo;
	}

	@Override
	public int countByNameAndGuidNot(String name, String guid) {
		if (StringUtils.isBlank(name)) {
			throw new BusinessException("Function的名称为空，不能完成查询。");
		}
		// A blank guid is replaced by a fixed string so the exclusion condition still gets a
		// value, which lets callers check a function that has no guid yet.
		if (StringUtils.isBlank(guid)) {
			guid = "----";
		}
		return functionRepo.countByNameAndGuidNot(name, guid);
	}

	@Override
	public Page<FunctionDTO> pageAll(Integer pageIndex, Integer pageSize) {
		// Callers give a 1-based pageIndex and PageRequest is 0-based, so page 1 becomes request
		// index 0; a null pageIndex fails on unboxing.
		Page<FunctionEntity> page = functionRepo.findAll(new PageRequest(pageIndex - 1, pageSize));
		return BeanHelper.convertPage(page, FunctionDTO.class);
	}

	@Override
	public String prepare() {
		return "";
	}

	@Override
	public Function getByUrl(String url) {
		return functionRepo.findByUrl(url);
	}

	@Override
	public List<Function> getByAppGuid(String appGuid) {
		// Only null routes to the functions with no app; an empty string is passed to the
		// repository as it is.
		if (appGuid == null) {
			return getFunctionWithoutApp();
		}
		return functionRepo.findByAppGuid(appGuid, defaultSort);
	}

	@Override
	public List<Function> getByAppGuidIn(List<String> appGuids) {
		return functionRepo.findByAppGuidIn(appGuids, defaultSort);
	}

	@Override
	public List<Function> getFunctionWithoutApp() {
		return functionRepo.findByAppGuidIsNull(defaultSort);
	}

	@Override
	public int countByAppGuid(String appGuid) {
		return functionRepo.countByAppGuid(appGuid);
	}

	@Override
	@CacheEvict(value = {"treeAllFunctionCache"}, allEntries = true)
	public FunctionEntity save(FunctionEntity function) {
		return super.save(function);
	}

	@Override
	@CacheEvict(value = {"treeAllFunctionCache"}, allEntries = true)
	public Function modify(FunctionEntity function) {
		// The saved instance returned by super.save replaces the argument, so the event and the
		// return value use the persisted entity's guid.
		function = super.save(function);
		applicationEventPublisher.publishEvent(new AuthorizableResourceModifiedEvent(function.getGuid()));
		return function;
	}

	@Override
	@CacheEvict(value = {"treeAllFunctionCache"}, allEntries = true)
	public void delete(List<String> functionGuids) {
		// Each guid goes through delete(String), so one deleted event is published per guid; calls
		// made on this do not pass through the Spring proxy, so the cache is cleared by this
		// method's own annotation.
		for (String functionGuid : functionGuids) {
			delete(functionGuid);
		}
	}

	@Override
	@CacheEvict(value = {"treeAllFunctionCache"}, allEntries = true)
	public void delete(String functionGuid) {
		// The row is removed before the event is published, so listeners run after the function is
		// gone.
		super.deleteByGuid(functionGuid);
		applicationEventPublisher.publishEvent(new AuthorizableResourceDeletedEvent(functionGuid));
	}

	@Override
	public List<Function> getByGuidInAndAppGuid(List<String> guids, String appGuid) {
		List<Function> functions = new ArrayList<Function>();
		// A blank appGuid is rejected before any lookup; a null or empty guid list then yields an
		// empty, modifiable list.
		if (StringUtils.isBlank(appGuid)) {
			throw new BusinessException("按应用查询功能时必须要有正确的应用Guid。");
		}
		if (CollectionUtils.isNotEmpty(guids)) {
			BeanUtil.removeDuplicate(guids);
			functions.addAll(functionRepo.findByGuidInAndAppGuid(guids, appGuid));
		}
		return functions;
	}

	@Override
	public List<Function> search(String keyword) {
		return functionRepo.search(keyword);
	}

	@Override
	public List<Function> getByPrefixes(Collection<String> prefixes) {
		if (CollectionUtils.isEmpty(prefixes)) {
			return new ArrayList<Function>();
		}
		// Builds a query that joins one prefix test per non-blank, trimmed prefix with " or ". For
		// example, ["/a", " /bc "] gives "substr(url,1,2) = ?1 or substr(url,1,3) = ?2" with args
		// ["/a", "/bc"].
		StringBuffer sb = new StringBuffer("from FunctionEntity f where ");
		String or = " or ";
		List args = new ArrayList();
		for (String prefix : prefixes) {
			if (StringUtils.isBlank(prefix)) {
				continue;
			}
			prefix = prefix.trim();
			args.add(prefix);
			// The parameter number is args.size() read after the add, so placeholders are 1-based
			// and follow the order of args.
			sb.append("substr(url,1,").append(prefix.length()).append(") = ?").append(args.size()).append(or);
		}
		// Removes the " or " that follows the last condition; when no condition was appended there
		// is no match and the index is -1.
		int lastOrIndex = sb.lastIndexOf(or);
		if (lastOrIndex > 0) {
			sb.delete(lastOrIndex, sb.length());
		}
		return genericDao.query(FunctionEntity.class, sb.toString(), args.toArray());
	}


	/**
	 * @param readOnly 是否在readOnly范围查找
	 */
	@Override
	public List<Function> getByAppGuid(String appGuid, boolean readOnly) {
		List<Function> functions = getByAppGuid(appGuid);
		// Narrows the app's functions to the read-only ones when readOnly is true.
		return checkFunctionsByAccessType(functions, readOnly);
	}

	/**
	 * @param readOnly 是否在readOnly范围查找
	 */
	private List<Function> checkFunctionsByAccessType(List<Function> functions, boolean readOnly) {
		List<Function> result = new ArrayList<Function>();
		// With readOnly set, only functions whose getReadOnly is Boolean.TRUE are kept, so null
		// counts as not read-only. Otherwise the input list itself is returned, unfiltered.
		if (readOnly) {
			if (CollectionUtil.isNotEmpty(functions)) {
				for (Function f : functions) {
					if (Boolean.TRUE.equals(f.getReadOnly())) {
						result.add(f);
					}
				}
				return result;
			}
		} else {
			result = functions;
		}
		return result;
	}

	@CheckPoint(128)
	public List<Function> listAll() {
		return findAll();
	}

	@Override
	@Cacheable(value = {"treeAllFunctionCache"}, key = "'key'")
	public Tree<Function, String> TreeAllFunction() {
		return new Tree<Function, String>(this.listAll());
	}

	/**
	 * Orders by sortNo ascending and treats a null sortNo as 0; the result is the difference of
	 * the two ints.
	 */
	private Comparator<Function> getSortor() {

		return new Comparator<Function>() {
			@Override
			public int compare(Function o1, Function o2) {
				int numO1 = o1.getSortNo() == null ? 0 : o1.getSortNo().intValue();
				int numO2 = o2.getSortNo() == null ? 0 : o2.getSortNo().intValue();
				return numO1 - numO2;
			}
		};
	}
}
