/*
 * Makes one login attempt against the "Sample-Ldap" security domain with PicketBox. It prepares
 * the security factory, loads the domain configuration from a classpath resource, and asks that
 * domain's authentication manager to check a fixed user name and password. A rejected check
 * becomes a LoginException, and the finally block releases the factory whether the check passes or
 * throws.
 */
import java.io.IOException;
import java.security.Principal;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;

import org.jboss.security.AuthenticationManager;
import org.jboss.security.SimplePrincipal;
import org.picketbox.config.PicketBoxConfiguration;
import org.picketbox.factories.SecurityFactory;

public class ReproduceMain {

    public static void main(String[] args) throws LoginException, IOException, InterruptedException {
        SecurityFactory.prepare();
        String securityDomain = "Sample-Ldap";
        try {
            PicketBoxConfiguration config = new PicketBoxConfiguration();
            config.load(ReproduceMain.class.getClassLoader().getResourceAsStream("picketbox/authentication-debug.conf"));
            // Uses the literal rather than securityDomain; keep both equal so the error message
            // names the domain actually checked.
            AuthenticationManager authManager = SecurityFactory.getAuthenticationManager("Sample-Ldap");
            String userName = "user1";
            String credString = "password";
            boolean isValid = false;
            Principal userPrincipal = new SimplePrincipal(userName);
            Subject subject = new Subject();
            // A false result is turned into a LoginException below, so main ends with an exception
            // when the credentials are rejected.
            isValid = authManager.isValid(userPrincipal, credString, subject);
            if (!isValid) {
                throw new LoginException("The username " + userName + " and/or password could not be authenticated by security domain " + securityDomain + ".");
            } else {
                System.out.println("Authentication succeeded!");
            }
        } finally {
            SecurityFactory.release();
        }


    }
}
