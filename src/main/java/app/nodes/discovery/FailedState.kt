package app.nodes.discovery

/** No backend host answered the node query, or the location's nodes timed out. */
object FailedState : NodeState()
