package org.obsanor.enjin.spec.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One tag of a user on a site, read by Gson.
 */
public class Tag {
    
    @SerializedName("tag_id")
    private String tagId;
    @SerializedName("tagname")
    private String tagName;
    
    public String getTagId() {
        return tagId;
    }
    
    public String getTagName() {
        return tagName;
    }
}
