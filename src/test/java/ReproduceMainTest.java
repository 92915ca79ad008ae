/*
 * Starts an in-memory LDAP directory on port 10389 seeded from stubs/users.ldif, then checks that
 * ReproduceMain.main completes with the loaded entries and throws LoginException once user1's
 * password is replaced.
 */
import javax.security.auth.login.LoginException;

import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerTool;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

public class ReproduceMainTest {

    @Test
    public void authenticatesAgainstTheDirectory() throws Exception {
        InMemoryDirectoryServerTool tool = new InMemoryDirectoryServerTool(System.out, System.err);
        tool.runTool("-p", "10389", "-b", "dc=example,dc=com", "-l", "stubs/users.ldif");
        InMemoryDirectoryServer server = tool.getDirectoryServer();
        try {
            ReproduceMain.main(new String[0]);
            // Changing only this attribute isolates the password as the cause of the second run's
            // failure.
            server.modify("uid=user1,dc=example,dc=com", new Modification(ModificationType.REPLACE, "userPassword", "other"));
            try {
                ReproduceMain.main(new String[0]);
                // Reached only if main returns normally despite the changed password.
                throw new AssertionError("LoginException expected");
            } catch (LoginException expected) {
            }
        } finally {
            // Runs even when an assertion fails, so port 10389 is released.
            server.shutDown(true);
        }
    }
}
