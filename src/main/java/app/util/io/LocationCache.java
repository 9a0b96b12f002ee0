package app.util.io;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * The last location each provider gave, kept by a location reader.
 */
public final class LocationCache {
    public final Map<String, Location> lastByProvider = new HashMap<>();

    public LocationCache() {
    }
}
