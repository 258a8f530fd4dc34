package org.obsanor.enjin;

/**
 * Base of the exceptions that this library throws itself.
 */
public class EnjinException extends RuntimeException {
    
    public EnjinException(String message) {
        super(message);
    }
    
    public EnjinException(String message, Throwable cause) {
        super(message, cause);
    }
}
