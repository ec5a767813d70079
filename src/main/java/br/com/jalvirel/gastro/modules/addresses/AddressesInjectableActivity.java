package br.com.jalvirel.gastro.modules.addresses;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class AddressesInjectableActivity extends BaseActivity implements Wf.b_2 {
   private Tf.g_2 savedStateHolder;

   private final Object componentLock;

   private volatile Tf.a_2 componentManager;

   private boolean injected;

   /**
    * Package-private, so only classes in this package can extend it.
    */
   AddressesInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registered in the constructor so injection is hooked up before any context exists.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // When the application does not implement Wf.b_2, savedStateHolder stays null.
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
            AddressesInjectableActivity.this.injectActivity();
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
               // The volatile field makes the unlocked first read see a fully built instance.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   // Injects the activity's members once, when its context first becomes available.
   protected void injectActivity() {
      if (!this.injected) {
         // Set before injecting, so a nested call does nothing; I() must return an
         // AddressesActivityInjector or the cast throws.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.AddressesActivityInjector)this.I()).inject((br.com.jalvirel.gastro.modules.addresses.AddressesActivity)Wf.d_2.a(this));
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
      // Null when initSavedStateHolder found no Wf.b_2 application.
      if (this.savedStateHolder != null) {
         this.savedStateHolder.a();
      }

   }
}
