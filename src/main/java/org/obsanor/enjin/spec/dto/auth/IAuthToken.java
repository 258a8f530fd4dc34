package org.obsanor.enjin.spec.dto.auth;

/**
 * Authenticates a request. RequestWrapperSerializer merges the token's serialized fields into the
 * params.
 */
public interface IAuthToken {
}
