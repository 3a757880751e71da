/*
 * Stands in for the platform service's dispatcher behind the app bridge. Its tasks run in order on
 * one background thread; it keeps the stored values, the state the queries answer from (filled by
 * RestoreStateTask) and the recorded events.
 */
package dispatch;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Dispatcher {
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "bridge-dispatcher");
        thread.setDaemon(true);
        return thread;
    });
    public final String endpoint;
    public final Set<String> values = Collections.synchronizedSet(new LinkedHashSet<>());
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    final Bundle state = new Bundle();
    private final long startedAt = SystemClock.elapsedRealtime();

    public Dispatcher(String endpoint) {
        this.endpoint = endpoint;
    }

    /** Milliseconds since this dispatcher was made. */
    public long elapsedTime() {
        return SystemClock.elapsedRealtime() - startedAt;
    }

    /** Records an event; a null timestamp stands for now. */
    public void recordEvent(String category, String action, Bundle data, boolean userEvent,
            boolean immediate, Object timestamp) {
        long time = timestamp instanceof Long ? (Long) timestamp : System.currentTimeMillis();
        events.add(new Event(category, action, data == null ? null : new Bundle(data), userEvent,
                immediate, time));
    }

    /** The state's value for key, as the query tasks read it (on the executor). */
    String query(String key) {
        synchronized (state) {
            return state.getString(key);
        }
    }

    public static final class Event {
        public final String category;
        public final String action;
        public final Bundle data;
        public final boolean userEvent;
        public final boolean immediate;
        public final long time;

        Event(String category, String action, Bundle data, boolean userEvent, boolean immediate,
                long time) {
            this.category = category;
            this.action = action;
            this.data = data;
            this.userEvent = userEvent;
            this.immediate = immediate;
            this.time = time;
        }
    }
}
