/*
 * Writes Credentials as a flat JSON object with email and password properties, the params that
 * User.login sends. Gson calls serialize once this serializer is registered for Credentials.
 */
package org.obsanor.enjin.internal.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.obsanor.enjin.spec.dto.Credentials;

public class CredentialsSerializer implements JsonSerializer<Credentials> {
    
    @Override
    public JsonElement serialize(Credentials src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject params = new JsonObject();
        // addProperty stores a null email or password as JSON null.
        params.addProperty("email", src.getEmail());
        params.addProperty("password", src.getPassword());
        
        return params;
    }
    
}
