/*
 * The UserAdmin section of the API. The annotation marks getUserTags as requiring authentication
 * and lists both session and API key as allowed.
 */
package org.obsanor.enjin.spec;

import java.util.Collection;

import org.obsanor.enjin.spec.dto.Tag;
import org.obsanor.enjin.spec.dto.User;

public interface IUserAdmin {
    
    /**
     * The user's session authenticates the call.
     */
    @EnjinMethod(method = "UserAdmin.getUserTags", isAuthRequired = true, allowedAuthTypes = {
            AuthenticationType.SESSION, AuthenticationType.API_KEY })
    Collection<Tag> getUserTags(int siteId, User user);
}
