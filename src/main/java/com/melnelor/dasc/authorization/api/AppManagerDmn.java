/*
 * Repository contract for AppManagerEntity rows that pair users with apps. It resolves app GUIDs
 * or App views for a user, lists or pages the users of an app, and adds or deletes links either in
 * bulk for one app or singly.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.authorization.impl.jpa.AppManagerEntity;
import com.melnelor.dcc.security.api.account.User;

import java.util.List;

import org.springframework.data.domain.Page;

public interface AppManagerDmn extends GenericDmn<AppManagerEntity, Integer> {

    public List<String> getAppGuidByUserGuid(String userGuid);

    public List<User> getAppManagers(String appGuid);

    /**
     * Paged by boxed pageNo and pageSize, filtered by searchKey and limited to one app.
     */
    public Page<User> getAppManagerPrepare(Integer pageNo, Integer pageSize, String searchKey, String appGuid);

    public void add(String appGuid, List<String> userGuids);

    public void delete(String appGuid, List<String> userGuids);

    /**
     * A userSubjectGuid that names no user gets no apps.
     */
    public List<App> getAppByUserGuid(String userGuid, String userSubjectGuid);

    /**
     * Same lookup as getAppByUserGuid, but keyed by login name.
     */
    public List<App> getAppByUserLoginName(String loginName, String userSubjectGuid);

    public void add(AppManager appManager);

    public void deleteByUserGuid(String userGuid);
}
