package app.net;

import android.os.SystemClock;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

class HttpRetryHandler implements HttpRequestRetryHandler {
	private static final HashSet<Class<?>> retryableTypes = new HashSet<Class<?>>();
	private static final HashSet<Class<?>> nonRetryableTypes = new HashSet<Class<?>>();
	
	static {
		// retry request on these
		retryableTypes.add(NoHttpResponseException.class);
		retryableTypes.add(UnknownHostException.class);
		retryableTypes.add(SocketException.class);
		
		// don't retry request on these, unless also listed above
		nonRetryableTypes.add(InterruptedIOException.class);
		nonRetryableTypes.add(SSLException.class);
	}
	
	private final int maxRetries;
	private final int retryDelay;
	
	public HttpRetryHandler(int maxRetries, int retryDelay) {
		this.maxRetries = maxRetries;
		this.retryDelay = retryDelay;
	}

	static void addRetryableType(Class<?> type) {
		retryableTypes.add(type);
	}
	
	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		
		// Do not retry if over max retry count,
		// or if the exception is non-retryable and not listed as retryable
		boolean discardRequest = executionCount > maxRetries ||
				!matchesAnyType(HttpRetryHandler.retryableTypes, exception) &&
				matchesAnyType(HttpRetryHandler.nonRetryableTypes, exception);
		boolean retry = !discardRequest;

		// Do not retry without a request in the context
		if (retry && context.getAttribute("http.request") == null) {
			return false;
		}

		if (retry) {
			SystemClock.sleep(retryDelay);
		} else {
			exception.printStackTrace();
		}
		
		return retry;
	}

	protected boolean matchesAnyType(HashSet<Class<?>> types, Throwable throwable) {
		for (Class<?> type : types) {
			if (type.isInstance(throwable)) {
				return true;
			}
		}
		return false;
	}
}
