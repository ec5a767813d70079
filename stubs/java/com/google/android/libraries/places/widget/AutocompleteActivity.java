// Stand-in for the Google Places SDK's AutocompleteActivity (not Google's code). A text field and a
// list: the typed text is matched (plain, case-insensitive "contains" on name or address) against the
// places in the file named by the system property "places.settings" (default
// stubs/places.properties; one place a line: name|address|latitude|longitude|country code), only
// those of the country the caller set, if it set one. Tapping a row returns it with only the fields the
// caller asked for; back cancels.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
  public static final int RESULT_ERROR = 2;

  private final List<Place> places = new ArrayList<>();
  private final List<String> countries = new ArrayList<>();
  private final List<Place> matches = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readPlaces();
    EditText query = new EditText(this);
    ListView list = new ListView(this);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    list.setAdapter(adapter);
    query.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(Editable s) {
        matches.clear();
        matches.addAll(match(s.toString()));
        adapter.clear();
        for (Place place : matches) adapter.add(place.getName() + "\n" + place.getAddress());
      }
    });
    list.setOnItemClickListener((parent, view, position, id) -> {
      Place place = matches.get(position);
      String[] asked = getIntent().getStringArrayExtra(Autocomplete.EXTRA_FIELDS);
      List<String> fields = asked == null ? List.of() : Arrays.asList(asked);
      setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place(
          fields.contains("ID") ? place.getId() : null, fields.contains("NAME") ? place.getName() : null,
          fields.contains("ADDRESS") ? place.getAddress() : null, fields.contains("LAT_LNG") ? place.getLatLng() : null)));
      finish();
    });
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(query);
    root.addView(list);
    setContentView(root);
  }

  /** Places of the caller's country whose name or address contains [text], ignoring case; none for blank text. */
  List<Place> match(String text) {
    List<Place> found = new ArrayList<>();
    String needle = text.trim().toLowerCase(Locale.ROOT);
    String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);
    if (needle.isEmpty()) return found;
    for (int i = 0; i < places.size(); i++) {
      Place place = places.get(i);
      if (country != null && !country.equalsIgnoreCase(countries.get(i))) continue;
      if (place.getName().toLowerCase(Locale.ROOT).contains(needle)
          || place.getAddress().toLowerCase(Locale.ROOT).contains(needle)) {
        found.add(place);
      }
    }
    return found;
  }

  private void readPlaces() {
    String file = System.getProperty("places.settings", "stubs/places.properties");
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String line;
      while ((line = reader.readLine()) != null) {
        String[] parts = line.split("\\|");
        if (line.startsWith("#") || parts.length < 4) continue;
        LatLng latLng = new LatLng(Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
        places.add(new Place(String.valueOf(places.size() + 1), parts[0], parts[1], latLng));
        countries.add(parts.length > 4 ? parts[4] : "");
      }
    } catch (IOException | NumberFormatException e) {
      // No file: no places to match.
    }
  }
}
