/*
 * Thread-safe named-event publish/subscribe. Listeners are queued per event name, and emit calls
 * them in the order they were added. A once listener is wrapped so that it runs on the first emit
 * only and then removes itself. Each mutator returns the bus for chaining.
 */
package events;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventBus {
    /**
     * Wraps a listener so that it fires at most once, even under concurrent emits.
     */
    private class OnceListener implements Listener {
        public final String eventName;
        public final Listener listener;
        private final AtomicBoolean fired = new AtomicBoolean(false);

        public OnceListener(String eventName, Listener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }

        @Override
        public void onEvent(Object... args) {
            // compareAndSet lets exactly one caller through. Later or concurrent emits return
            // without calling the wrapped listener.
            if (!this.fired.compareAndSet(false, true)) {
                return;
            }
            // The wrapper is unregistered before the listener runs, so emits from inside the
            // listener no longer see it.
            EventBus.this.removeListener(this.eventName, this);
            this.listener.onEvent(args);
        }
    }

    public interface Listener {
        void onEvent(Object... args);
    }

    private ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap();

    /**
     * Lets removeListener take the original listener to cancel a pending once registration,
     * besides an exact match.
     */
    private static boolean matches(Listener listener, Listener registered) {
        if (listener.equals(registered)) {
            return true;
        }
        if ((registered instanceof OnceListener) && listener.equals(((OnceListener) registered).listener)) {
            return true;
        }
        return false;
    }

    public EventBus addListener(String event, Listener listener) {
        ConcurrentLinkedQueue existing;
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.listeners.get(event);
        // If two threads create a queue at once, putIfAbsent keeps one, and the loser adopts it so
        // no listener is lost.
        if (queue == null) {
            queue = new ConcurrentLinkedQueue();
            existing = this.listeners.putIfAbsent(event, queue);
            if (existing != null) {
                queue = existing;
            }
        }
        // Duplicates are allowed. A listener added twice is called twice per emit.
        queue.add(listener);
        return this;
    }

    public EventBus addOnceListener(String event, Listener listener) {
        addListener(event, new OnceListener(event, listener));
        return this;
    }

    public EventBus clearAll() {
        this.listeners.clear();
        return this;
    }

    public EventBus emit(String event, Object... args) {
        // An event that has no queue is a no-op. The queue iterator is weakly consistent, so
        // listeners added or removed during emit may or may not be called.
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.listeners.get(event);
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).onEvent(args);
            }
        }
        return this;
    }

    public EventBus removeEvent(String event) {
        this.listeners.remove(event);
        return this;
    }

    /**
     * Removes only the first matching entry. Two registrations of one listener need two calls.
     */
    public EventBus removeListener(String event, Listener listener) {
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.listeners.get(event);
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                if (matches(listener, (Listener) it.next())) {
                    it.remove();
                    return this;
                }
            }
        }
        return this;
    }
}
