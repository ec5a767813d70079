/*
 * Base activity that wires a SearchAddressActivity to an activity-scoped component. Its
 * constructor adds a listener, and when the context becomes available the listener runs
 * injectActivity. injectActivity creates the component manager on demand and injects the activity
 * once through SearchAddressActivityInjector. The same manager supplies the SavedStateHandleHolder
 * that onCreate stores and onDestroy clears, and the view-model factory is wrapped by
 * DefaultViewModelFactories.
 */
package br.com.jalvirel.gastro.modules.addresses.search;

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

public abstract class SearchAddressInjectableActivity extends BaseActivity implements GeneratedComponentManager {
   /**
    * Taken from the component manager in onCreate; onDestroy clears it.
    */
   private SavedStateHandleHolder savedStateHolder;

   /**
    * Synchronizes the first construction of componentManager only.
    */
   private final Object componentLock;

   /**
    * Volatile, so the first null check in getComponentManager can run without the lock.
    */
   private volatile ActivityComponentManager componentManager;

   /**
    * False until the first injectActivity call, then true for the activity's life.
    */
   private boolean injected;

   SearchAddressInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Injection waits for the context-available callback instead of running in the constructor.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // savedStateHolder is only set when the application implements GeneratedComponentManager; otherwise it stays
      // null.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
         // Default creation extras go only to an invalid holder; a valid holder keeps its existing
         // extras.
         if (this.savedStateHolder.isInvalid()) {
            this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            SearchAddressInjectableActivity.this.injectActivity();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Overridable hook, invoked at most once by getComponentManager.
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
         // Set before the inject call, so a nested call returns at once; the cast fails unless generatedComponent()
         // yields a SearchAddressActivityInjector.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivityInjector)this.generatedComponent()).inject((br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory is built on top of the superclass factory passed here.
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
      // Skips clearing when onCreate fetched no holder.
      if (this.savedStateHolder != null) {
         this.savedStateHolder.clear();
      }

   }
}
