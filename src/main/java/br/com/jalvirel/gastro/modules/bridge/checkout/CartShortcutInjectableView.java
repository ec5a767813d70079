package br.com.jalvirel.gastro.modules.bridge.checkout;

import Tf.i_2;

import Wf.b_2;
import Wf.d_2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class CartShortcutInjectableView extends FrameLayout implements b_2 {
   private i_2 componentManager;

   private boolean injected;

   CartShortcutInjectableView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.injected = false;
      // Runs inside this constructor, before any subclass field initializers or constructor body.
      this.injectView();
   }

   @Override
   public final Object I() {
      return this.getComponentManager().I();
   }

   public final i_2 getComponentManager() {
      // Created without locking, normally on the first I() call from injectView.
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected i_2 createComponentManager() {
      return new i_2(this, false);
   }

   // Injects the view's members once, from its constructor.
   protected void injectView() {
      if (!this.injected) {
         // The cast requires I() to return a CartShortcutButtonInjector.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonInjector)this.I()).inject((br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonHolder)d_2.a(this));
      }

   }
}
