package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;

import java.io.IOException;

/**
 * GSON TypeAdapter for ItineraryBikeStationFromTo JAVA object.
 * 
 * This type adapter supports only deserialization of Java object from JSON
 */
public class ItineraryBikeStationFromToGsonAdapter extends TypeAdapter<ItineraryBikeStationFromTo> {

	// Singleton
	private static ItineraryBikeStationFromToGsonAdapter instance = null;

	/**
	 * The instance is created lazily on first call, and the same adapter is returned afterwards.
	 */
	public static ItineraryBikeStationFromToGsonAdapter getInstance() {
		if (instance == null) {
			instance = new ItineraryBikeStationFromToGsonAdapter();
		}
		return instance;
	}

	/**
	 * Since we not need serialization service so we not implement it.
	 * 
	 * @param out
	 * @param itineraryBikeStationFromTo
	 * @throws IOException
	 */
	@Override
	public void write(JsonWriter out, ItineraryBikeStationFromTo itineraryBikeStationFromTo) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}

	@Override
	public ItineraryBikeStationFromTo read(JsonReader in) throws IOException {
		// A JSON null for the whole object gives a null result rather than an empty object. The
		// null token is consumed so the reader stays positioned for the caller.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItineraryBikeStationFromTo itineraryBikeStationFromTo = new ItineraryBikeStationFromTo();

		in.beginObject();
		while (in.hasNext()) {
			// Keys may arrive in any order. A repeated key overwrites the earlier value, and a
			// missing key leaves the field at its default.
			switch (in.nextName()) {
				case "near" :
					itineraryBikeStationFromTo.near = GsonTypeAdapterUtils.getLongArray(in);
					break;
				case "selected" :
					itineraryBikeStationFromTo.selected = GsonTypeAdapterUtils.getLong(in);
					break;
				default :
					// Unknown keys are skipped whole, including nested objects or arrays, so new
					// server fields do not break parsing.
					in.skipValue();
					break;
			}
		}
		in.endObject();

		return itineraryBikeStationFromTo;
	}

}
