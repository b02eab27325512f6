/*
 * Route type for the profile tab, with one shared instance built from the route "profile".
 */
package app.navigation;

import java.io.Serializable;

import app.routes.Route;

public final class ProfileRoute extends Route {
    public static final ProfileRoute profile;

    static {
        profile = new ProfileRoute("profile");
    }

    public ProfileRoute(Serializable route) {
        super(route);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ProfileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -116279737;
    }

    @Override
    public String toString() {
        return "Profile";
    }
}
