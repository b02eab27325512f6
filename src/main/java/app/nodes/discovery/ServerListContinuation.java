/*
 * Holds the state of a suspended WebServerPool.requestWithFallback call: start time, deadline, an
 * iterator, the current WebServerEntry and a probe function. invokeSuspend saves the result, sets
 * the sign bit of label and calls back with 0L and null.
 */
package app.nodes.discovery;

import com.jalvolix.data.api.model.response.WebServerEntry;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ServerListContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public long startTime;
	public long deadline;
	public Iterator iterator;
	public WebServerEntry entry;
	public Function2 probe;
	public WebServerPool service;
	public final WebServerPool owner;
	
	public ServerListContinuation(WebServerPool owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.requestWithFallback(0L, null, this);
	}
}
