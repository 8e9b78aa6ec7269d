/*
 * Converts a Waypoint to and from a JSON object with title, latitude and longitude. Write and read
 * use the same three key names, so output from write can be fed back to read.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.engine.Waypoint;

import java.io.IOException;

/**
 * GSON TypeAdapter for Waypoint JAVA object.
 * 
 * This type adapter supports both serialization and deserialization of Java object into JSON
 */
public class WaypointGsonAdapter extends TypeAdapter<Waypoint> {

	// Singleton
	private static WaypointGsonAdapter instance = null;

	public static WaypointGsonAdapter getInstance() {
		if (instance == null) {
			instance = new WaypointGsonAdapter();
		}
		return instance;
	}

	@Override
	public void write(JsonWriter out, Waypoint waypoint) throws IOException {
		// A null waypoint becomes a JSON null, which read turns back into null.
		if (waypoint == null) {
			out.nullValue();
			return;
		}

		// All three keys are always written, in this order, for example
		// {"title":"Home","latitude":48.11,"longitude":-1.68}.
		out.beginObject();
		out.name("title").value(waypoint.title);
		out.name("latitude").value(waypoint.latitude);
		out.name("longitude").value(waypoint.longitude);
		out.endObject();
	}

	@Override
	public Waypoint read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		Waypoint waypoint = new Waypoint();

		in.beginObject();
		while (in.hasNext()) {
			switch (in.nextName()) {
				case "title" :
					waypoint.title = GsonTypeAdapterUtils.getString(in);
					break;
				case "latitude" :
					waypoint.latitude = GsonTypeAdapterUtils.getDouble(in);
					break;
				case "longitude" :
					waypoint.longitude = GsonTypeAdapterUtils.getDouble(in);
					break;
				// Other keys are skipped, and keys that are absent leave the fields as the
				// constructor set them.
				default :
					in.skipValue();
					break;
			}
		}
		in.endObject();

		return waypoint;
	}

}
