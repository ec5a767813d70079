// Stand-in for Alerter (com.tapadoo.alerter), which no registry here serves. Written for this project
// from its callers (app/auth/support/SnackbarHelper reaches it as "Gf.f_2": create as "e(Activity)",
// hide as "h()", enableSwipeToDismiss as "e()", setBackgroundColorRes as "f", setDuration as "g",
// setIcon as "h(Int)", setOnClickListener as "i", setText as "j", setTitle as "k", show as "l");
// not the library's code.
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Builds an alert bar shown over the top of an activity's window. Only one alert is shown at a
 * time: creating a new one removes the alerts of that activity.
 */
public final class Alerter {

    private static WeakReference<Alert> current = new WeakReference<>(null);

    private final WeakReference<Activity> activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        clearCurrent(activity);
        return new Alerter(activity);
    }

    /** Hides the alert that is showing, if any. */
    public static void hide() {
        Alert shown = current.get();
        if (shown != null) {
            shown.dismiss();
        }
    }

    public Alerter setTitle(CharSequence title) {
        alert.setTitle(title);
        return this;
    }

    public Alerter setText(CharSequence text) {
        alert.setText(text);
        return this;
    }

    public Alerter setIcon(int iconId) {
        alert.setIcon(iconId);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alert.setAlertBackgroundColorRes(colorResId);
        return this;
    }

    /** How long the alert stays, in milliseconds. */
    public Alerter setDuration(long milliseconds) {
        alert.setDuration(milliseconds);
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        alert.setOnAlertClickListener(listener);
        return this;
    }

    /** Lets the user swipe the alert away sideways. */
    public Alerter enableSwipeToDismiss() {
        alert.enableSwipeToDismiss();
        return this;
    }

    /** Adds the alert on top of the activity's window; null when the activity is gone. */
    public Alert show() {
        Activity host = activity.get();
        if (host == null || host.isFinishing()) {
            return null;
        }
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        decor.addView(alert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        current = new WeakReference<>(alert);
        alert.startTimer();
        return alert;
    }

    private static void clearCurrent(Activity activity) {
        if (activity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child instanceof Alert) {
                ((Alert) child).dismiss();
            }
        }
    }
}
