/*
 * Gson fills hasIdentity from the JSON key of the same name and userId from user_id. A missing key
 * leaves the field false or null.
 */
package org.obsanor.enjin.spec.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The result of User.checkSession, read by Gson.
 */
public class CheckSessionResult {
    
    private boolean hasIdentity;
    @SerializedName("user_id")
    private String userId;
    
    public boolean getHasIdentity() {
        return hasIdentity;
    }
    
    public String getUserId() {
        return userId;
    }
}
