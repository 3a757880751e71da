/* Stands in for the platform service that holds the bridge's dispatcher. */
package service;

import dispatch.Dispatcher;

public final class ServiceHolder {
    public final Dispatcher dispatcher;

    public ServiceHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
