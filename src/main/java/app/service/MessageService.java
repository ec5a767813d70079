package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.ResultReceiver;

import app.state.ConnectionStateMonitor;

/**
 * Keeps a watched order's tracking going while the tracking client is connected: command 1 hands
 * it the client's receiver, and every minute it asks the client for its connection (result 2); the
 * answer (command 2) with the socket down has the clients connect again, and a socket down or
 * silent for a minute has the client fetch the order over HTTP (result 1). Its work runs on its
 * own thread, as the client's fetches block.
 */
public class MessageService extends Service {
    private static final long CHECK_INTERVAL = 60 * 1000L;

    private HandlerThread thread;
    private Handler handler;
    private ResultReceiver receiver;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (receiver != null) {
                receiver.send(2, null);
            }
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("MessageService");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleCommand(intent);
            }
        });
        return START_NOT_STICKY;
    }

    private void handleCommand(Intent intent) {
        switch (intent.getIntExtra("command", 0)) {
            case 1:
                receiver = intent.getParcelableExtra("receiver");
                handler.removeCallbacks(check);
                handler.postDelayed(check, CHECK_INTERVAL);
                break;
            case 2:
                boolean connected = intent.getBooleanExtra("isConnected", false);
                long lastEventTime = intent.getLongExtra("lastEventTime", 0L);
                if (!connected) {
                    ConnectionStateMonitor.onConnectionLost();
                }
                if (receiver != null && (!connected || System.currentTimeMillis() - lastEventTime > CHECK_INTERVAL)) {
                    receiver.send(1, null);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        thread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
