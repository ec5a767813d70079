/*
 * Base activity that injects a RegisterAddressActivity from an activity-scoped component. A
 * listener added in the constructor calls injectActivity when the context becomes available. That
 * method builds the component manager lazily, casts its component to
 * RegisterAddressActivityInjector and injects this activity once. onCreate takes the manager's
 * SavedStateHandleHolder and onDestroy clears it, and DefaultViewModelFactories wraps the
 * view-model factory.
 */
package br.com.jalvirel.gastro.modules.addresses.register;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class RegisterAddressInjectableActivity extends BaseActivity implements GeneratedComponentManager {
   /**
    * Holder from the component manager; it lives from onCreate until onDestroy clears it.
    */
   private SavedStateHandleHolder savedStateHolder;

   /**
    * Lock used only while componentManager is first being created.
    */
   private final Object componentLock;

   /**
    * Volatile so a thread skipping the lock never sees a partly constructed manager.
    */
   private volatile ActivityComponentManager componentManager;

   /**
    * Guards injectActivity; it flips to true once and stays true.
    */
   private boolean injected;

   RegisterAddressInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Injection is deferred until the activity's context is available, through the registered
      // listener.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // If the application does not implement GeneratedComponentManager, savedStateHolder stays null and onDestroy
      // skips it.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
         // A holder that is already valid is left unchanged; only an invalid one receives the
         // default creation extras.
         if (this.savedStateHolder.isInvalid()) {
            this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            RegisterAddressInjectableActivity.this.injectActivity();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Subclasses may override this; the double-checked lock in getComponentManager ensures a single
    * call.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   // Lazily creates the component manager with double-checked locking.
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   // Injects the activity's members once, when its context first becomes available.
   protected void injectActivity() {
      if (!this.injected) {
         // Flag is set first, so a repeated or nested call injects nothing; generatedComponent() must yield a
         // RegisterAddressActivityInjector.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivityInjector)this.generatedComponent()).inject((br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The base factory from the superclass is handed to DefaultViewModelFactories to wrap.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHolder();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.savedStateHolder != null) {
         this.savedStateHolder.clear();
      }

   }
}
