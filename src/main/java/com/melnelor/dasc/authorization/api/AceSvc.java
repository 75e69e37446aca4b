package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.TreeNodeDTO;
import com.melnelor.dcc.security.api.account.Org;
import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.dcc.security.api.account.SimpleUserDTO;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.api.authorization.Ace;
import com.melnelor.dcc.security.api.authorization.Function;
import com.melnelor.dcc.security.api.authorization.FunctionDTO;
import com.melnelor.dcc.security.api.authorization.Realm;
import com.melnelor.dcc.security.api.authorization.Resource;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.List;
import java.util.Set;

import org.springframework.data.domain.Page;

/**
 * Service-level view of access-control entries: granting, revoking and resolving what a user, role
 * or org may reach.
 */
public interface AceSvc {

    /**
     * Shared empty value that implementations can reference instead of repeating the literal.
     */
    static final String EMPTY_STRING = "";

    /**
     * Fixed guid for the built-in role of authenticated users; stored data refers to it by this
     * value, so it must not change.
     */
    static final String AUTHENTICATIED_USERS_ROLE_GUID = "C1752055-CA52-48D3-B858-9639BDE13B20";
    /**
     * Display name paired with the guid above; the guid identifies the role, the name is only
     * shown.
     */
    static final String AUTHENTICATIED_USERS_ROLE_NAME ="已认证用户";

    /**
     * Label for permissions granted directly to a user rather than inherited through a role or
     * org.
     */
    static final String AUTH_SRC_USER_SELF ="直接权限";
    
    public Set<String> getUrlPermissionsOfUserByLoginName(String loginName);

    /**
     * Add an entry to Ace
     *
     * @param subjectType
     * @param subjectGuid
     *            SHOULD be a managed object.
     * @param resourceGuid
     * @param permission
     * @param resourceType
     * @return
     */
    public Ace add(int subjectType, String subjectGuid, String resourceGuid, int resourceType, String permission);
    /**
     * Overload with the same name but a different argument order and types from the add above;
     * check which one a call binds to.
     */
    public Ace add(String objectType, int objectIndex, String anchorIndex, String permission, int type);
    /**
     * Two authorize overloads differ in whether the resource types or the anchors are passed as a
     * list, so the argument shapes are not interchangeable.
     */
    public List<Ace> authorize(CurrentAction currentAction, String objectType, String objectIndex, int objectId, String resourceType, int anchorType, List<String> anchors);
    public List<Ace> authorize(CurrentAction currentAction, String objectType, int objectId, List<String> resourceType, int anchorType, String anchors);

    /**
     * Remove
     * @param loginName
     * @param resourceGuid
     */
    public Ace delete(String loginName, String resourceGuid);


    /**
     * get authorizations by (login)user id and resource guid.
     *
     * @param userGuid
     * @param resourceGuid
     * @return
     */
    public List<Ace> getByUserGuidAndResourceGuid(String userGuid, String resourceGuid);

    /**
     *  get authorizations by role id and resource type.
     *
     * @param roleGuid
     * @param resourceType
     * @return
     */
    public List<Ace> getByRoleGuidAndResourceType(String roleGuid, int resourceType);

    /**
     * get authorizations by user name and resource type.
     * @param loginName
     * @param resourceType
     * @return
     */
    public List<Ace> getByUserNameAndResourceType(String loginName, int resourceType);

    public List<Ace> getByLoginName(String loginName);

    public Set<Function> getPermissionsByLoginName(String loginName);

    public List<Realm> getRealmsByLoginName(String loginName);

    /**
     * The first four lookups below have one overload without and one with a trailing Boolean
     * filter.
     */
    public Set<Resource> getResourcesOfUser(User user,
                                            int resourceType, List<Integer> resourceTypes, String keyword,
                                            int resourceGroupCode, boolean includeDescendants,String OrganCode);

    /**
     * Returns a raw Set, so callers must cast the elements themselves.
     */
    public Set getResourcesOfUserByGuid(String userGuid,
                                        int resourceType, List<Integer> resourceTypes, String keyword,
                                        int resourceGroupCode, boolean includeDescendants,String OrganGuid);

