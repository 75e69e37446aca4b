package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.authorization.Function;

import java.util.List;

public interface FunctionSvc {
    /**
     * Children under a prefix; enabled is a primitive here, unlike the Boolean enabledIsNull in
     * the service API.
     */
    public List<Function> getChildren(String prefix, int treeType, boolean enabled, String orgGuid);
}
