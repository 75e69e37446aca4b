/*
 * Service contract for roles and their members. Queries resolve users, user GUIDs, sub-roles and
 * organizations of roles by GUID or name, optionally narrowed by organization GUIDs or ids and org
 * types, and membership checks test a user against a role by GUID or name. Mutations add or remove
 * members and roles; create, modify, copy and delete roles; manage station-role users; and reorder
 * members. Several mutations come as a pair, one overload taking a CurrentAction for the calling
 * context and one without.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.dasc.account.impl.jpa.RoleMemberEntity;
import com.melnelor.dcc.security.api.account.Org;
import com.melnelor.dcc.security.api.account.OrgUserDTO;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.api.authorization.Role;
import com.melnelor.dcc.security.api.authorization.RoleDTO;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.Collection;
import java.util.List;

import org.springframework.data.domain.Page;

/**
 * 角色管理相关.
 *
 */
public interface RoleSvc {

    /**
     * The raw Collection parameter leaves the element type unchecked at compile time; the overload
     * below adds sub-role inclusion and a role-type filter.
     */
    public List<User> getUsersOfRole(Collection roleGuids);

    /**
     * Takes the same parameters as the User-returning overload that follows, but returns only
     * GUIDs.
     */
    public List<String> getUserGuidsOfRole(Collection roleGuids, boolean containSubRoleOfRole, List<Integer> roleTypes);

    public List<User> getUsersOfRole(Collection roleGuids, boolean containSubRoleOfRole, List<Integer> roleTypes);

    /**
     * Returns a raw List; the generic overload below returns List<Role> and accepts a typed
     * Collection<T>.
     */
    public List getRolesOfRole(Collection roleGuids);

    public <T> List<Role> getRolesOfRole(Collection<T> roleGuids, boolean containSubRoleOfRole, List<Integer> roleTypes);

    /**
     * Here orgIds is a Collection<Integer>, whereas the same-named parameter of the ByName and
     * ByGuid lookups below is a Collection<String>.
     */
    public List<String> getMemberGuidsOfRoleByType(Integer memberType, Collection<String> roleGuids, Collection<Integer> orgIds);

    /**
     * Raw-List counterpart of getMemberGuidsOfRoleByType, with identical parameters.
     */
    public List getMembersOfRoleByType(Integer memberType, Collection<String> roleGuids, Collection<Integer> orgIds);

    /**
     * This and the next four lookups share one parameter list after the role key: org ids as
     * Strings, a boolean, and org types.
     */
    public List<User> getUsersOfRoleByName(String roleName, Collection<String> orgIds, boolean b, List<Integer> orgTypes);

    public List<String> getUserGuidsOfRoleByName(String roleName, Collection<String> orgIds, boolean b, List<Integer> orgTypes);

    public List<Role> getRolesOfRoleByGuid(String roleGuid, Collection<String> orgIds, boolean b, List<Integer> orgTypes);

    public List<Role> getRolesOfRoleByName(String roleName, Collection<String> orgIds, boolean b, List<Integer> orgTypes);

    public List<User> getUsersOfRoleByGuid(String roleGuid, Collection<String> orgIds, boolean b, List<Integer> orgTypes);

    /**
     * 查询一个用户是否属于该角色
     *
     * @param roleGuid
     * @param userGuid
     * @return
     */
    public boolean isUserInRoleByGuid(String roleGuid, String userGuid);
    /**
     * Both isUserInRoleByGuid and isUserInRoleByName accept either a key string or a User object.
     */
    public boolean isUserInRoleByGuid(String roleGuid, User user);
    /**
     * The name-based check is keyed by role name and login name rather than by GUIDs.
     */
    public boolean isUserInRoleByName(String roleName, String loginName);
    public boolean isUserInRoleByName(String roleName, User user);

    /**
     * Adds a Collection<Integer> ids filter on top of the role-name and org-GUID parameters.
     */
    public List<User> getUsersOfRoleByNameAndOrgByIds(String roleNameString, Collection<String> orgGuids, boolean b, Collection<Integer> ids, List<Integer> orgTypes);

    /**
     * Takes a second role name, memberRoleName, in addition to the role name and org GUIDs.
     */
    List<User> getUsersOfRoleByNameAndMemberRoleByName(String roleName, Collection<String> orgGuids, boolean bool, String memberRoleName,List<Integer> orgTypes);

    /**
     * The four Org lookups are keyed by role GUIDs, by role GUIDs plus a member id, by realmName
     * with org GUIDs and one org id, and by several role names.
     */
    public List<Org> getOrgsOfRoleByGuids(Collection<String> roleGuids, boolean b, List<Integer> orgTypes);

    public List<Org> getOrgsOfRoleByGuidsAndUserId(Collection<String> roleGuids, boolean b, Integer memberId, List<Integer> orgTypes);

    public List<Org> getOrgsOfRoleByNameAndOrgById(String realmName, Collection<String> orgGuids, Integer orgId, boolean b);

    public List<Org> getOrgsOfRoleByName(List<String> roleNames, boolean b, List<Integer> orgTypes);

    /**
     * Entity-level overload that takes and returns a RoleMemberEntity from the account JPA package
     * rather than GUIDs.
     */
    public RoleMemberEntity addMembersToRole(RoleMemberEntity member);
    /**
     * add an entity to MemberOfRealmOfUser
     *
     * @param roleGuid
     * @param memberType
     * @param memberGuids
     */
    public void addMembersToRole(String roleGuid, Integer memberType, Collection<String> memberGuids);

