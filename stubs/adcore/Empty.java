/*
 * Stands in for kotlinx.coroutines' empty job state Empty (new or active, no handlers yet). That class
 * is private to kotlinx.coroutines' JobSupport.kt, so code in other packages cannot create it at run
 * time (IllegalAccessError). Like it, this one is an Incomplete job state.
 */
package adcore;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class Empty implements Incomplete {
    private final boolean active;

    public Empty(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (active ? "Active" : "New") + "}";
    }
}
