package br.com.jalvirel.gastro.modules.evaluation;

import app.component.ComponentManager;
import app.component.SavedStateHolder;
import app.generated.ComponentProvider;
import app.generated.ContextUnwrapper;
import app.viewmodel.ViewModelFactoryWrapper;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

/**
 * Base for EvaluationActivity: injects dependencies once and owns the component manager and
 * saved-state holder.
 */
public abstract class EvaluationBaseActivity extends BaseActivity implements ComponentProvider {
    private volatile ComponentManager componentManager;
    private SavedStateHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    EvaluationBaseActivity() {
        // Registered in the constructor so injection runs as soon as the context is available.
        registerOnContextAvailableListener();
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set first so a repeated context callback, or a retry after an exception, never
            // injects twice.
            injected = true;
            // generatedComponent() returns Object, so the cast goes through Object to
            // EvaluationInjector.
            EvaluationInjector injector = ( (EvaluationInjector)( (Object)( generatedComponent() ) ) );
            EvaluationActivity activity = ContextUnwrapper.unwrap(this);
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
        // The default factory is passed to the wrapper, not replaced outright.
        return ViewModelFactoryWrapper.wrap(this, factory);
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

        // Follows super.onCreate; injection has already run through the context listener.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when the application is not a ComponentProvider, because the holder is then never
        // fetched.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.release();
        }
    }

    private void initSavedStateHandles() {
        boolean componentProvider =
                getApplication() instanceof ComponentProvider;

        if (componentProvider) {
            savedStateHandleHolder =
                    getComponentManager().getSavedStateHolder();

            // Only an existing holder is initialized, with the default ViewModel creation extras.
            if (savedStateHandleHolder.exists()) {
                savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager for this Activity. Caches it so that
     * it is not recreated upon subsequent calls.
     */
    public final ComponentManager getComponentManager() {
        // Volatile field and a second check under the lock ensure one manager, fully built before
        // any caller sees it.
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
