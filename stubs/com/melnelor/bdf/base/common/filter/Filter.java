/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.base.common.filter;

public interface Filter<T> {

	boolean accept(T t);
}
