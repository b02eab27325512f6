/*
 * Route type for the service tab, with one shared instance built from the route "service".
 */
package app.navigation;

import java.io.Serializable;

import app.routes.Route;

public final class ServiceRoute extends Route {
    public static final ServiceRoute service;

    static {
        service = new ServiceRoute("service");
    }

    public ServiceRoute(Serializable route) {
        super(route);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ServiceRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2117668013;
    }

    @Override
    public String toString() {
        return "Service";
    }
}
