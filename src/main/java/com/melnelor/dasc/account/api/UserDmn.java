package com.melnelor.dasc.account.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dcc.security.api.account.User;

/**
 * Domain access for users, keyed by an Integer id.
 */
public interface UserDmn extends GenericDmn<UserEntity, Integer> {

    /**
     * Throws BusinessException when no user has the login name.
     */
    public User loadUserByLoginName(String loginName);
}
