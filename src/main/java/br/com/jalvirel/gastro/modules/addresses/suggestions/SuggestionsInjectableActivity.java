/*
 * Base activity that injects a SuggestionsActivity from an activity-scoped component. A listener
 * registered in the constructor triggers injectActivity when the context becomes available. That
 * method lazily creates the component manager, casts its component to SuggestionsActivityInjector
 * and injects the activity a single time. onCreate stores the manager's SavedStateHandleHolder and
 * onDestroy clears it, while DefaultViewModelFactories wraps the view-model factory.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions;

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

public abstract class SuggestionsInjectableActivity extends BaseActivity implements GeneratedComponentManager {
   /**
    * Comes from the component manager during onCreate; onDestroy clears it.
    */
   private SavedStateHandleHolder savedStateHolder;

   /**
    * Lock held only while componentManager is first created.
    */
   private final Object componentLock;

   /**
    * Volatile so the lock-free read in getComponentManager sees a complete manager.
    */
   private volatile ActivityComponentManager componentManager;

   /**
    * Set to true by the first injectActivity call; nothing resets it.
    */
   private boolean injected;

   SuggestionsInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Defers injection until the context-available callback fires.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // Without a GeneratedComponentManager application, savedStateHolder remains null and onDestroy leaves it alone.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
         // Only an invalid holder is given the default creation extras; a valid one keeps what it
         // has.
         if (this.savedStateHolder.isInvalid()) {
            this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            SuggestionsInjectableActivity.this.injectActivity();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Overridable; the locking in getComponentManager means it runs at most once.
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
         // Marking first makes repeated calls no-ops; generatedComponent() must return a
         // SuggestionsActivityInjector for the cast to hold.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivityInjector)this.generatedComponent()).inject((br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory via DefaultViewModelFactories.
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
