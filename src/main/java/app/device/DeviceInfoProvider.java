package app.device;

import android.content.Context;
import android.provider.Settings;

import app.fetch.OrderApi;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * What the tracking client registers its device with: the device's id and its push token.
 */
public class DeviceInfoProvider {
    private final Context context;

    public DeviceInfoProvider(Context context, OrderApi orderApi) {
        this.context = context.getApplicationContext();
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The push token once Firebase has it; null before, or without Google Play services. */
    public String getPushToken() {
        try {
            Task<String> token = FirebaseMessaging.getInstance().getToken();
            return token.isSuccessful() ? token.getResult() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
