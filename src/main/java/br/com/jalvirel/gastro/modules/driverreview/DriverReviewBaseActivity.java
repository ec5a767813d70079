/*
 * Wires dependency injection into the driver review activity on top of BaseActivity. The
 * constructor registers a listener so that, once the context is available, inject asks the
 * component manager for its component and hands it this activity as a DriverReviewActivity.
 * onCreate then fetches the manager's SavedStateHandleHolder when the application is itself a
 * component manager, and onDestroy clears it. The manager is created lazily and shared by inject,
 * generatedComponent and the holder setup.
 */
package br.com.jalvirel.gastro.modules.driverreview;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class DriverReviewBaseActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context is first
     * available, so injection runs on that event.
     */
    DriverReviewBaseActivity() {
        registerOnContextAvailableListener();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Only the first call injects; the flag is set before the inject call, so one that throws
        // is not attempted again.
        if (!injected) {
            injected = true;
            DriverReviewInjector injector = (DriverReviewInjector) generatedComponent();
            DriverReviewActivity activity = UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    private void registerOnContextAvailableListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stays null when the application is not a GeneratedComponentManager, because
        // initSavedStateHandles then never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void initSavedStateHandles() {
        // When this is false no holder is fetched, the field stays null and nothing is cleared on
        // destroy.
        boolean componentProvider =
                getApplication() instanceof GeneratedComponentManager;

        if (componentProvider) {
            savedStateHandleHolder =
                    getComponentManager().getSavedStateHandleHolder();

            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager for this Activity. Caches it so that
     * it is not recreated upon subsequent calls.
     */
    public final ActivityComponentManager getComponentManager() {
        // The unlocked read on the volatile field skips the lock once the manager exists; the
        // second check inside the lock stops two threads that both saw null from each creating
        // one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
