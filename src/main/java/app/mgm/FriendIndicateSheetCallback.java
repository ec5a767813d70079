/*
 * A single-method callback that is handed the friend-indicate bottom sheet fragment.
 */
package app.mgm;

import br.com.jalvirel.gastro.modules.mgm.ui.FriendIndicateBottomSheetDialogFragment;

public interface FriendIndicateSheetCallback {

  void onFriendIndicate(FriendIndicateBottomSheetDialogFragment fragment);
}
