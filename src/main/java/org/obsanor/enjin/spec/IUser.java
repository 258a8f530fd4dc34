package org.obsanor.enjin.spec;

import java.util.Optional;

import org.obsanor.enjin.spec.dto.Credentials;
import org.obsanor.enjin.spec.dto.User;

public interface IUser {
    
    /**
     * Wrong credentials give an empty result; any other error throws.
     */
    @EnjinMethod(method = "User.login")
    Optional<User> login(Credentials credentials);
    
    /**
     * A session without an identity, or a null or empty id, gives an empty result.
     */
    @EnjinMethod(method = "User.checkSession")
    Optional<User> checkSession(String sessionId);
}
