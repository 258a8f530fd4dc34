/*
 * Runs the client once against a live site: it logs in with the email and password, stops with a
 * message if login gives no user, and otherwise checks the returned session and lists the user's
 * tags. SITE_ID is read only after a successful login, so a failed login ends the run before that
 * argument is parsed.
 */
import java.util.Collection;
import java.util.Optional;

import org.obsanor.enjin.IEnjinApi;
import org.obsanor.enjin.spec.dto.Credentials;
import org.obsanor.enjin.spec.dto.Tag;
import org.obsanor.enjin.spec.dto.User;
import org.obsanor.enjin.spec.impl.EnjinApiFactory;

/**
 * Logs in, checks the session it got and prints the user's tags on a site. Arguments: DOMAIN EMAIL
 * PASSWORD SITE_ID.
 */
public class Example {
    
    public static void main(String[] args) {
        IEnjinApi api = new EnjinApiFactory().createForDomain(args[0]);
        Credentials credentials = new Credentials.Builder().setEmail(args[1]).setPassword(args[2]).build();
        
        Optional<User> login = api.getUserSection().login(credentials);
        if (!login.isPresent()) {
            System.out.println("Login failed.");
            return;
        }
        User user = login.get();
        System.out.println("Logged in as user " + user.getUserId());
        
        // Passing back the session id from login shows whether the site still recognizes it. An
        // empty result is only printed and does not end the run.
        Optional<User> checked = api.getUserSection().checkSession(user.getSessionId());
        System.out.println(checked.isPresent() ? "Session checks for user " + checked.get().getUserId()
                : "Session does not check");
        
        // Integer.parseInt throws NumberFormatException for a SITE_ID that is not a whole number.
        // By then the login and the session check have already run.
        Collection<Tag> tags = api.getUserAdminSection().getUserTags(Integer.parseInt(args[3]), user);
        System.out.println("Tags on site " + args[3] + ":" + (tags.isEmpty() ? " none" : ""));
        for (Tag tag : tags) {
            System.out.println("  " + tag.getTagId() + " " + tag.getTagName());
        }
    }
}
