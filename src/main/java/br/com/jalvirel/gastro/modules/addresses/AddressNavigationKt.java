/*
 * Two mask-driven default fillers that forward to an AddressFormView. One sends a domain.model
 * Address and a query to onSaveAddress. The other sends a models Address and a flag to
 * onAddressSaved. Each set mask bit swaps one argument for its default before the call, and a
 * non-null marker throws instead.
 */
package br.com.jalvirel.gastro.modules.addresses;

import br.com.jalvirel.gastro.domain.model.Address;

public final class AddressNavigationKt {
   // Calls goToSearch, replacing the arguments flagged in the mask by their defaults.
   public static void goToSearchDefaults(AddressFormView view, Address address, String query, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToSearch");
      } else {
         // Mask 3 sends (null, "") to onSaveAddress. Mask 2 keeps the given address and blanks
         // only the query.
         if ((mask & 1) != 0) {
            address = null;
         }

         if ((mask & 2) != 0) {
            query = "";
         }

         view.onSaveAddress(address, query);
      }
   }

   // Calls returnResultToCallingActivity, replacing the arguments flagged in the mask by their defaults.
   public static void returnResultToCallingActivityDefaults(AddressFormView view, br.com.jalvirel.gastro.models.Address address, boolean flag, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: returnResultToCallingActivity");
      } else {
         if ((mask & 1) != 0) {
            address = null;
         }

         // For example, mask 2 forces the flag to false even when true was passed.
         if ((mask & 2) != 0) {
            flag = false;
         }

         view.onAddressSaved(address, flag);
      }
   }
}
