package com.melnelor.dcc.security.api.account;

import org.springframework.context.ApplicationEvent;

/**
 * A user left; the source is that User.
 */
public class UserLeftEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public UserLeftEvent(User user) {
        // The user is the source; listeners cast getSource back to User.
        super(user);
    }
}
