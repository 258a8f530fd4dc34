/*
 * Sends a request to the API and decodes the reply into the given type. It returns either the
 * whole wrapper or the result taken out of it.
 */
package org.obsanor.enjin.internal.http;

import java.lang.reflect.Type;

import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.internal.ResponseWrapper;

public interface IRequestExecuter {
    
    <R, T> R getRequestResult(RequestWrapper<T> request, Type responseType);
    
    <R, T> ResponseWrapper<R> executeRequest(RequestWrapper<T> request, Type responseType);
    
}
