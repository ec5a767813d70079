/*
 * Supplies Hilt injection for the login activity on top of BaseActivity. The constructor registers
 * a context-available listener whose inject call fetches the component from the lazily created
 * ActivityComponentManager, casts it to LoginInjector and injects this activity as a
 * LoginActivity. onCreate attaches the manager's SavedStateHandleHolder when the application is a
 * component manager and onDestroy clears it. ViewModels come from Hilt's activity factory wrapped
 * around the superclass default.
 */
package br.com.jalvirel.gastro.modules.login;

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

public abstract class LoginBaseActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered at construction so it is in place before the context first
     * becomes available.
     */
    LoginBaseActivity() {
        registerOnContextAvailableListener();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Set before injecting, the flag limits injection to one attempt per instance, even across
        // repeated listener or subclass calls.
        if (!injected) {
            injected = true;
            // The component must implement LoginInjector; otherwise this cast throws
            // ClassCastException.
            LoginInjector injector = (LoginInjector) generatedComponent();
            LoginActivity activity = UnsafeCasts.unsafeCast(this);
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

        // Null if the application is not a GeneratedComponentManager, since no holder is fetched then.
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

            // Only an invalid holder receives the default creation extras; a valid one is left as
            // it is.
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
        // The unlocked volatile read skips locking once the manager exists; the locked recheck
        // stops two concurrent first callers from each creating one.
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
