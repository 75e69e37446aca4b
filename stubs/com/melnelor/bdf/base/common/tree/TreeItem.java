/*
 * Replacement, in stubs/, for the framework's tree item type: written from this module's calls.
 */
package com.melnelor.bdf.base.common.tree;

/**
 * An item that a Tree places by its own key and its parent's key.
 */
public interface TreeItem<K> {

	K getKey();

	K getParentKey();
}
