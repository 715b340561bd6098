/* Stand-in for the Play services tasks API's Task: a result or failure that comes now or later; listeners hear
   it on the main looper, always posted (stubs/, not the real SDK). */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<OnCompleteListener<T>>();
    private boolean complete;
    private T result;
    private Exception failure;

    /** A task still running; the SDK stand-in that made it calls complete(). */
    public Task() {
    }

    /** Finishes the task: with the result when failure is null, else with that failure. */
    public synchronized void complete(T result, Exception failure) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        this.failure = failure;
        complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    public synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    /** The result; throws the failure when it is an exceptionType, else wraps it in a RuntimeException. */
    public synchronized <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure == null) {
            return result;
        }
        if (exceptionType.isInstance(failure)) {
            throw exceptionType.cast(failure);
        }
        throw new RuntimeException(failure);
    }

    /** Adds a completion listener; it is called later on the main looper, also when the task is already complete. */
    public synchronized Task<T> a(OnCompleteListener<T> listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private void post(final OnCompleteListener<T> listener) {
        handler.post(new Runnable() {
            public void run() {
                listener.onComplete(Task.this);
            }
        });
    }
}
