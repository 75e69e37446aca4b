/*
 * Repository contract for FunctionEntity rows keyed by Integer, returning Function or FunctionDTO
 * views. It covers paging, lookups by URL, app GUID or GUID sets, keyword search, counts,
 * modification, deletion by one or many GUIDs, and a tree of all functions.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.bdf.base.common.tree.Tree;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.authorization.impl.jpa.FunctionEntity;
import com.melnelor.dcc.security.api.authorization.Function;
import com.melnelor.dcc.security.api.authorization.FunctionDTO;

import java.util.Collection;
import java.util.List;

import org.springframework.data.domain.Page;

public interface FunctionDmn extends GenericDmn<FunctionEntity, Integer> {
    public Page<FunctionDTO> pageAll(Integer pageNo, Integer pageSize);

    public String prepare();

    public int countByNameAndGuidNot(String name, String guid);

    public Function getByUrl(String url);

    public List<Function> getByAppGuid(String appGuid);

    /**
     * Batch form of getByAppGuid, taking a list of app GUIDs in one call.
     */
    public List<Function> getByAppGuidIn(List<String> appGuids);

    public List<Function> getFunctionWithoutApp();
    
    public int countByAppGuid(String appGuid);
    
    public Function modify(FunctionEntity functionEntity);

    public void delete(List<String> guids);
    
    public void delete(String guid);
    
    public List<Function> getByGuidInAndAppGuid(List<String> guids, String appGuid);
    
    public List<Function> search(String keyword);

    /**
     * Looks up functions whose url starts with any of the prefixes.
     */
    public List<Function> getByPrefixes(Collection<String> prefixes);

    /**
     * Overload of getByAppGuid that adds a readOnly flag.
     */
    public List<Function> getByAppGuid(String appGuid, boolean readOnly);

    /**
     * Returns a Tree whose nodes carry Function values with String keys, unlike the flat lists
     * above.
     */
    Tree<Function, String> TreeAllFunction();
}
