/*
 * Service contract for authorization setup: saving realms and operations as DTOs, adding and
 * modifying functions, listing organizations of a realm and function children, and deleting realms
 * and apps by GUID. saveRealm and deleteRealmByGuid each have one overload with a CurrentAction
 * for the caller and one without, while both app deletions always take one.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.dcc.security.api.authorization.Function;
import com.melnelor.dcc.security.api.authorization.FunctionDTO;
import com.melnelor.dcc.security.api.authorization.OperationDTO;
import com.melnelor.dcc.security.api.authorization.RealmDTO;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.List;

public interface AuthroizationService {

    public RealmDTO saveRealm(RealmDTO realm, CurrentAction currentOrg);
    public RealmDTO saveRealm(RealmDTO realm);
    public OperationDTO saveOperation(OperationDTO operation);

    public Function addFunction(Function function);

    public Function modifyFunction(Function function);

    public String prepareFunction(String type, String parentGuid, String keyword);

    public List<OrgDTO> getOrgsByRealm(String realmGuid, int orgType);

    public List<OrgDTO> getOrgsByRealmPrepare(String parentGuid, int type);

    /**
     * enabledIsNull is a boxed Boolean, so callers may pass null as well as true or false.
     */
    public List<FunctionDTO> getFunctionChildren(String prefix, int treeType, Boolean enabledIsNull, String orgGuid);

    public void deleteRealmByGuid(List<String> guids, CurrentAction currentOrg);

    public void deleteRealmByGuid(String guid);

    void deleteAppByGuid(String guid, CurrentAction currentOrg);

    void deleteAppByGuids(List<String> guids, CurrentAction currentOrg);
}
