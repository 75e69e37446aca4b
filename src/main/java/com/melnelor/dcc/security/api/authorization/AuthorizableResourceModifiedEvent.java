package com.melnelor.dcc.security.api.authorization;

import org.springframework.context.ApplicationEvent;

/**
 * An authorizable resource was modified; the source is its guid.
 */
public class AuthorizableResourceModifiedEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public AuthorizableResourceModifiedEvent(String resourceGuid) {
        // The guid is the source, read back by casting getSource to String.
        super(resourceGuid);
    }
}
