/*
 * Writes a RequestWrapper as the JSON-RPC envelope plus a params object. It then copies each field
 * of the auth token into that params object, so the authentication data travels with the method
 * arguments.
 */
package org.obsanor.enjin.internal.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import org.obsanor.enjin.internal.EnjinWrapper;
import org.obsanor.enjin.internal.RequestWrapper;

public class RequestWrapperSerializer implements JsonSerializer<RequestWrapper<?>> {
    
    @Override
    public JsonElement serialize(RequestWrapper<?> src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing as EnjinWrapper emits only the envelope fields (id, jsonrpc, method) and
        // does not call this serializer again.
        JsonObject request = (JsonObject) context.serialize(src, EnjinWrapper.class);
        request.add("params", context.serialize(src.getParams()));
        
        if (src.getAuthToken() != null) {
            // The cast requires params to serialize to a JSON object. A primitive, an array or
            // null params would throw ClassCastException when a token is present.
            JsonObject params = (JsonObject) request.get("params");
            JsonObject authObject = (JsonObject) context.serialize(src.getAuthToken());
            
            // A token field whose name matches a params field replaces that value.
            for (Map.Entry<String, JsonElement> entry : authObject.entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        }
        
        return request;
    }
    
}
