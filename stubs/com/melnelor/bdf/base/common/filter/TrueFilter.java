/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.base.common.filter;

/**
 * Accepts everything.
 */
public class TrueFilter<T> extends AbstractFilter<T> {

	public static final TrueFilter TRUE = new TrueFilter();

	@Override
	public boolean accept(T t) {
		return true;
	}
}
