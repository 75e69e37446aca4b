package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.base.common.helper.BeanHelper;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.authorization.api.App;
import com.melnelor.dasc.authorization.api.AppDTO;
import com.melnelor.dasc.authorization.api.AppDmn;
import com.melnelor.dasc.authorization.impl.jpa.AppEntity;
import com.melnelor.dasc.authorization.impl.jpa.AppRepo;
import com.melnelor.dasc.fieldValidate.api.FieldValidateDefinitionDmn;
import com.melnelor.dasc.util.BeanUtil;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

/**
 * Domain service for applications.
 * 
 */
@Component
public class AppDmnImpl extends GenericDmnImpl<AppEntity, Integer>
		implements AppDmn {

	/** The application repo. */
	@Autowired
	AppRepo appRepo;

	@Autowired
	FieldValidateDefinitionDmn fieldValidateDefinitionDmn;

	/**
	 * Applications are listed by ascending sortNo.
	 */
	Sort defaultSort = new Sort(new Sort.Order(Sort.Direction.ASC, "sortNo"));

	private static final String DICTIONARY_APP = "7";

	@Override
	public String getEntityName() {
		return "应用";
	}

	public GuidCrudRepository<AppEntity, Integer> getRepository() {
		return appRepo;
	}

	/**
	 * Creates the application and records the change details on the action.
	 * 
	 * @param app
	 *            the app
	 * @return the application
	 */
	@Override
	public App add(App app, CurrentAction currentAction) {
		checkAppAdd(app);
		// Non-entity input is copied into a new AppEntity so that save below receives an entity.
		app = app instanceof AppEntity ? app
				: BeanHelper.copyProperties(app, AppEntity.class);

		// Validation runs before the change text is built, so a rejected app leaves the action
		// result unset.
		fieldValidateDefinitionDmn.validate(app, getEntityName());

		// DICTIONARY_APP selects which field dictionary BeanUtil uses to describe the changes.
		String changes = BeanUtil.toChangeString(app, DICTIONARY_APP);
		currentAction.setResult("[" + app.getName() + "],详细信息[" + changes + "]");
		return save((AppEntity) app);
	}

	/**
	 * Rejects a new application whose name is already used.
	 * 
	 * @param app
	 *            the app
	 */
	private void checkAppAdd(App app) {
		int nameCount = appRepo.countByName(app.getName());
		if (nameCount > 0) {
			throw new BusinessException("不能创建新的应用[name={0}],因为已经存在同名的App。",
					app.getName());
		}
	}

	/**
	 * Rejects a rename to a name used by another application.
	 * 
	 * @param app
	 *            the app
	 */
	private void checkAppModify(App app) {
		int nameCount = appRepo.countByNameAndGuidNot(app.getName(),
				app.getGuid());
		if (nameCount > 0) {
			throw new BusinessException("不能更新新的应用名为[name={0}],因为存在同名的App。",
					app.getName());
		}
	}

	/**
	 * Updates the application and records the change details on the action.
	 * 
	 * @param app
	 *            the app
	 * @return the application
	 */
	@Override
	public App modify(App app, CurrentAction currentAction) {

		// The snapshot must be taken before the entity is loaded and overwritten, or the change
		// log would compare the new values with themselves.
		AppDTO appBeforeChange = BeanHelper.copyProperties(
				getByGuid(app.getGuid()), AppDTO.class);

		// Excludes the app's own guid so that keeping the current name is not treated as a clash.
		checkAppModify(app);
		AppEntity appEntity = loadByGuid(app.getGuid());
		// Only these four fields are copied onto the stored entity; any other field on the input
		// is ignored by the update.
		BeanHelper.copyProperties(app, appEntity, "name", "realmGuid",
				"remark", "sortNo");

		fieldValidateDefinitionDmn.validate(appEntity, getEntityName());

		// Compares the snapshot with the input object rather than the saved entity, so the log can
		// list fields that the copy above did not apply.
		String changes = BeanUtil.toChangeString(appBeforeChange, app,
				DICTIONARY_APP);
		currentAction.setResult("[" + appBeforeChange.getName() + "]详细信息[" + changes + "]");

		return save(appEntity);
	}

	@Override
	public List<App> findAll() {
		return appRepo.findAll(defaultSort);
	}

}
