package com.melnelor.dcc.security.api.account;

/**
 * Named in the signatures of services implemented elsewhere in the server.
 */
public interface Org {
}
