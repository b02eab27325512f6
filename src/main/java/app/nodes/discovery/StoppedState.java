/*
 * Provides StoppedState as one shared, fieldless NodeState singleton instance.
 */
package app.nodes.discovery;

public final class StoppedState extends NodeState {

  public static final StoppedState INSTANCE = new StoppedState();
}
