/*
 * Starts one StubEnjinSite on a free port for the whole class and points a client from the
 * one-argument factory call at it. Every session the site issues stays in its memory until
 * stopSite runs. Each test logs in again instead of sharing a user, so the tests don't depend on
 * the order they run in.
 */
package org.obsanor.enjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;

import enjinsite.StubEnjinSite;

import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.obsanor.enjin.internal.AnnotationUtils;
import org.obsanor.enjin.spec.EnjinMethod;
import org.obsanor.enjin.spec.dto.Credentials;
import org.obsanor.enjin.spec.dto.Tag;
import org.obsanor.enjin.spec.dto.User;
import org.obsanor.enjin.spec.impl.EnjinApiFactory;
import org.obsanor.enjin.spec.impl.EnjinApiImpl;

/**
 * Each job through EnjinApiFactory against the stand-in site, then the rules the jobs rest on.
 */
public class EnjinApiTest {
    
    /**
     * Port 1 on localhost normally has no listener, so a connection there is refused. This tells a
     * request that was never sent apart from one that was.
     */
    private static final String NOTHING_LISTENS = "http://localhost:1";
    
    private static StubEnjinSite site;
    private static String domain;
    private static IEnjinApi api;
    
    /**
     * Declares a write-only method only so that AnnotationUtils can read its EnjinMethod. Nothing
     * implements or calls it.
     */
    interface WriteMethods {
        @EnjinMethod(method = "Site.write", isWriteOnly = true)
        void write();
    }
    
    @BeforeClass
    public static void startSite() throws Exception {
        // Port 0 lets the system pick a free port, so domain has to be built from getPort
        // afterwards.
        site = new StubEnjinSite(0, "stubs/site.json");
        domain = "http://localhost:" + site.getPort();
        api = new EnjinApiFactory().createForDomain(domain);
    }
    
    @AfterClass
    public static void stopSite() {
        site.stop();
    }
    
    private static Optional<User> login(String email, String password) {
        return api.getUserSection().login(new Credentials.Builder().setEmail(email).setPassword(password).build());
    }
    
    @Test
    public void loginGivesTheUserWithASessionOrEmptyForWrongCredentials() {
        // get() is called without a check, so a failed login fails the test with
        // NoSuchElementException.
        User user = login("alice@example.com", "alice-secret").get();
        assertEquals("1001", user.getUserId());
        // The session id is random on each login, so only its presence is checked.
        assertFalse(user.getSessionId().isEmpty());
        
        assertEquals(Optional.empty(), login("alice@example.com", "wrong"));
    }
    
    @Test
    public void checkSessionGivesTheLoggedInUserOrEmpty() {
        String sessionId = login("bob@example.com", "bob-secret").get().getSessionId();
        assertEquals("1002", api.getUserSection().checkSession(sessionId).get().getUserId());
        
        // An unknown id and an empty id both give an empty result rather than an exception.
        assertEquals(Optional.empty(), api.getUserSection().checkSession("never-given"));
        assertEquals(Optional.empty(), api.getUserSection().checkSession(""));
    }
    
    @Test
    public void getUserTagsGivesTheUsersTagsOnTheSite() {
        User user = login("alice@example.com", "alice-secret").get();
        // The list is compared in order, so the tags must come back in the order the site's data
        // holds them for site 1.
        assertEquals(Arrays.asList("Admin", "Builder"), api.getUserAdminSection().getUserTags(1, user).stream()//
                .map(Tag::getTagName)//
                .collect(Collectors.toList()));
    }
    
    @Test
    public void getUserTagsNeedsAKnownSessionAndNoApiKey() {
        // Gson fills User's private fields directly. This gives a user whose session the site
        // never issued.
        User unknown = new Gson().fromJson("{\"session_id\":\"never-given\",\"user_id\":\"1001\"}", User.class);
        // The site's rejection of that session is expected to surface as IllegalStateException,
        // not as an EnjinException.
        assertThrows(IllegalStateException.class, () -> api.getUserAdminSection().getUserTags(1, unknown));
        // A null user is expected to fail with NullPointerException.
        assertThrows(NullPointerException.class, () -> api.getUserAdminSection().getUserTags(1, null));
        
        // Nothing listens there, so a request that was sent would fail with another exception.
        User user = login("alice@example.com", "alice-secret").get();
        IEnjinApi withApiKey = new EnjinApiFactory().createForDomain(NOTHING_LISTENS, true, "key");
        // The client has an API key and points at a host with no listener. getUserTags is expected
        // to refuse it with EnjinAuthenticationException before any request goes out.
        assertThrows(EnjinAuthenticationException.class, () -> withApiKey.getUserAdminSection().getUserTags(1, user));
    }
    
    @Test
    public void writeOnlyMethodsNeedAWritableClient() {
        // getMethod is expected to return the EnjinMethod annotation of the named method.
        EnjinMethod write = AnnotationUtils.getMethod(WriteMethods.class, "write");
        EnjinApiImpl readOnly = (EnjinApiImpl) new EnjinApiFactory().createForDomain(domain);
        // createRequest is called directly, so the access rule is checked without sending
        // anything. The one-argument factory call gives a read-only client.
        assertThrows(EnjinAccessException.class, () -> readOnly.createRequest(write, Optional.empty(), null));
        
        EnjinApiImpl writable = (EnjinApiImpl) new EnjinApiFactory().createForDomain(domain, false);
        // With readOnly set to false, the same annotation gives a request that carries its method
        // name.
        assertEquals("Site.write", writable.createRequest(write, Optional.empty(), null).getMethod());
    }
    
    @Test
    public void unreachableDomainFailsTheCall() {
        IEnjinApi unreachable = new EnjinApiFactory().createForDomain(NOTHING_LISTENS);
        EnjinException e = assertThrows(EnjinException.class, () -> unreachable.getUserSection().checkSession("session"));
        // A connection failure is expected to be wrapped in an EnjinException with this fixed
        // message.
        assertEquals("Failed to finish API call", e.getMessage());
    }
}
