/*
 * Reads an Optional<X> field by decoding the JSON as X and wrapping the result, so a value that
 * decodes to null becomes Optional.empty().
 */
package org.obsanor.enjin.internal.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public class OptionalDeserializer implements JsonDeserializer<Optional<?>> {
    
    @Override
    public Optional<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Needs a parameterized Optional type. A raw Optional field makes this cast throw
        // ClassCastException.
        Type genericType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
        Object value = context.deserialize(json, genericType);
        
        return Optional.ofNullable(value);
    }
    
}
