/*
 * Gives the edit profile activity its Hilt injection support on top of BaseActivity. A
 * context-available listener registered in the constructor calls inject, which takes the component
 * from the lazily built ActivityComponentManager, casts it to EditProfileInjector and injects this
 * activity. After super.onCreate the manager's SavedStateHandleHolder is fetched and, if invalid,
 * given the default creation extras; onDestroy clears it. The default ViewModel factory is routed
 * through Hilt's activity factory.
 */
package br.com.jalvirel.gastro.modules.editprofile;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class EditProfileBaseActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    EditProfileBaseActivity() {
        registerOnContextAvailableListener();
    }

    /**
     * Protected so a subclass can supply another manager; getComponentManager calls it no more
     * than once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement EditProfileInjector, or this cast throws
            // ClassCastException; the injected flag is already true by then, so no retry follows.
            EditProfileInjector injector = (EditProfileInjector) generatedComponent();
            EditProfileActivity activity = UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as the delegate its activity factory wraps.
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

        // Null whenever the application is not a GeneratedComponentManager, since no holder is fetched
        // then.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void initSavedStateHandles() {
        boolean componentProvider =
                getApplication() instanceof GeneratedComponentManager;

        if (componentProvider) {
            savedStateHandleHolder =
                    getComponentManager().getSavedStateHandleHolder();

            // A holder that already reports valid keeps its extras; only an invalid one receives
            // the activity's default creation extras.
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
        // Double-checked locking on the volatile field: the outer check avoids the lock after
        // creation, the inner one prevents two threads from both creating a manager.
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
