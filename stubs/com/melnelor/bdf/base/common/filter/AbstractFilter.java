/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.base.common.filter;

public abstract class AbstractFilter<T> implements Filter<T> {
}
