package br.com.jalvirel.gastro.modules.editprofile;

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
 * Base for EditProfileActivity: injects dependencies once and owns the component manager and
 * saved-state holder.
 */
public abstract class EditProfileBaseActivity extends BaseActivity implements ComponentProvider {
    private volatile ComponentManager componentManager;
    private SavedStateHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    EditProfileBaseActivity() {
        // Registered in the constructor so injection happens when the context first becomes
        // available.
        registerOnContextAvailableListener();
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Flag flips before injecting, so later context callbacks or a failed injection never
            // inject again.
            injected = true;
            // The component comes back as Object, hence the cast through Object to the injector.
            EditProfileInjector injector = ( (EditProfileInjector)( (Object)( generatedComponent() ) ) );
            EditProfileActivity activity = ContextUnwrapper.unwrap(this);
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
        // Keeps the default factory by handing it to the wrapper.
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

        // Called after super.onCreate, by which point the context listener has already injected.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null whenever the application is not a ComponentProvider, since no holder is fetched
        // then.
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

            // A holder that does not exist is left uninitialized; otherwise it gets the default
            // ViewModel creation extras.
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
        // Double-checked locking on a volatile field: only one manager is created, and readers
        // never see a partly built one.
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
