package org.obsanor.enjin.spec.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A logged-in user. Gson reads it as the result of User.login; checkSession builds it from a
 * checked session.
 */
public class User {
    
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("user_id")
    private String userId;
    
    private User() {}
    
    public User(String sessionId, CheckSessionResult result) {
        this.sessionId = sessionId;
        userId = result.getUserId();
    }
    
    public String getSessionId() {
        return sessionId;
    }
    
    public String getUserId() {
        return userId;
    }
}
