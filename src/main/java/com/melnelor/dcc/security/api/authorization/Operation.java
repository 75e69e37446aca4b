package com.melnelor.dcc.security.api.authorization;

/**
 * An operation that can be granted on a type of resource.
 */
public interface Operation {
}
