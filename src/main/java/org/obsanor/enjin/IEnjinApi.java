package org.obsanor.enjin;

import org.obsanor.enjin.spec.IUser;
import org.obsanor.enjin.spec.IUserAdmin;

/**
 * A client for one Enjin site, split into the API's sections.
 */
public interface IEnjinApi {
    
    IUser getUserSection();
    
    IUserAdmin getUserAdminSection();
}
