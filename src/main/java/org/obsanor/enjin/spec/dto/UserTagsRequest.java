/*
 * Holds the site_id and user_id params of UserAdmin.getUserTags as strings, copied from the
 * Builder when build runs, so the object can't change afterwards.
 */
package org.obsanor.enjin.spec.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The params of UserAdmin.getUserTags.
 */
public class UserTagsRequest {
    
    /**
     * Serialized as a JSON string under site_id, even though IUserAdmin takes the site id as an
     * int.
     */
    @SerializedName("site_id")
    private final String siteId;
    @SerializedName("user_id")
    private final String userId;
    
    private UserTagsRequest(Builder builder) {
        siteId = builder.siteId;
        userId = builder.userId;
    }
    
    public static class Builder {
        
        private String siteId;
        private String userId;
        
        public Builder setSiteId(String siteId) {
            this.siteId = siteId;
            return this;
        }
        
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
        
        /**
         * Unset fields stay null. By default Gson leaves null fields out of the JSON, unless the
         * Gson in use is set to serialize nulls.
         */
        public UserTagsRequest build() {
            return new UserTagsRequest(this);
        }
    }
}
