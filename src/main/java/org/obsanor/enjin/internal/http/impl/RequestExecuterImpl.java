/*
 * Sends a RequestWrapper through an IHttpAccess to the domain's fixed API path, parses the JSON
 * reply with Gson into a ResponseWrapper and checks that the reply's id matches the request's id.
 * getRequestResult builds on executeRequest: it throws when the reply is an error and otherwise
 * returns the unwrapped result.
 */
package org.obsanor.enjin.internal.http.impl;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import org.obsanor.enjin.EnjinException;
import org.obsanor.enjin.internal.RequestUtils;
import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.internal.ResponseWrapper;
import org.obsanor.enjin.internal.gson.GsonFactory;
import org.obsanor.enjin.internal.http.IHttpAccess;
import org.obsanor.enjin.internal.http.IRequestExecuter;

public class RequestExecuterImpl implements IRequestExecuter {
    
    public static final String API_PATH = "/api/v1/api.php";
    
    private IHttpAccess httpAccess;
    private Gson gson;
    
    private String domain;
    
    public RequestExecuterImpl(IHttpAccess httpAcces, String domain) {
        httpAccess = httpAcces;
        // The domain is simply joined with the path: a domain d becomes d + "/api/v1/api.php". A
        // trailing slash on d therefore produces a double slash.
        this.domain = domain + API_PATH;
        
        gson = GsonFactory.create();
    }
    
    @Override
    public <R, T> R getRequestResult(RequestWrapper<T> request, Type responseType) {
        ResponseWrapper<R> result = executeRequest(request, responseType);
        if (result.isInErrorState()) {
            result.getError().throwAsException();
        }
        
        return result.getResponse();
    }
    
    @Override
    public <R, T> ResponseWrapper<R> executeRequest(RequestWrapper<T> request, Type responseType) {
        try {
            String jsonResult = httpAccess.getString(domain, request);
            // responseType must be a complete ResponseWrapper type, such as one from a TypeToken,
            // so that Gson knows R. The cast to ResponseWrapper<R> is not checked.
            ResponseWrapper<R> response = gson.fromJson(jsonResult, responseType);
            
            RequestUtils.verifyResponse(request, response);
            return response;
            
        } catch (IOException e) {
            // Only I/O failures are wrapped here. JSON parse errors and id mismatches propagate as
            // their own runtime exceptions.
            throw new EnjinException("Failed to finish API call", e);
        }
    }
    
    public void setHttpAccess(IHttpAccess httpAccess) {
        this.httpAccess = httpAccess;
    }
}
