package org.obsanor.enjin.internal;

import org.obsanor.enjin.EnjinException;

/**
 * The code and message of an error response, read by Gson.
 */
public class EnjinError {
    
    private int code;
    private String message;
    
    public int getCode() {
        return code;
    }
    
    /**
     * Always throws, so callers can treat an error response as a failed call.
     */
    public void throwAsException() {
        throw new EnjinException(String.format("Error %d: %s", code, message));
    }
}
