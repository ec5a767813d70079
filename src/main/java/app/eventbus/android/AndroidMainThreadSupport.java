/*
 * Tells the event bus whether the caller is on the Android main thread by comparing the current
 * looper with the main looper. It also creates a LooperPoster that delivers events through the
 * main looper.
 */
package app.eventbus.android;

import events.EventDispatcher;
import events.EventPoster;
import events.LooperPoster;
import events.MainThreadChecker;

import android.os.Looper;

public class AndroidMainThreadSupport implements MainThreadChecker {

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public EventPoster createPoster(EventDispatcher eventBus) {
        return new LooperPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
