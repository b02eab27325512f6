package app.nodes.discovery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
	public Object value;
	public Object result;
	public int label;
	public String key;
	public NodeDiscovery service;
	public final NodeDiscovery owner;
	
	public FetchContinuation(NodeDiscovery owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks this call as a resume of the suspended fetchLocationNodes rather than a new
		// call.
		label |= Integer.MIN_VALUE;
		return owner.fetchLocationNodes(null, this);
	}
}
