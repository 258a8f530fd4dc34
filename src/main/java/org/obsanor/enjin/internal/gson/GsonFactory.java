/*
 * Builds the Gson instance used both to write requests and to read responses, with custom adapters
 * for credentials, Optional fields, request wrappers and response errors. HttpAccessImpl and
 * RequestExecuterImpl each call create and keep their own instance.
 */
package org.obsanor.enjin.internal.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.Optional;

import org.obsanor.enjin.internal.EnjinError;
import org.obsanor.enjin.internal.RequestWrapper;
import org.obsanor.enjin.internal.ResponseError;
import org.obsanor.enjin.spec.dto.Credentials;

public class GsonFactory {
    
    private GsonFactory() {
    }
    
    public static Gson create() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Credentials.class, new CredentialsSerializer());
        builder.registerTypeAdapter(Optional.class, new OptionalDeserializer());
        // HttpAccessImpl serializes with toJson(Object), which looks up the runtime class
        // RequestWrapper. That lookup matches this registration on the raw type.
        builder.registerTypeAdapter(RequestWrapper.class, new RequestWrapperSerializer());
        // A response's error object holds the code and message themselves.
        builder.registerTypeAdapter(ResponseError.class, (JsonDeserializer<ResponseError>) (json, type, context) -> //
                new ResponseError(context.deserialize(json, EnjinError.class)));
        
        return builder.create();
    }
}
