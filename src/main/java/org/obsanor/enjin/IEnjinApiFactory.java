package org.obsanor.enjin;

/**
 * Creates clients. The domain needs a scheme and no trailing slash, for example
 * https://example.com.
 */
public interface IEnjinApiFactory {
    
    IEnjinApi createForDomain(String domain);
    
    IEnjinApi createForDomain(String domain, boolean readOnly);
    
    IEnjinApi createForDomain(String domain, boolean readOnly, String apiKey);
}
