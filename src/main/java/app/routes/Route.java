/*
 * Subclasses pass their route key to this constructor; the final field keeps the key fixed once it
 * is set.
 */
package app.routes;

import java.io.Serializable;

/**
 * A bottom-navigation screen, named by its route.
 */
public abstract class Route {
    public final Serializable route;

    public Route(Serializable route) {
        this.route = route;
    }
}
