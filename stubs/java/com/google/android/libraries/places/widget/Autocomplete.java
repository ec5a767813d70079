// Stand-in for the Google Places SDK's Autocomplete (not Google's code). IntentBuilder opens the
// stand-in AutocompleteActivity with the country and the place fields asked for; the result readers take the Place or Status it put in the Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;

public final class Autocomplete {
  static final String EXTRA_PLACE = "places_autocomplete_place";
  static final String EXTRA_STATUS_MESSAGE = "places_autocomplete_status";
  static final String EXTRA_COUNTRY = "places_autocomplete_country";
  static final String EXTRA_FIELDS = "places_autocomplete_fields";

  private Autocomplete() {}

  public static Place getPlaceFromIntent(Intent intent) {
    return intent.getParcelableExtra(EXTRA_PLACE);
  }

  public static Status getStatusFromIntent(Intent intent) {
    String message = intent.getStringExtra(EXTRA_STATUS_MESSAGE);
    return message == null ? Status.RESULT_SUCCESS : new Status(Status.RESULT_INTERNAL_ERROR.getStatusCode(), message);
  }

  public static class IntentBuilder {
    private final AutocompleteActivityMode mode;
    private final List<Place.Field> fields;
    private String country;

    public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
      this.mode = mode;
      this.fields = fields;
    }

    public IntentBuilder setCountry(String country) {
      this.country = country;
      return this;
    }

    public Intent build(Context context) {
      String[] names = new String[fields.size()];
      for (int i = 0; i < names.length; i++) names[i] = fields.get(i).name();
      return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_COUNTRY, country).putExtra(EXTRA_FIELDS, names);
    }
  }
}
