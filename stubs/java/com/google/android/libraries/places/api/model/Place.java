// Stand-in for the Google Places SDK's Place (not Google's code): a plain value with the fields the
// app asks for (id, name, address, coordinates). Parcelable so Autocomplete can hand it back in a
// result Intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;

public final class Place implements Parcelable {
  public enum Field { ID, NAME, ADDRESS, LAT_LNG }

  private final String id;
  private final String name;
  private final String address;
  private final LatLng latLng;

  public Place(String id, String name, String address, LatLng latLng) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.latLng = latLng;
  }

  public String getId() { return id; }

  public String getName() { return name; }

  public String getAddress() { return address; }

  public LatLng getLatLng() { return latLng; }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(id);
    out.writeString(name);
    out.writeString(address);
    out.writeInt(latLng == null ? 0 : 1);
    if (latLng != null) {
      out.writeDouble(latLng.latitude);
      out.writeDouble(latLng.longitude);
    }
  }

  public static final Creator<Place> CREATOR = new Creator<Place>() {
    @Override
    public Place createFromParcel(Parcel in) {
      String id = in.readString();
      String name = in.readString();
      String address = in.readString();
      LatLng latLng = in.readInt() == 0 ? null : new LatLng(in.readDouble(), in.readDouble());
      return new Place(id, name, address, latLng);
    }

    @Override
    public Place[] newArray(int size) { return new Place[size]; }
  };
}
