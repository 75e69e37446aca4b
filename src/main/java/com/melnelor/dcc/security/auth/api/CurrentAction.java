package com.melnelor.dcc.security.auth.api;

/**
 * The action being carried out; its result carries the change text that a service writes.
 */
public class CurrentAction {

    /**
     * Null until a service writes it; a refused add leaves it null.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
