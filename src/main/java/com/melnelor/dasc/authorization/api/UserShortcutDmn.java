/*
 * Repository contract for UserShortcutEntity rows keyed by Integer that also extends SortModifier
 * for the same entity. It lists a user's shortcuts with or without a Spring Data Sort, moves one
 * up or down by GUID, modifies one, and finds one by user and function GUIDs.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.SortModifier;
import com.melnelor.dasc.authorization.impl.jpa.UserShortcutEntity;

import java.util.List;

import org.springframework.data.domain.Sort;

public interface UserShortcutDmn extends GenericDmn<UserShortcutEntity, Integer>,SortModifier<UserShortcutEntity> {
    public List<UserShortcut> findByUserGuid(String userGuid);
    public List<UserShortcut> findByUserGuid(String userGuid, Sort sort);
    public void changeShorcutSortUp(String guid);
    public void changeShorcutSortDown(String guid);

    public void modifyuserShortcut(UserShortcut userShortcut);
    public UserShortcut findByUserGuidAndFunctionGuid(String userGuid, String functionGuid);

    public UserShortcut modifyuserShortcutParpare(String guid);

}
