package org.obsanor.enjin.internal;

import java.util.Optional;

public class ResponseWrapper<T> extends EnjinWrapper {
    
    /**
     * A null result becomes Optional.empty(). Gson leaves the field itself null when a response
     * has no result, which getResponse treats as empty, so it throws instead of returning null.
     */
    private Optional<T> result;
    private ResponseError error;
    
    ResponseWrapper() {}
    
    public ResponseWrapper(T result, ResponseError err) {
        this.result = Optional.ofNullable(result);
        error = err;
    }
    
    /**
     * A non-null error marks failure, even if a result is also present.
     */
    public boolean isInErrorState() {
        return error != null;
    }
    
    public EnjinError getError() {
        if (error == null) {
            throw new IllegalStateException("Response is not in error state.");
        }
        
        return error.getError();
    }
    
    public T getResponse() {
        return Optional.ofNullable(result).flatMap(r -> r).orElseThrow(() -> new IllegalStateException("Response is in error state."));
    }
}
