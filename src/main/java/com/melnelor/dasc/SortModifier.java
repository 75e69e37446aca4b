package com.melnelor.dasc;

import java.util.List;

/**
 * What SortUtil needs to move an entity among the entities of its scope.
 */
public interface SortModifier<T> {

    /**
     * The entities that share a sort order with the identified one, ordered by their sort value.
     */
    public List<T> getEntityInScope(String identity);

    /**
     * True when the entity is the one the identity names; SortUtil moves only the first match.
     */
    public boolean equal(T entity, String identity);

    public Integer getSortValue(T entity);

    public void setSortValue(T entity, Integer sortValue);

    /**
     * SortUtil saves both swapped entities through this, the moved one first.
     */
    public T save(T entity);
}
