/*
 * Applies mask-selected defaults to a location save, then forwards it to view.saveLocation. Bit 1
 * clears latitude, bit 2 clears longitude and bit 4 blanks the text.
 */
package br.com.jalvirel.gastro.modules.addresses;

public final class AddressLocationKt {
   // Calls fetchAddressByLocation, replacing the arguments flagged in the mask by their defaults.
   public static void fetchAddressByLocationDefaults(AddressPickerView view, Double latitude, Double longitude, String text, int mask, Object marker) {
      // Any non-null marker throws. For example, mask 5 nulls latitude and blanks text but keeps
      // longitude.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchAddressByLocation");
      } else {
         if ((mask & 1) != 0) {
            latitude = null;
         }

         if ((mask & 2) != 0) {
            longitude = null;
         }

         if ((mask & 4) != 0) {
            text = "";
         }

         view.saveLocation(latitude, longitude, text);
      }
   }
}
