// Stand-in for the Google Places SDK's AutocompleteActivityMode (not Google's code).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
