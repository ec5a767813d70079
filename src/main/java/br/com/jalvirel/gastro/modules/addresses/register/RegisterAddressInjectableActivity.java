package br.com.jalvirel.gastro.modules.addresses.register;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class RegisterAddressInjectableActivity extends BaseActivity implements Wf.b_2 {
   private Tf.g_2 savedStateHolder;

   private final Object componentLock;

   private volatile Tf.a_2 componentManager;

   private boolean injected;

   /**
    * Package-private: only this package can subclass it.
    */
   RegisterAddressInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Hooked up here so injectActivity runs as soon as a context is available, with no subclass
      // call needed.
      this.addContextListener();
   }

   private void initSavedStateHolder() {
      // If the application does not implement Wf.b_2, savedStateHolder stays null and onDestroy
      // skips it.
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
            RegisterAddressInjectableActivity.this.injectActivity();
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
               // The volatile field is what makes the first, unlocked null check safe to read.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   // Injects the activity's members once, when its context first becomes available.
   protected void injectActivity() {
      if (!this.injected) {
         // Flag is set first, so a repeated or nested call injects nothing; I() must yield a
         // RegisterAddressActivityInjector.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivityInjector)this.I()).inject((br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivity)Wf.d_2.a(this));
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
