/*
 * Repository contract for AppEntity rows keyed by Integer. Add and modify take the App plus a
 * CurrentAction for the caller, and findAll returns App views.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.authorization.impl.jpa.AppEntity;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.List;

public interface AppDmn extends GenericDmn<AppEntity, Integer> {
    public App add(App app, CurrentAction currentAction);
    public App modify(App app, CurrentAction currentAction);
    public List<App> findAll();
}
