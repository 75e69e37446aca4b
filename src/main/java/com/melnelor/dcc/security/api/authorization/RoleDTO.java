package com.melnelor.dcc.security.api.authorization;

/**
 * Named in the signatures of services implemented elsewhere in the server.
 */
public class RoleDTO {
}
