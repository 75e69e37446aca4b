package com.melnelor.dasc.account.impl.jpa;

/**
 * Named in the signature of RoleSvc, which is implemented elsewhere in the server.
 */
public class RoleMemberEntity {
}
