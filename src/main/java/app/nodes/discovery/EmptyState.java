/*
 * Holds the one shared EmptyState instance, a fieldless NodeState singleton.
 */
package app.nodes.discovery;

public final class EmptyState extends NodeState {

  public static final EmptyState INSTANCE = new EmptyState();
}
