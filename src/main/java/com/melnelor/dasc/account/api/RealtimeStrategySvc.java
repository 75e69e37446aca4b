package com.melnelor.dasc.account.api;

/**
 * Settings for what follows at once from changes to accounts.
 */
public interface RealtimeStrategySvc {

    /**
     * Whether a user's relations are deleted when the user leaves.
     */
    public boolean getDeleteRelationsWhenUserDimission();
}
