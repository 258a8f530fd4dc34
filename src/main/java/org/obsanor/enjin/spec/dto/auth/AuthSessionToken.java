/*
 * Carries one session id, serialized as session_id, as the token for calls made under a user's
 * session. The Builder takes the id and build copies it into the final field. Nothing checks the
 * id, so an unset one stays null.
 */
package org.obsanor.enjin.spec.dto.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Authenticates a request by the session id of a logged-in user.
 */
public class AuthSessionToken implements IAuthToken {
    
    @SerializedName("session_id")
    private final String sessionId;
    
    private AuthSessionToken(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public static class Builder {
        
        private String sessionId;
        
        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
        
        public AuthSessionToken build() {
            return new AuthSessionToken(sessionId);
        }
    }
}
