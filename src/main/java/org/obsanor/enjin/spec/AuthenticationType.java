/*
 * The ways a call can authenticate, named in EnjinMethod.allowedAuthTypes.
 */
package org.obsanor.enjin.spec;

public enum AuthenticationType {
    API_KEY, SESSION
}
