package com.melnelor.dcc.security.api;

/**
 * Named in the signatures of services implemented elsewhere in the server.
 */
public class TreeNodeDTO {
}
