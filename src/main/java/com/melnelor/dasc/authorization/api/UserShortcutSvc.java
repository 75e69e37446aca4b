/*
 * Service contract for user shortcuts. It adds shortcuts for the caller's function GUIDs, deletes
 * them by GUID, pages candidate functions for the caller, lists a user's shortcuts or their
 * functions, and saves a single shortcut with an isAdd flag.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.authorization.Function;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.List;

import org.springframework.data.domain.Page;

public interface UserShortcutSvc {
    public List<UserShortcut> adduserShortcut(CurrentAction currentAction, List<String> functionGuids);
    public void deleteuserShortcut(List<String> guids);
    public Page<Function> addPrepare(CurrentAction currentAction, Integer pageNo, Integer pageSize);

    public List<Function> hasuserShortcutfun(String userGuid);
    public List<UserShortcut> hasuserShortcut(String userGuid);
    public List<Function> getSecondMenu();

    public List<Function> getuserShortcutRes(String guid, boolean isFunctionGuid);

    public UserShortcut saveuserShortcut(UserShortcut userShortcut, String userGuid, boolean isAdd);
}
