/*
 * Holds the EnjinError of a failed response. The deserializer in GsonFactory builds it from the
 * error object.
 */
package org.obsanor.enjin.internal;

public class ResponseError extends EnjinWrapper {
    
    private EnjinError error;
    
    public ResponseError() {}
    
    public ResponseError(EnjinError error) {
        this.error = error;
    }
    
    public EnjinError getError() {
        return error;
    }
    
}
