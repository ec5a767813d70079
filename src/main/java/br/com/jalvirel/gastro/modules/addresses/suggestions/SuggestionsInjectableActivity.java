package br.com.jalvirel.gastro.modules.addresses.suggestions;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class SuggestionsInjectableActivity extends BaseActivity implements Wf.b_2 {
   private Tf.g_2 savedStateHolder;

   private final Object componentLock;

   private volatile Tf.a_2 componentManager;

   private boolean injected;

   /**
    * Only classes in this package can extend it.
    */
   SuggestionsInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Added in the constructor, so subclasses get injected without calling injectActivity
      // themselves.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // Without a Wf.b_2 application, savedStateHolder remains null and onDestroy leaves it alone.
      if (this.getApplication() instanceof Wf.b_2) {
         this.savedStateHolder = this.getComponentManager().b();
         if (this.savedStateHolder.b()) {
            this.savedStateHolder.c(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new e.b_2() {
         @Override
         public void a(Context context) {
            SuggestionsInjectableActivity.this.injectActivity();
         }
      });
   }

   @Override
   public final Object I() {
      return this.getComponentManager().I();
   }

   protected Tf.a_2 createComponentManager() {
      return new Tf.a_2(this);
   }

   // Lazily creates the component manager with double-checked locking.
   public final Tf.a_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               // Double-checked: componentLock plus the volatile field keep this to a single
               // creation.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   // Injects the activity's members once, when its context first becomes available.
   protected void injectActivity() {
      if (!this.injected) {
         // Marking first makes repeated calls no-ops; I() must return a
         // SuggestionsActivityInjector for the cast to hold.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivityInjector)this.I()).inject((br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivity)Wf.d_2.a(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return Sf.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
         this.savedStateHolder.a();
      }

   }
}
