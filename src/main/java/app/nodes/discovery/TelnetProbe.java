/*
 * A two-argument suspend lambda, built for one host and port, whose body makes a blocking socket
 * connect and returns the status code as an Integer.
 */
package app.nodes.discovery;

import android.util.Log;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Opens a TCP connection to host:port with a 3 s timeout and yields 200 on success,
// 408 on timeout and 404 on any other failure.
public final class TelnetProbe extends SuspendLambda implements Function2<Object, Object, Object> {
	
	public TelnetProbe(String host, int port, Continuation completion) {
		super(2, completion);
		this.host = host;
		this.port = port;
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new TelnetProbe(host, port, completion);
	}
	
	@Override
	public final Object invoke(Object value, Object value1) {
		// Builds a fresh copy through create, which keeps host and port, then runs its body at
		// once with Unit as the resume value.
		return ((TelnetProbe) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the resumed value carries a failure, so no socket is opened in that case.
		kotlin.ResultKt.throwOnFailure(obj);
		// Only reachability is tested; nothing is sent, and the socket is closed whatever the outcome.
		try (Socket sock = new Socket()) {
			sock.connect(new InetSocketAddress(host, port), 3000);
			Log.d("TelnetChecker", "Telnet: socket connected to " + host + ":" + port);
			return 200;
		} catch (SocketTimeoutException e) {
			Log.d("TelnetChecker", "Telnet: timeout for " + host + ":" + port);
			return 408;
		} catch (Exception e) {
			// The warning reads like "Telnet: UnknownHostException for host:80 — " followed by the
			// exception's message.
			final String exceptionName = e.getClass().getSimpleName();
			final StringBuilder message = new StringBuilder();
			message.append("Telnet: ").append(exceptionName);
			message.append(" for ").append(host);
			message.append(":").append(port);
			message.append(" \u2014 ").append(e.getMessage());
			Log.w("TelnetChecker", message.toString());
			return 404;
		}
	}
	
	public final String host;
	public final int port;
}
