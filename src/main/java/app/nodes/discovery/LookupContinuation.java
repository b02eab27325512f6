/*
 * Stores the state of a suspended NodeDiscovery.findRelayByCountry call; invokeSuspend saves the
 * result, sets the resume flag in label and calls that method again, passing itself.
 */
package app.nodes.discovery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public String locationId;
	public NodeDiscovery service;
	public final NodeDiscovery owner;
	
	public LookupContinuation(NodeDiscovery owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.findRelayByCountry(null, this);
	}
}