    /**
     * add authorizable realms to a user
     *
     * @param roleGuids
     * @param memberType
     * @param memberGuid
     */
    public void addRolesToMember(Collection<String> roleGuids, Integer memberType, String memberGuid);

    /**
     * roleTypes is a Collection<String> here and in the six-argument getRolesOfMemberById below,
     * while the roleTypes filters of the other methods are List<Integer>.
     */
    public List<Role> getRolesOfOrgByIds(Collection<Integer> orgIds, Collection<String> roleTypes, boolean b);

    /**
     * memberId is declared as Object, so any key type compiles; the next overload takes an Integer
     * memberId and a keyword.
     */
    public List<Role> getRoleOfMemberById(Integer memberType, Object memberId, boolean b, List<Integer> roleTypes);

    public List<Role> getRolesOfMemberById(Integer memberType, Integer memberId, String keyword, List<Integer> roleTypes);

    /**
     * This overload starts with orgId and then memberType, while the two above start with
     * memberType. Because both leading arguments are Integer, swapping them still compiles, so
     * check argument order at call sites.
     */
    public List<Role> getRolesOfMemberById(Integer orgId, Integer memberType, Collection<String> orgGuids, Collection<String> roleTypes, boolean b, List<Integer> includeOrgTypes);

    /**
     * Paged query with boxed pageNo and pageSize, an int type code, org types and the current
     * organ GUID.
     */
    public Page getRoleChildPrepare(Integer pageNo, Integer pageSize, String parentGuid, String keyword, int type, List<Integer> orgTypes,String currentOrganGuid);
    
    /**
     * Deletes a single role; the batch form below takes a List of GUIDs with the same caller
     * context.
     */
    public void deleteRoleByGuid(String guid, CurrentAction currentOrg);

    /**
     * 批量删除场室
     * @param guids  roleGuid 列表
     */
    public void deleteRolesByGuids(List<String> guids, CurrentAction currentAction);

    /**
     * addRole comes both with and without a CurrentAction, while modifyRole exists only with one.
     */
    public RoleDTO addRole(RoleDTO role, CurrentAction currentOrg);

    public RoleDTO addRole(RoleDTO role);

    public Role modifyRole(Role role, CurrentAction currentOrg);
    public Page<Role> prepareBelongings(Integer pageNo, Integer pageSize, String keyword, String roleGuid, String orgGuid, List<Integer> orgTypes);
    public Page<OrgUserDTO> getRoleStationPrepare(Integer pageNo, Integer pageSize, String keyword, String roleGuid, String roleOrgGuid);

    /**
     * 添加用户到场室
     * @param roleGuid 场室roleGuid
     * @param userGuids userGuid 列表
     */
    public void addUserToStationRole(String roleGuid, List<String> userGuids);

    /**
     * 从场室删除用户
     * @param roleGuid 场室roleGuid
     * @param userGuids userGuid 列表
     */
    public void deleteUserFromStationRole(String roleGuid, List<String> userGuids);

    /**
     * Takes five unnamed booleans, b through b4, in positional order, plus an org GUID; the
     * overload below names three of its flags and takes integer org ids instead.
     */
    public Role duplicate(String roleGuid, boolean b, boolean b1, boolean b2, boolean b3, boolean b4,String orgGuid);
    public Role duplicate(String roleGuid, List<Integer> orgIds,
                          boolean includeChildren, boolean copyPermissionsRole, boolean copyPremissionsSubjects);

    // sort
    void changeRoleMemberSortUp(String roleGuid, String memberRoleGuid);

    /**
     * Counterpart of changeRoleMemberSortUp for the same pair of role and member GUIDs.
     */
    void changeRoleMemberSortDown(String roleGuid, String memberRoleGuid);

    /**
     * 当操作人具有该角色对应的管理员角色时候有权。
     * @param roleGuid
     * @param memberGuids
     * @param currentAction
     */
    public void deleteMembersFromRole(String roleGuid, Collection<String> memberGuids, CurrentAction currentAction);

    /**
     * Removes roles from one member; the three-argument overload below adds the caller context.
     */
    public void deleteRolesFromMember(Collection<String> roleGuids, String memberGuid);

    /**
     * 添加成员到角色，成员（角色，用户等）在 memberGuids 对应用户在角色 roleGuid 对应的管理角色中
     * @param roleGuid
     * @param memberType
     * @param memberGuids
     * @param currentAction
     */
    public void addMembersToRole(String roleGuid, Integer memberType, Collection<String> memberGuids, CurrentAction currentAction);

    /**
     * Caller-context variants of addRolesToMember and deleteRolesFromMember, matching the
     * context-free forms above.
     */
    public void addRolesToMember(Collection<String> roleGuids, Integer memberType, String memberGuid, CurrentAction currentAction);

    public void deleteRolesFromMember(Collection<String> roleGuids, String memberGuid, CurrentAction currentAction);

    /**
     * containSubRoleOfRole and boolaean are both plain booleans separated by other arguments, so
     * they must be passed in declared order; userTypes and orgTypes are both List<Integer>.
     */
    public List<User> getUsersOfRolesFilterByOrgIds(Collection<String> roleGuids, boolean containSubRoleOfRole, List<Integer> userTypes,Collection<Integer> orgIds, boolean boolaean, List<Integer> orgTypes);
    
    /**
     * Same as the deleteMembersFromRole above but without the caller's context.
     */
    public void deleteMembersFromRole(String roleGuid, Collection<String> memberGuid);

}
