/*
 * Builds RequestExecuterImpl over a lambda instead of HTTP. The lambda formats a fixed JSON-RPC
 * reply with the id of the request it receives, so each test controls both the reply body and
 * whether its id matches the request.
 */
package org.obsanor.enjin.internal.http.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.junit.Test;
import org.obsanor.enjin.EnjinException;
import org.obsanor.enjin.EnjinProtocolException;
import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.internal.ResponseWrapper;
import org.obsanor.enjin.spec.dto.Credentials;
import org.obsanor.enjin.spec.impl.EnjinApiImpl;
import org.obsanor.enjin.spec.impl.UserImpl;

/**
 * Responses as the site's text gives them, through an IHttpAccess that answers that text.
 */
public class RequestExecuterImplTest {
    
    /**
     * Gson needs a TypeToken to keep the generic type ResponseWrapper<Object>, which a plain class
     * literal would lose to erasure.
     */
    private static final Type RESPONSE_TYPE = new TypeToken<ResponseWrapper<Object>>() {}.getType();
    private static final String METHOD_NOT_FOUND = "{\"id\":%d,\"error\":{\"code\":-32601,\"message\":\"Method not found\"}}";
    
    /**
     * The answer's %d becomes the id of the request that was sent, plus idOffset.
     */
    private static RequestExecuterImpl answering(String answer, int idOffset) {
        // The lambda casts postData to RequestWrapper, so these tests work only while the executer
        // hands the wrapper itself to the IHttpAccess.
        return new RequestExecuterImpl((url, postData) -> String.format(answer, ((RequestWrapper<?>) postData).getId() + idOffset),
                "http://localhost");
    }
    
    @Test
    public void responseToAnotherRequestIsRejected() {
        RequestWrapper<Object> request = new RequestWrapper<>("User.checkSession", new Object());
        // An offset of 1 makes the reply's id one higher than the request's, for example request 5
        // answered with id 6. executeRequest is expected to reject this.
        assertThrows(EnjinProtocolException.class, () -> answering("{\"id\":%d,\"result\":{}}", 1).executeRequest(request, RESPONSE_TYPE));
    }
    
    @Test
    public void errorResponsesThrowWithTheirCodeAndMessage() {
        RequestWrapper<Object> request = new RequestWrapper<>("Site.unknown", new Object());
        // getRequestResult is expected to turn the error object into an exception whose message
        // reads "Error code: message".
        EnjinException e = assertThrows(EnjinException.class, () -> answering(METHOD_NOT_FOUND, 0).getRequestResult(request, RESPONSE_TYPE));
        assertEquals("Error -32601: Method not found", e.getMessage());
        
        // Only the invalid-credentials code makes login empty; any other error throws.
        UserImpl user = new UserImpl(new EnjinApiImpl("http://localhost", true, null), answering(METHOD_NOT_FOUND, 0));
        e = assertThrows(EnjinException.class, () -> user.login(new Credentials.Builder().build()));
        assertEquals("Error -32601: Method not found", e.getMessage());
    }
}
