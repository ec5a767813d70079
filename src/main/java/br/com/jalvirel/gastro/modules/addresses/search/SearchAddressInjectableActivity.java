package br.com.jalvirel.gastro.modules.addresses.search;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class SearchAddressInjectableActivity extends BaseActivity implements Wf.b_2 {
   private Tf.g_2 savedStateHolder;

   private final Object componentLock;

   private volatile Tf.a_2 componentManager;

   private boolean injected;

   /**
    * Package-private, so subclasses must live in this package.
    */
   SearchAddressInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registering here ties injection to the context becoming available, not to onCreate.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // savedStateHolder is only set when the application implements Wf.b_2; otherwise it stays
      // null.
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
            SearchAddressInjectableActivity.this.injectActivity();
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
               // createComponentManager runs at most once, under componentLock.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   // Injects the activity's members once, when its context first becomes available.
   protected void injectActivity() {
      if (!this.injected) {
         // Set before the inject call, so a nested call returns at once; the cast fails unless I()
         // yields a SearchAddressActivityInjector.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivityInjector)this.I()).inject((br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivity)Wf.d_2.a(this));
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
