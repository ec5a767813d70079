package app.search;

import br.com.jalvirel.gastro.modules.bridge.search.SearchFragment;

/**
 * HiltSearchFragment casts its generated component to this type before injecting.
 */
public interface SearchFragmentComponent {
  void inject(SearchFragment searchFragment);
}
