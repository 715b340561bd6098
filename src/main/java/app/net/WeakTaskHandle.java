/*
 * Holds a task only weakly, so the handle does not keep a finished task alive. Once the reference
 * is cleared or collected, the handle reports the task as both finished and cancelled, and cancel
 * returns false.
 */
package app.net;

import android.os.Looper;

import java.lang.ref.WeakReference;

public class WeakTaskHandle {

	private final WeakReference<CancellableTask> taskRef;
	
	public WeakTaskHandle(CancellableTask task) {
		taskRef = new WeakReference<CancellableTask>(task);
	}

	public boolean cancel(final boolean mayInterruptIfRunning) {
		final CancellableTask task = taskRef.get();
		if (task != null) {
			// On the main thread the cancel runs on a new thread and returns true at once, without
			// knowing whether it succeeded.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						task.cancel(mayInterruptIfRunning);
					}
				}).start();
				return true;
			} else
				return task.cancel(mayInterruptIfRunning);
		} else {
			return false;
		}
	}

	public boolean isFinished() {
		final CancellableTask task = taskRef.get();
		return task == null || task.isDone();
	}

	public boolean isCancelled() {
		final CancellableTask task = taskRef.get();
		return task == null || task.isCancelled();
	}

	public boolean clearIfFinished() {
		boolean canBeCleared = isCancelled() || isFinished();
		if (canBeCleared) {
			taskRef.clear();
		}
		return canBeCleared;
	}
}
