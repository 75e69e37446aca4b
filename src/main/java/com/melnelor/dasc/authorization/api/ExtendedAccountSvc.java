package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.account.User;

import java.util.List;

/**
 * 扩展功能涉及到多个角色匹配
 */
public interface ExtendedAccountSvc  {
    /**
     * 查询符合条件的用户列表
     * @param guid roleGuid
     * @param organType
     * @param names
     * @param statuses
     * @return
     */
	public List<User> getUsersOfRoleOfOrgFilterByName(String guid, List<String> organType, List<String> names, List<Integer> statuses);
	
    /**
     * 查询符合条件的用户列表
     * @param guid roleGuid
     * @param organType
     * @param guids
     * @param statuses
     * @return
     */
	public List<User> getUsersOfRoleOfOrgFilterByGuid(String guid, List<String> organType, List<String> guids, List<Integer> statuses);
}
