/*
 * The generated component is cast to this type to inject the home fragment.
 */
package app.home;

import br.com.jalvirel.gastro.modules.home.NewHomeFragment;

public interface HomeFragmentInjector {

  void inject(NewHomeFragment fragment);
}
