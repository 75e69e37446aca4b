/*
 * Spring component that serves access control entries, each tying a subject guid to a resource
 * guid with resource, permission and subject types. It holds no logic of its own: every lookup and
 * delete is passed straight to AceRepo. getRepository hands that same repository to the inherited
 * generic base class, so the inherited operations work on the same data.
 */
package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.authorization.api.AceDmn;
import com.melnelor.dasc.authorization.impl.jpa.AceEntity;
import com.melnelor.dasc.authorization.impl.jpa.AceRepo;
import com.melnelor.dcc.security.api.authorization.Ace;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AceDmnImpl extends GenericDmnImpl<AceEntity, Integer> implements AceDmn{

	@Autowired
	AceRepo aceRepo;
	@Override
	public String getEntityName() {
		return "访问控制条目";
	}

	public GuidCrudRepository<AceEntity, Integer> getRepository() {
		return aceRepo;
	}

	@Override
	public List<Ace> getBySubjectGuids(List<String> subjectGuids) {
		// Returns every entry whose subject guid is any one of the given guids.
		return aceRepo.findBySubjectGuidIn(subjectGuids);
	}

	@Override
	public List<Ace> getBySubjectGuidsAndResourceType(List<String> subjectGuids, int resourceType) {
		// Narrows the multi-subject lookup to a single resource type.
		return aceRepo.findBySubjectGuidInAndResourceType(subjectGuids, resourceType);
	}

	@Override
	public List<Ace> getBySubjectGuidsAndResourceGuid(List<String> roleGuids, String resourceGuid) {
		// The role guids are passed in as the list of subject guids to match, together with one
		// resource guid.
		return aceRepo.findBySubjectGuidInAndResourceGuid(roleGuids, resourceGuid);
	}

	@Override
	public Ace getBySubjectGuidAndResourceGuid(String subjectGuid, String resourceGuid, int permissionType) {
		 // Returns a single entry, and the permission type is a third filter alongside the two
		 // guids.
		 return aceRepo.findBySubjectGuidAndResourceGuidAndPermissionType(subjectGuid, resourceGuid, permissionType);
	}

	@Override
	public void deleteBySubjectGuidAndResourceType(String roleGuid, int resourceType, String appGuid) {
		// The app guid is passed to the repository as a third criterion, next to the subject and
		// resource type.
		aceRepo.deleteBySubjectGuidAndResourceType(roleGuid, resourceType,appGuid);
	}

	@Override
	public void deleteByResourceGuidAndResourceType(String resourceGuid, int resourceType, int subjectType,String manageRealmGuid) {
		// All four criteria, including subject type and manage realm guid, are forwarded to the
		// repository delete.
		aceRepo.deleteByResourceGuidAndResourceType(resourceGuid, resourceType, subjectType,manageRealmGuid);
	}

	@Override
	public void deleteBySubjectGuid(String subjectGuid) {
		aceRepo.deleteBySubjectGuid(subjectGuid);
		
	}

	@Override
	public Collection<String> getSubjectGuidsByResourceGuid(String functionGuid) {
		return aceRepo.getSubjectGuidsByResourceGuid(functionGuid);
	}

	@Override
	public long deleteByResourceGuid(String resourceGuid) {
		// Returns the count reported by the repository delete.
		return aceRepo.deleteByResourceGuid(resourceGuid);
	}

	@Override
	public List<Ace> listByResourceGuidAndSubjectType(String resourceGuid, int subjectType) {
		return aceRepo.findByResourceGuidAndSubjectType(resourceGuid, subjectType);
	}

	

}
