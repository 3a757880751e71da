/* Stands in for the task library's pending task, handed to a TaskContinuation when it finishes. */
package tasks;

public interface PendingTask {
}
