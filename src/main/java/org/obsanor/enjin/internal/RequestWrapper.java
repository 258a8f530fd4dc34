/*
 * A request with typed params and an optional auth token on top of the envelope.
 * RequestWrapperSerializer merges the token's fields into params when the request is written.
 */
package org.obsanor.enjin.internal;

import org.obsanor.enjin.spec.dto.auth.IAuthToken;

public class RequestWrapper<T> extends EnjinWrapper {
    
    private final T params;
    private IAuthToken authToken;
    
    public RequestWrapper(String method, T params, IAuthToken token) {
        super(method);
        this.params = params;
        authToken = token;
    }
    
    public RequestWrapper(String method, T params) {
        // With no token, the request is sent without authentication fields.
        this(method, params, null);
    }
    
    public T getParams() {
        return params;
    }
    
    public IAuthToken getAuthToken() {
        return authToken;
    }
}
