package com.melnelor.dcc.security.api.authorization;

import com.melnelor.bdf.base.common.tree.TreeItem;

/**
 * A function of an app, placed in the menu tree by its guid and its parent's guid.
 */
public interface Function extends TreeItem<String> {

    public Boolean getReadOnly();

    public Integer getInternalType();

    public String getName();

    /**
     * Guid of the parent function; the tree is built from these links.
     */
    public String getParentGuid();

    public void setParentGuid(String parentGuid);

    public String getAppGuid();

    public void setAppGuid(String appGuid);

    /**
     * Integer, so a function may have no sort number, unlike an app's int.
     */
    public Integer getSortNo();

    public void setSortNo(Integer sortNo);

    public String getUrl();

    public void setUrl(String url);

    public Integer getMutexType();
}
