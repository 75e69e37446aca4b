/*
 * Carries a function's guid and properties as a plain bean. Its getters match every getter of
 * Function, but it implements neither Function nor TreeItem, so it cannot stand in where those
 * types are required.
 */
package com.melnelor.dcc.security.api.authorization;

/**
 * A function's guid and properties, as a plain bean.
 */
public class FunctionDTO {

    private String guid;
    /**
     * All numeric and flag fields here are boxed, so an unset value reads as null rather than 0 or
     * false.
     */
    private Integer internalType;
    private String name;
    private String parentGuid;
    private String appGuid;
    /**
     * A Boolean that may be null; unboxing it without a check throws NullPointerException.
     */
    private Boolean readOnly;
    private Integer mutexType;
    /**
     * Boxed, unlike App's int sort number, so a function with no sort number carries null.
     */
    private Integer sortNo;
    private String url;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Integer getInternalType() {
        return internalType;
    }

    public void setInternalType(Integer internalType) {
        this.internalType = internalType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentGuid() {
        return parentGuid;
    }

    public void setParentGuid(String parentGuid) {
        this.parentGuid = parentGuid;
    }

    public String getAppGuid() {
        return appGuid;
    }

    public void setAppGuid(String appGuid) {
        this.appGuid = appGuid;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Integer getMutexType() {
        return mutexType;
    }

    public void setMutexType(Integer mutexType) {
        this.mutexType = mutexType;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
