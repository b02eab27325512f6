/*
 * Route type for the connect tab, with one shared instance built from the route "connect".
 */
package app.navigation;

import java.io.Serializable;

import app.routes.Route;

public final class ConnectRoute extends Route {
    public static final ConnectRoute connect;

    static {
        connect = new ConnectRoute("connect");
    }

    public ConnectRoute(Serializable route) {
        super(route);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ConnectRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1144497544;
    }

    @Override
    public String toString() {
        return "Connect";
    }
}
