/*
 * Implements login and session checks. login sends the credentials with no user and maps the
 * invalid-credentials error code to an empty result. checkSession asks the server whether a
 * session id still has an identity and, if it does, builds a User from it. Both methods read their
 * EnjinMethod annotation from IUser and send through the shared executer.
 */
package org.obsanor.enjin.spec.impl;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Optional;

import org.obsanor.enjin.internal.AnnotationUtils;
import org.obsanor.enjin.internal.EnjinError;
import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.internal.ResponseWrapper;
import org.obsanor.enjin.internal.http.IRequestExecuter;
import org.obsanor.enjin.spec.EnjinMethod;
import org.obsanor.enjin.spec.IUser;
import org.obsanor.enjin.spec.dto.CheckSession;
import org.obsanor.enjin.spec.dto.CheckSessionResult;
import org.obsanor.enjin.spec.dto.Credentials;
import org.obsanor.enjin.spec.dto.User;

public class UserImpl implements IUser {
    
    private static final Type USER_RESPONSE_TYPE = new TypeToken<ResponseWrapper<User>>() {}.getType();
    private static final Type CHECK_SESSION_RESPONSE_TYPE = new TypeToken<ResponseWrapper<CheckSessionResult>>() {}.getType();
    /**
     * login treats this error code as a failed login and returns empty instead of throwing.
     */
    private static int ERROR_INVALID_CREDENTIALS = -32000;
    
    private EnjinApiImpl enjinApiImpl;
    private IRequestExecuter requestExecuter;
    
    public UserImpl(EnjinApiImpl enjinApiImpl, IRequestExecuter requestExecuter) {
        this.enjinApiImpl = enjinApiImpl;
        this.requestExecuter = requestExecuter;
    }
    
    @Override
    public Optional<User> login(Credentials credentials) {
        EnjinMethod method = AnnotationUtils.getMethod(IUser.class, "login", Credentials.class);
        
        // No user is passed, so the request carries a session token only if the method does not
        // require authentication.
        RequestWrapper<Credentials> request = enjinApiImpl.createRequest(method, Optional.empty(), credentials);
        ResponseWrapper<User> result = requestExecuter.executeRequest(request, USER_RESPONSE_TYPE);
        
        if (result.isInErrorState()) {
            EnjinError error = result.getError();
            if (error.getCode() == ERROR_INVALID_CREDENTIALS) {
                return Optional.empty();
            }
            // Every other error code is raised as its own exception through the error object.
            error.throwAsException();
        }
        
        return Optional.of(result.getResponse());
    }
    
    @Override
    public Optional<User> checkSession(String sessionId) {
        // A null or empty id returns empty without any network call.
        if (sessionId == null || sessionId.isEmpty()) {
            return Optional.empty();
        }
        
        EnjinMethod method = AnnotationUtils.getMethod(IUser.class, "checkSession", String.class);
        
        CheckSession session = new CheckSession.Builder().setSessionId(sessionId).build();
        
        RequestWrapper<CheckSession> request = enjinApiImpl.createRequest(method, Optional.empty(), session);
        ResponseWrapper<CheckSessionResult> response = requestExecuter.executeRequest(request, CHECK_SESSION_RESPONSE_TYPE);
        // If the reply decodes with no result, as an error reply can, getResponse throws
        // IllegalStateException instead of returning empty.
        CheckSessionResult result = response.getResponse();
        
        if (result.getHasIdentity() == false) {
            return Optional.empty();
        }
        
        // The returned User keeps the checked session id, so later calls that require
        // authentication can send it as the session token.
        return Optional.of(new User(sessionId, result));
    }
    
}
