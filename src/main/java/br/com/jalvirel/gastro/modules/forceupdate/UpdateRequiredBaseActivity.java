/*
 * Adds Hilt injection to the update-required activity, built directly on AppCompatActivity rather
 * than on the app's BaseActivity. A context-available listener from the constructor calls inject,
 * which gets the component from the lazily created ActivityComponentManager, casts it to
 * UpdateRequiredInjector and injects this activity. onCreate links the manager's
 * SavedStateHandleHolder and onDestroy clears it; the default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package br.com.jalvirel.gastro.modules.forceupdate;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class UpdateRequiredBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering during construction puts the listener in place before the context first becomes
     * available.
     */
    UpdateRequiredBaseActivity() {
        registerOnContextAvailableListener();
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

    private void initSavedStateHandles() {
        boolean componentProvider =
                getApplication() instanceof GeneratedComponentManager;

        if (componentProvider) {
            // Fetched only when the application is a GeneratedComponentManager; otherwise the field stays
            // null.
            savedStateHandleHolder =
                    getComponentManager().getSavedStateHandleHolder();

            // Only an invalid holder is given the activity's default creation extras; a valid one
            // keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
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

    /**
     * Returns the component manager for this Activity. Caches it so that
     * it is not recreated upon subsequent calls.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field is read without the lock after creation, and
        // rechecked inside it so concurrent first calls build only one manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the injector runs, so injection happens at most once even if
        // inject is called again or the first attempt throws.
        if (!injected) {
            injected = true;
            // The component must implement UpdateRequiredInjector, otherwise this cast throws
            // ClassCastException.
            UpdateRequiredInjector injector = (UpdateRequiredInjector) generatedComponent();
            UpdateRequiredActivity activity = UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }
}
