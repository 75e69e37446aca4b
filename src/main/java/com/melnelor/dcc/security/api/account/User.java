package com.melnelor.dcc.security.api.account;

/**
 * A user account.
 */
public interface User {

    /**
     * The string guid that records like UserShortcutEntity store to refer to a user.
     */
    public String getGuid();
}
