/*
 * Posts an object as a JSON body to a URL and returns the response text.
 */
package org.obsanor.enjin.internal.http;

import java.io.IOException;

public interface IHttpAccess {
    
    String getString(String url, Object postData) throws IOException;
}
