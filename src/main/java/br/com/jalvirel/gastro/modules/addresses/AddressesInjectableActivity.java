/*
 * Base activity that gives an AddressesActivity its dependencies from an activity-scoped
 * component. The constructor registers a context listener that calls injectActivity. That method
 * casts the lazily built component to AddressesActivityInjector and injects this activity, cast to
 * AddressesActivity, once. onCreate then takes the SavedStateHandleHolder from the same component
 * manager, and onDestroy clears it.
 */
package br.com.jalvirel.gastro.modules.addresses;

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

public abstract class AddressesInjectableActivity extends BaseActivity implements GeneratedComponentManager {
   /**
    * Fetched from the component manager in onCreate and cleared in onDestroy.
    */
   private SavedStateHandleHolder savedStateHolder;

   /**
    * Monitor for the one-time creation of componentManager.
    */
   private final Object componentLock;

   /**
    * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;

   /**
    * Becomes true on the first injectActivity call and is never reset.
    */
   private boolean injected;

   AddressesInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // The listener fires once the activity's context is available, the first point where
      // injection runs.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // When the application does not implement GeneratedComponentManager, savedStateHolder stays null.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
         // Only a holder lacking valid extras is given the default creation extras; a valid holder
         // keeps its own.
         if (this.savedStateHolder.isInvalid()) {
            this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            AddressesInjectableActivity.this.injectActivity();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Overridable; getComponentManager calls it at most once per activity.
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
         // Set before injecting, so a nested call does nothing; generatedComponent() must return an
         // AddressesActivityInjector or the cast throws.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.AddressesActivityInjector)this.generatedComponent()).inject((br.com.jalvirel.gastro.modules.addresses.AddressesActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited factory is passed in as the base that DefaultViewModelFactories wraps.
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
      // Null when initSavedStateHolder found no GeneratedComponentManager application.
      if (this.savedStateHolder != null) {
         this.savedStateHolder.clear();
      }

   }
}