    public Set<Resource> getResourcesOfUserByLoginName(String loginName, int resourceType, List<Integer> resourceTypes, String keyword, int resourceGroupCode, boolean includeDescendants,String OrganGuid);

    /**
     * Role counterpart of the user lookups; it takes the same filter arguments.
     */
    public Set getResourcesOfRole(String roleGuid, int resourceType, List<Integer> resourceTypes, String keyword, int resourceGroupCode, boolean includeDescendants,String OrganGuid);

    public List getOperationsOfUserResource(String userGuid, String resourceGuid);


    /**
     * Raw List result; the overload below takes the resource type as a String and adds a flag for
     * node info.
     */
    public List listAuthzBySubjectGuid(String subjectGuid, String resourceGuid, int subjectType);

    /**
     * 根据用户id获取授权机构
     * @param userGuid 用户guid
     * @return 授权机构列表
     */
    public List<Org> getOrgsByRealm(String userGuid);

    /**
     * 根据userGuid获取授权机构
     * @param userGuid 用户id
     * @return 授权机构列表
     */
    public List<OrgDTO> getOrgsOfRealmOfUserByGuid(String userGuid);

    /**
     * 根据userGuid和appid,获取授权功能其授权信息
     * @param userGuid 用户guid
     * @param appGuid 应用guid
     * @return  包含授权信息的功能列表
     */
    public List<FunctionDTO> getFunctionsOfUserByGuid(String userGuid, String appGuid);
    public List<FunctionDTO> getFunctionsOfUserByGuid(String userGuid, String appGuid, Boolean isNode);
    public List<User> listUsersOfRealmByGuid(String realmGuid);
    /**
     * Paging arguments come before the realm guid, in the order page number, then page size.
     */
    public Page<User> pageUsersOfRealmByGuid(int pageNo, int pageSize, String realmGuid);
    public void deleteBySubject(String guid);
    public List<TreeNodeDTO> getSubjectByAuth(String authGuid, String resourceGuid);	
	
    /**
     * 根据应用获得有访问权限的用户
     * @param appGuid 应用guid
     */
    public List<SimpleUserDTO> getAuthorizedAppUser(String appGuid);

    /**
     * Same query as the overload above, plus a Boolean filter as the last argument.
     */
    public Set<Resource> getResourcesOfUserByLoginName(String loginName, int resourceType, List<Integer> resourceTypes,
                                                       String toQueryBDFFuncCodesWithChildKeywords,
                                                       int resourceGroupCode, boolean includeDescendants, String bdfOrgCode, Boolean enabledIsNull);

    public Set getResourcesOfUserByGuid(String guid, int resourceType, List<Integer> resourceTypes,
                                        String toQueryBDFFuncCodesWithChildKeywords,
                                        int resourceGroupCode, boolean includeDescendants, String bdfOrgCode, Boolean enabledIsNull);

    public List listAuthzBySubjectGuid(String subjectGuid, String resourceType, int authzSubjectType, Boolean generateNodesInfo);

    /**
     * The last argument here is named isNodeIsNull, while the overloads above name it
     * enabledIsNull.
     */
    public Set<Resource> getResourcesOfUser(User user, int resourceType, List<Integer> resourceTypes,
                                            String toQueryBDFFuncCodesWithChildKeywords,
                                            int resourceGroupCode, boolean includeDescendants, String bdfOrgCode, Boolean isNodeIsNull);

    public Set getResourcesOfRole(String guid, int resourceType, List<Integer> resourceTypes,
                                  String toQueryBDFFuncCodesWithChildKeywords,
                                  int resourceGroupCode, boolean includeDescendants, String bdfOrgCode, Boolean isNodeIsNull);

    /**
     * Raw Set result; the element type is not fixed by this signature.
     */
    public Set getUserResources(String loginName);
    
    /**
     * 考虑继承的，某个资源，直接和间接（通过角色，组织等）分配了哪些用户，以及这些用户被授予的操作，进而显示这些用户对该资源的所有权限
     * @param resourceGuid
     * @param resourceType
     * @param pageNum
     * @param pageSize
     * @return
     */
	public List<AuthzDTO> listAuthzByResource(String resourceGuid, String resourceType, int pageNum, int pageSize);
}
