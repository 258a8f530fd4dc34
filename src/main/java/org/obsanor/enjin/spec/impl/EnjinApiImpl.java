/*
 * Entry point of the client for one domain. It builds a single request executer, shares it between
 * the user and user-admin sections and creates their requests. A section passes a method's
 * annotation to createRequest, which enforces the read-only flag and chooses an auth token before
 * the request is sent.
 */
package org.obsanor.enjin.spec.impl;

import java.util.Arrays;
import java.util.Optional;

import org.obsanor.enjin.EnjinAccessException;
import org.obsanor.enjin.EnjinAuthenticationException;
import org.obsanor.enjin.IEnjinApi;
import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.internal.http.IRequestExecuter;
import org.obsanor.enjin.internal.http.impl.HttpAccessImpl;
import org.obsanor.enjin.internal.http.impl.RequestExecuterImpl;
import org.obsanor.enjin.spec.AuthenticationType;
import org.obsanor.enjin.spec.EnjinMethod;
import org.obsanor.enjin.spec.IUser;
import org.obsanor.enjin.spec.IUserAdmin;
import org.obsanor.enjin.spec.dto.User;
import org.obsanor.enjin.spec.dto.auth.AuthSessionToken;
import org.obsanor.enjin.spec.dto.auth.IAuthToken;

public class EnjinApiImpl implements IEnjinApi {
    
    private final String domain;
    private final boolean readOnly;
    private final String apiKey;
    
    private IUser userSection;
    private IUserAdmin userAdminSection;
    
    public EnjinApiImpl(String domain, boolean readOnly, String apiKey) {
        this.domain = domain;
        this.readOnly = readOnly;
        this.apiKey = apiKey;
        
        // Both sections share one HttpAccessImpl and one RequestExecuterImpl. Each section keeps a
        // reference back to this object so it can call createRequest.
        IRequestExecuter requestExecuter = new RequestExecuterImpl(new HttpAccessImpl(), domain);
        userSection = new UserImpl(this, requestExecuter);
        userAdminSection = new UserAdminImpl(this, requestExecuter);
    }
    
    public <T> RequestWrapper<T> createRequest(EnjinMethod method, Optional<User> user, T params) {
        // On a read-only client, write methods are rejected locally, before any network call.
        if (method.isWriteOnly() && readOnly) {
            throw new EnjinAccessException(String.format("Method %s requires write access.", method.method()));
        }
        
        // The token is null when the method needs no authentication.
        return new RequestWrapper<T>(method.method(), params, getAuthToken(method, user));
    }
    
    private IAuthToken getAuthToken(EnjinMethod method, Optional<User> user) {
        if (!method.isAuthRequired()) {
            return null;
        }
        
        // This check comes first, so any non-null API key that the method accepts fails here, even
        // when a session user would also qualify.
        if (apiKey != null && canAuthenticateAs(AuthenticationType.API_KEY, method.allowedAuthTypes())) {
            throw new EnjinAuthenticationException("API Key authentication is not yet supported.");
        }
        
        if (user.isPresent() && canAuthenticateAs(AuthenticationType.SESSION, method.allowedAuthTypes())) {
            // Session authentication sends the user's session id. The user is ignored when the
            // method does not allow SESSION.
            return new AuthSessionToken.Builder().setSessionId(user.get().getSessionId()).build();
        }
        
        // Reached when authentication is required but neither an accepted API key nor a session
        // user is available. The message lists the allowed types.
        throw new EnjinAuthenticationException(String //
                .format("Method %s requires authentication. No information for the allowed authentication methods (%s).",
                        method.method(), Arrays.toString(method.allowedAuthTypes())));
    }
    
    /**
     * A linear scan using equals. An empty array never matches.
     */
    private boolean canAuthenticateAs(AuthenticationType type, AuthenticationType[] allowedTypes) {
        for (AuthenticationType allowedType : allowedTypes) {
            if (allowedType.equals(type)) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public IUser getUserSection() {
        return userSection;
    }
    
    @Override
    public IUserAdmin getUserAdminSection() {
        return userAdminSection;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EnjinApiImpl [domain=");
        builder.append(domain);
        builder.append("]");
        return builder.toString();
    }
}
