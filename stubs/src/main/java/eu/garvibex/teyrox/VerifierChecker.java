// Stand-in of the verifier that comes with the host, not the real one: its sign-in always refuses.
package eu.garvibex.teyrox;

import com.github.manolo8.garvibex.utils.AuthAPI;

public class VerifierChecker {
    private static final AuthAPI AUTH = new AuthAPI();

    public static AuthAPI getAuthApi() {
        return AUTH;
    }
}
