/*
 * Provides ReadyState as one shared, fieldless NodeState singleton instance.
 */
package app.nodes.discovery;

public final class ReadyState extends NodeState {

	public static final ReadyState INSTANCE = new ReadyState();
}
