/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.base.common.tree;

import com.melnelor.bdf.base.common.filter.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a tree built from a flat list. The root has no data and holds the items whose parent
 * key is null or not in the list.
 */
public class Tree<T extends TreeItem<K>, K> {

	private T data;

	private final List<Tree<T, K>> children = new ArrayList<Tree<T, K>>();

	public Tree(List<T> items) {
		Map<K, Tree<T, K>> nodes = new HashMap<K, Tree<T, K>>();
		for (T item : items) {
			nodes.put(item.getKey(), new Tree<T, K>(item));
		}
		for (T item : items) {
			Tree<T, K> parent = item.getParentKey() == null ? null : nodes.get(item.getParentKey());
			(parent == null ? this : parent).children.add(nodes.get(item.getKey()));
		}
	}

	private Tree(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	/**
	 * The node of that key anywhere below this one, or null.
	 */
	public Tree<T, K> get(K key) {
		for (Tree<T, K> child : children) {
			Tree<T, K> found = key.equals(child.data.getKey()) ? child : child.get(key);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The data of the nodes below that the filter accepts, down to level levels (-1: every level),
	 * after this node's own data when containSelf.
	 */
	public List<T> filterToDatas(Filter<Tree<T, K>> filter, int level, boolean containSelf) {
		List<T> datas = new ArrayList<T>();
		if (containSelf && data != null && filter.accept(this)) {
			datas.add(data);
		}
		if (level != 0) {
			for (Tree<T, K> child : children) {
				datas.addAll(child.filterToDatas(filter, level < 0 ? level : level - 1, true));
			}
		}
		return datas;
	}
}
