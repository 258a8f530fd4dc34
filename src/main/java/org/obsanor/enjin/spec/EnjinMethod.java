package org.obsanor.enjin.spec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes the API call behind an interface method. Kept at run time, so AnnotationUtils can read
 * it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EnjinMethod {
    
    /**
     * The JSON-RPC method name, such as User.login.
     */
    String method();
    
    /**
     * A read-only client rejects the method.
     */
    boolean isWriteOnly() default false;
    
    boolean isAuthRequired() default false;
    
    /**
     * Only read when isAuthRequired is true.
     */
    AuthenticationType[] allowedAuthTypes() default {};
}
