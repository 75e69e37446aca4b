package com.melnelor.dasc.util;

import com.melnelor.dasc.SortModifier;

import java.util.List;

/**
 * Moves an entity one place up or down in its scope by swapping sort values with its neighbour;
 * at the edge nothing changes.
 */
public class SortUtil {

	public static <T> void up(String identity, SortModifier<T> modifier) {
		move(identity, modifier, -1);
	}

	public static <T> void down(String identity, SortModifier<T> modifier) {
		move(identity, modifier, 1);
	}

	private static <T> void move(String identity, SortModifier<T> modifier, int step) {
		List<T> entities = modifier.getEntityInScope(identity);
		for (int i = 0; i < entities.size(); i++) {
			if (modifier.equal(entities.get(i), identity)) {
				// At the first or last place the neighbour index is out of range, so nothing is
				// swapped.
				if (i + step >= 0 && i + step < entities.size()) {
					T entity = entities.get(i);
					T neighbour = entities.get(i + step);
					Integer sortValue = modifier.getSortValue(entity);
					// Swaps the values, e.g. sort values 3 and 5 become 5 and 3.
					modifier.setSortValue(entity, modifier.getSortValue(neighbour));
					modifier.setSortValue(neighbour, sortValue);
					modifier.save(entity);
					modifier.save(neighbour);
				}
				// Only the first match is handled; an identity not in scope changes nothing.
				return;
			}
		}
	}
}
