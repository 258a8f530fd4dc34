package org.obsanor.enjin.internal;

public class ResponseError extends EnjinWrapper {
    
    private EnjinError error;
    
    /**
     * This no-arg constructor lets Gson create the object when it parses an error response.
     */
    public ResponseError() {}
    
    public ResponseError(EnjinError error) {
        this.error = error;
    }
    
    public EnjinError getError() {
        return error;
    }
    
}
