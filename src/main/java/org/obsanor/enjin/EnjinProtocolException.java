package org.obsanor.enjin;

/**
 * The response does not belong to the request that was sent.
 */
public class EnjinProtocolException extends EnjinException {
    
    public EnjinProtocolException(String message) {
        super(message);
    }
}
