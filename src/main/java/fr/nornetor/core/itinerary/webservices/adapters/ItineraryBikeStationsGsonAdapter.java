package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

/**
 * GSON TypeAdapter for ItineraryBikeStations JAVA object.
 * 
 * This type adapter supports only deserialization of Java object from JSON
 */
public class ItineraryBikeStationsGsonAdapter extends TypeAdapter<ItineraryBikeStations> {

	// Singleton
	private static ItineraryBikeStationsGsonAdapter instance = null;

	// Type adapter
	private static ItineraryBikeStationFromToGsonAdapter itineraryBikeStationFromToGsonAdapter = ItineraryBikeStationFromToGsonAdapter.getInstance();

	/**
	 * The instance is created lazily on first call, and the same adapter is returned afterwards.
	 */
	public static ItineraryBikeStationsGsonAdapter getInstance() {
		if (instance == null) {
			instance = new ItineraryBikeStationsGsonAdapter();
		}
		return instance;
	}

	/**
	 * Since we not need serialization service so we not implement it.
	 * 
	 * @param out
	 * @param itineraryBikeStations
	 * @throws IOException
	 */
	@Override
	public void write(JsonWriter out, ItineraryBikeStations itineraryBikeStations) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}

	@Override
	public ItineraryBikeStations read(JsonReader in) throws IOException {
		// A JSON null for the whole object gives a null result, and the token is consumed so the
		// parent loop can continue.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItineraryBikeStations itineraryBikeStations = new ItineraryBikeStations();

		in.beginObject();
		while (in.hasNext()) {
			switch (in.nextName()) {
				case "from" :
					// Both "from" and "to" use the same nested adapter, so either may be null when
					// the server sends null.
					itineraryBikeStations.from = itineraryBikeStationFromToGsonAdapter.read(in);
					break;
				case "to" :
					itineraryBikeStations.to = itineraryBikeStationFromToGsonAdapter.read(in);
					break;
				case "bikeSharingSystemName" :
					// An empty or null name is replaced by the generic label just below. After
					// this case runs the field is never empty. When the key is absent, the field
					// keeps its default, so a name is guaranteed only if the key appears.
					itineraryBikeStations.bikeSharingSystemName = GsonTypeAdapterUtils.getString(in);

					// Fall back to a generic name when none is given
					itineraryBikeStations.bikeSharingSystemName = !Strings.isNullOrEmpty(itineraryBikeStations.bikeSharingSystemName) ? itineraryBikeStations.bikeSharingSystemName
							: "vélo en libre service";

					break;
				default :
					// Unknown keys are skipped with their full value, so nested structures do not
					// desynchronise the reader.
					in.skipValue();
					break;
			}
		}
		in.endObject();

		return itineraryBikeStations;
	}

}
