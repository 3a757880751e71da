/*
 * Forwards each bridge callback to the dispatcher reached through the service holder. Setter-style
 * calls wrap their arguments in a task, hand it to the dispatcher's executor and return without
 * waiting. Query calls also pass a fresh ResultFuture that the task fills, then block the caller
 * for a bounded wait. Endpoint, elapsed time and event logging skip the executor and touch the
 * dispatcher on the calling thread.
 */
package app.bridge;

import android.app.Activity;
import android.os.Bundle;

import dispatch.Dispatcher;
import dispatch.QueryIdTask;
import dispatch.QueryNameTask;
import dispatch.QueryTokenTask;
import dispatch.QueryVersionTask;
import dispatch.RemoveValueTask;
import dispatch.RestoreStateTask;
import dispatch.ResultFuture;
import dispatch.SetStringTask;
import dispatch.ShowDialogTask;
import service.ServiceHolder;
import wrapper.ObjectWrappers;
import wrapper.WrapperHandle;

/**
 * Forwards bridge calls to the dispatcher; each call runs as a task on the dispatcher's executor.
 */
public final class AppBridge extends BridgeCallbacks {
    /**
     * The dispatcher is looked up through this holder on every call rather than kept in a field of
     * its own.
     */
    public final ServiceHolder service;

    public AppBridge(ServiceHolder service) {
        this.service = service;
    }

    @Override
    public final void setStoredValue(String value) {
        Dispatcher dispatcher = service.dispatcher;
        SetStringTask task = new SetStringTask(dispatcher, value);
        // Returns as soon as the task is queued, so the value may not be stored yet when this
        // method ends.
        dispatcher.executor.execute(task);
    }

    @Override
    public final void removeValue(String value) {
        Dispatcher dispatcher = service.dispatcher;
        RemoveValueTask task = new RemoveValueTask(dispatcher, value);
        dispatcher.executor.execute(task);
    }

    @Override
    public final String getEndpoint() {
        return service.dispatcher.endpoint;
    }

    @Override
    public final long getElapsedTime() {
        return service.dispatcher.elapsedTime();
    }

    @Override
    public final String getVersion() {
        Dispatcher dispatcher = service.dispatcher;
        ResultFuture result = new ResultFuture();
        QueryVersionTask task = new QueryVersionTask(dispatcher, result);
        dispatcher.executor.execute(task);
        // Waits at most 50 ms for the task to deliver its result.
        return result.awaitString(50L);
    }

    @Override
    public final void showDialog(WrapperHandle wrapper, String title, String message) {
        ServiceHolder service = this.service;
        // A null wrapper passes a null activity to the task; a non-null wrapper whose object is
        // not an Activity makes this cast throw ClassCastException.
        Activity activity = wrapper != null ? (Activity) ObjectWrappers.unwrap(wrapper) : null;
        Dispatcher dispatcher = service.dispatcher;
        ShowDialogTask task = new ShowDialogTask(dispatcher, activity, title, message);
        dispatcher.executor.execute(task);
    }

    @Override
    public final String getToken() {
        Dispatcher dispatcher = service.dispatcher;
        ResultFuture result = new ResultFuture();
        QueryTokenTask task = new QueryTokenTask(dispatcher, result);
        dispatcher.executor.execute(task);
        // The wait here is 500 ms, ten times the bound used for the version query.
        return result.awaitString(500L);
    }

    @Override
    public final String getName() {
        Dispatcher dispatcher = service.dispatcher;
        ResultFuture result = new ResultFuture();
        QueryNameTask task = new QueryNameTask(dispatcher, result);
        dispatcher.executor.execute(task);
        return result.awaitString(500L);
    }

    @Override
    public final String getId() {
        Dispatcher dispatcher = service.dispatcher;
        ResultFuture result = new ResultFuture();
        QueryIdTask task = new QueryIdTask(dispatcher, result);
        dispatcher.executor.execute(task);
        return result.awaitString(500L);
    }

    @Override
    public final void restoreState(Bundle data) {
        Dispatcher dispatcher = service.dispatcher;
        RestoreStateTask task = new RestoreStateTask(dispatcher, data);
        dispatcher.executor.execute(task);
    }

    @Override
    public final void logEvent(String category, String action, Bundle data) {
        // Unlike the other calls, this runs on the caller's thread.
        service.dispatcher.recordEvent(category, action, data, true, true, null);
    }
}
