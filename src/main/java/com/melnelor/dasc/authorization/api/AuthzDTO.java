package com.melnelor.dasc.authorization.api;

/**
 * Named in the signature of AceSvc, which is implemented elsewhere in the server.
 */
public class AuthzDTO {
}
