package app.home2;

import br.com.jalvirel.gastro.modules.bridge.home.HomeFragment;

/**
 * Implemented by the fragment component that HiltHomeFragment.generatedComponent() returns; inject() casts to it.
 */
public interface HomeFragmentComponent {

  void inject(HomeFragment fragment);
}
