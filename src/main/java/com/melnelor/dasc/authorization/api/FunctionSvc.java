package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.authorization.Function;

import java.util.List;

public interface FunctionSvc {
    /**
     * Functions under a parent, down to childrenLevel levels (0 for all), optionally with the
     * parent itself, limited to an app when appGuid is given.
     */
    public List<Function> getChildren(String parentGuid, int childrenLevel, boolean containSelf, String appGuid);
}
