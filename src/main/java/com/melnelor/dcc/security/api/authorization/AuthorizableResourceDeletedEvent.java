package com.melnelor.dcc.security.api.authorization;

import org.springframework.context.ApplicationEvent;

/**
 * An authorizable resource was deleted; the source is its guid.
 */
public class AuthorizableResourceDeletedEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public AuthorizableResourceDeletedEvent(String resourceGuid) {
        // The guid is the source; listeners cast getSource to String.
        super(resourceGuid);
    }
}
