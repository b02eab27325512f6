package app.nodes.discovery

/** Outcome of a NodeDiscovery lookup; the states without data are shared instances. */
abstract class NodeState
