package events;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventBus {
    /**
     * Wrapper created by addOnceListener around the caller's listener.
     */
    private class OnceListener implements Listener {
        public final String eventName;
        public final Listener listener;
        private final AtomicBoolean fired = new AtomicBoolean(false);

        public OnceListener(String str, Listener listener2) {
            this.eventName = str;
            this.listener = listener2;
        }

        @Override
        public void onEvent(Object... objArr) {
            if (!this.fired.compareAndSet(false, true)) {
                return;
            }
            // Removed before the call, so an emit of the same event from inside the listener
            // cannot invoke it again.
            EventBus.this.removeListener(this.eventName, this);
            this.listener.onEvent(objArr);
        }
    }

    public interface Listener {
        void onEvent(Object... objArr);
    }

    private ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap();

    /**
     * Also matches a once-wrapper by its inner listener, so removeListener accepts the listener
     * originally passed to addOnceListener.
     */
    private static boolean matches(Listener listener, Listener listener2) {
        if (listener.equals(listener2)) {
            return true;
        }
        if ((listener2 instanceof OnceListener) && listener.equals(((OnceListener) listener2).listener)) {
            return true;
        }
        return false;
    }

    public EventBus addListener(String str, Listener listener) {
        ConcurrentLinkedQueue concurrentLinkedQueue;
        ConcurrentLinkedQueue concurrentLinkedQueue2 = (ConcurrentLinkedQueue) this.listeners.get(str);
        if (concurrentLinkedQueue2 == null) {
            concurrentLinkedQueue2 = new ConcurrentLinkedQueue();
            // Another thread may have installed a queue first. Switching to that queue keeps both
            // threads' listeners.
            concurrentLinkedQueue = this.listeners.putIfAbsent(str, concurrentLinkedQueue2);
            if (concurrentLinkedQueue != null) {
                concurrentLinkedQueue2 = concurrentLinkedQueue;
            }
        }
        // Duplicates are kept, so the same listener added twice fires twice.
        concurrentLinkedQueue2.add(listener);
        return this;
    }

    public EventBus addOnceListener(String str, Listener listener) {
        addListener(str, new OnceListener(str, listener));
        return this;
    }

    public EventBus clearAll() {
        this.listeners.clear();
        return this;
    }

    public EventBus emit(String str, Object... objArr) {
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) this.listeners.get(str);
        if (concurrentLinkedQueue != null) {
            // The iterator is weakly consistent. Listeners added or removed during emit may or may
            // not run, and no ConcurrentModificationException is thrown.
            Iterator it = concurrentLinkedQueue.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).onEvent(objArr);
            }
        }
        return this;
    }

    public EventBus removeEvent(String str) {
        this.listeners.remove(str);
        return this;
    }

    public EventBus removeListener(String str, Listener listener) {
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) this.listeners.get(str);
        if (concurrentLinkedQueue != null) {
            Iterator it = concurrentLinkedQueue.iterator();
            while (it.hasNext()) {
                if (matches(listener, (Listener) it.next())) {
                    it.remove();
                    // Only the first match is removed, and an emptied queue stays in the map.
                    return this;
                }
            }
        }
        return this;
    }
}
