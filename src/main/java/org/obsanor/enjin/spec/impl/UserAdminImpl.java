/*
 * Implements the admin query for a user's tags on a site. It reads the method's annotation from
 * IUserAdmin, builds params from the site id as a string and the user's id, lets EnjinApiImpl
 * attach the user's session token and decodes the reply as a collection of tags.
 */
package org.obsanor.enjin.spec.impl;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import org.obsanor.enjin.internal.AnnotationUtils;
import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.internal.ResponseWrapper;
import org.obsanor.enjin.internal.http.IRequestExecuter;
import org.obsanor.enjin.spec.EnjinMethod;
import org.obsanor.enjin.spec.IUserAdmin;
import org.obsanor.enjin.spec.dto.Tag;
import org.obsanor.enjin.spec.dto.User;
import org.obsanor.enjin.spec.dto.UserTagsRequest;

public class UserAdminImpl implements IUserAdmin {
    
    /**
     * The anonymous TypeToken keeps the generic argument, so Gson decodes the result as
     * Collection<Tag>.
     */
    private static final Type USER_TAGS_RESPONSE_TYPE = new TypeToken<ResponseWrapper<Collection<Tag>>>() {}.getType();
    
    private EnjinApiImpl enjinApiImpl;
    private IRequestExecuter requestExecuter;
    
    public UserAdminImpl(EnjinApiImpl enjinApiImpl, IRequestExecuter requestExecuter) {
        this.enjinApiImpl = enjinApiImpl;
        this.requestExecuter = requestExecuter;
    }
    
    @Override
    public Collection<Tag> getUserTags(int siteId, User user) {
        // Checked first because the user provides both the user id in params and the session
        // token.
        Objects.requireNonNull(user);
        EnjinMethod method = AnnotationUtils.getMethod(IUserAdmin.class, "getUserTags", int.class, User.class);
        UserTagsRequest params = new UserTagsRequest.Builder() //
                .setSiteId(Integer.toString(siteId))//
                .setUserId(user.getUserId())//
                .build();
        
        RequestWrapper<UserTagsRequest> request = enjinApiImpl.createRequest(method, Optional.of(user), params);
        ResponseWrapper<Collection<Tag>> response = requestExecuter.executeRequest(request, USER_TAGS_RESPONSE_TYPE);
        // Unlike getRequestResult, an error reply is not rethrown from its EnjinError. getResponse
        // throws IllegalStateException when no result was decoded.
        return response.getResponse();
    }
}
