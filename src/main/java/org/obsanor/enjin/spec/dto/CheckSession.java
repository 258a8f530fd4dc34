/*
 * Holds the single session_id param of User.checkSession. It is set through the nested Builder so
 * the field can stay final; build passes on whatever was set, so an unset id gives a null field.
 */
package org.obsanor.enjin.spec.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The params of User.checkSession.
 */
public class CheckSession {
    
    @SerializedName("session_id")
    private final String sessionId;
    
    private CheckSession(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public static class Builder {
        
        private String sessionId;
        
        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
        
        public CheckSession build() {
            return new CheckSession(sessionId);
        }
    }
}
