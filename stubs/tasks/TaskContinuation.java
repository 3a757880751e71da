/* Stands in for the task library's continuation: called with each finished task, returns its result. */
package tasks;

public interface TaskContinuation {
    Object onResult(PendingTask task);
}
