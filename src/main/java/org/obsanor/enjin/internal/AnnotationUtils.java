/*
 * Reads the EnjinMethod annotation from a public method, found by reflection from its name and
 * parameter types, and reports every failure as an EnjinException.
 */
package org.obsanor.enjin.internal;

import java.util.Arrays;

import org.obsanor.enjin.EnjinException;
import org.obsanor.enjin.spec.EnjinMethod;

public class AnnotationUtils {
    
    public static EnjinMethod getMethod(Class<?> clazz, String method, Class<?>... parameters) {
        try {
            EnjinMethod enjinMethod = clazz.getMethod(method, parameters)//
                    .getAnnotation(EnjinMethod.class);
            // A method that exists but has no EnjinMethod annotation fails here, so callers never
            // receive null.
            if (enjinMethod == null)
                throw new EnjinException("Missing Method metadata");
            
            return enjinMethod;
        } catch (NoSuchMethodException | SecurityException e) {
            // The message names the class, the method and the parameter types, so you can see
            // which lookup failed.
            throw new EnjinException(String.format("Failed to retrieve Method value for %s#%s(%s)", clazz.getName(), method,
                    Arrays.toString(parameters)), e);
        }
    }
}
