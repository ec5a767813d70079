/*
 * Base FrameLayout that injects its own members while it is being constructed. The constructor
 * calls injectView, which lazily builds a ViewComponentManager and casts its component to
 * CartShortcutButtonInjector. It then passes this view, cast to CartShortcutButtonHolder, to
 * inject. The injected flag stops a later call from injecting a second time.
 */
package br.com.jalvirel.gastro.modules.bridge.checkout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class CartShortcutInjectableView extends FrameLayout implements GeneratedComponentManager {
   private ViewComponentManager componentManager;

   private boolean injected;

   CartShortcutInjectableView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.injected = false;
      // Runs inside this superclass constructor, so it runs before the subclass's own field
      // initializers and constructor body.
      this.injectView();
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      // Created without locking, normally on the first generatedComponent() call from injectView.
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   /**
    * Overridable; getComponentManager calls it only while componentManager is still null.
    */
   protected ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   // Injects the view's members once, from its constructor.
   protected void injectView() {
      if (!this.injected) {
         // The cast requires generatedComponent() to return a CartShortcutButtonInjector.
         this.injected = true;
         ((br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonInjector)this.generatedComponent()).inject((br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonHolder)UnsafeCasts.unsafeCast(this));
      }

   }
}
