/*
 * Turns cart updates into shortcut button state: each cart emission goes through
 * CartShortcutMapper, and stateIn keeps the latest result in viewModelScope.
 */
package br.com.jalvirel.gastro.modules.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.defaults.CartRepository as CartManager
import cartmapper.CartShortcutMapper
import app.cart.shortcut.CartShortcutButton as CartShortcutButtonState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CartShortcutButtonViewModel(
  cartManager: CartManager,
) : ViewModel() {

  /**
   * Assigned only inside the init coroutine; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var state: StateFlow<CartShortcutButtonState>
    private set

  init {
    viewModelScope.launch {
      // This suspending stateIn waits for the cart's first emission, so state is set only after
      // that.
      state = cartManager.observeCart()
        .map { CartShortcutMapper.toShortcut(it) }
        .stateIn(viewModelScope)
    }
  }
}
