// Stand-in of the host bot's sign-in service, not the real one: it always refuses.
package com.github.manolo8.garvibex.utils;

public class AuthAPI {
    public boolean isAuthenticated() {
        return false;
    }

    public void setupAuth() {
        System.err.println("Sign-in refused: the stand-in has no sign-in service.");
    }
}
