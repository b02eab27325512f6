/*
 * Provides IdleState as one shared, fieldless NodeState singleton instance.
 */
package app.nodes.discovery;

public final class IdleState extends NodeState {

	public static final IdleState INSTANCE = new IdleState();
}
