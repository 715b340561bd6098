package app.net;

import java.util.concurrent.FutureTask;

/**
 * A request's task that can be cancelled, finished or not.
 */
public class CancellableTask extends FutureTask<Void> {

	public CancellableTask(Runnable runnable) {
		super(runnable, null);
	}
}
