package org.obsanor.enjin;

/**
 * A method needs write access that the client does not have.
 */
public class EnjinAccessException extends EnjinException {
    
    public EnjinAccessException(String message) {
        super(message);
    }
}
