/*
 * Creates API clients for a domain. The shorter overloads default to read-only access with no API
 * key, and all of them delegate to the three-argument form.
 */
package org.obsanor.enjin.spec.impl;

import org.obsanor.enjin.IEnjinApi;
import org.obsanor.enjin.IEnjinApiFactory;

public class EnjinApiFactory implements IEnjinApiFactory {
    
    @Override
    public IEnjinApi createForDomain(String domain) {
        return createForDomain(domain, true, null);
    }
    
    @Override
    public IEnjinApi createForDomain(String domain, boolean readOnly) {
        return createForDomain(domain, readOnly, null);
    }
    
    @Override
    public IEnjinApi createForDomain(String domain, boolean readOnly, String apiKey) {
        return new EnjinApiImpl(domain, readOnly, apiKey);
    }
}
