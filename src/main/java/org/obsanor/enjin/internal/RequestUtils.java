/*
 * Checks that a response answers a given request by comparing their ids, and throws
 * EnjinProtocolException when the ids differ.
 */
package org.obsanor.enjin.internal;

import org.obsanor.enjin.EnjinProtocolException;

public class RequestUtils {
    
    private RequestUtils() {
    }
    
    public static void verifyResponse(RequestWrapper<?> request, ResponseWrapper<?> response) {
        if (request.getId() != response.getId())
            throw new EnjinProtocolException("The ID of the response did not match the id of the request.");
    }
}
