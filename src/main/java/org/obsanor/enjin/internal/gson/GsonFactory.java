package org.obsanor.enjin.internal.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Optional;

import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.spec.dto.Credentials;

public class GsonFactory {
    
    private GsonFactory() {
    }
    
    /**
     * HttpAccessImpl uses this for request bodies and RequestExecuterImpl for responses, so both
     * use the same adapters.
     */
    public static Gson create() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Credentials.class, new CredentialsSerializer());
        builder.registerTypeAdapter(Optional.class, new OptionalDeserializer());
        builder.registerTypeAdapter(RequestWrapper.class, new RequestWrapperSerializer());
        
        return builder.create();
    }
}
