package com.is.android.views.aroundmev3.map.infowindow;

/**
 * A map item that opens an info window: its title and text.
 */
public interface MapInfoWindowInterface {

    String getInfoWindowTitle();

    String getInfoWindowText();
}
