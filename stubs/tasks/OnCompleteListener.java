/* Stand-in for the Play services tasks API's OnCompleteListener: hears that a Task finished (stubs/, not the real SDK). */
package tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
