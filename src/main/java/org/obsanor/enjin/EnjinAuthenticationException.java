package org.obsanor.enjin;

/**
 * No authentication that the method allows could be supplied.
 */
public class EnjinAuthenticationException extends EnjinException {
    
    public EnjinAuthenticationException(String message) {
        super(message);
    }
}
