package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;

import java.io.IOException;

/**
 * GSON TypeAdapter for ItineraryEBikeEnergies JAVA object.
 * 
 * This type adapter supports only deserialization of Java object from JSON
 */
public class ItineraryEBikeEnergiesGsonAdapter extends TypeAdapter<ItineraryEBikeEnergies> {

	// Singleton
	private static ItineraryEBikeEnergiesGsonAdapter instance = null;

	// Type adapters
	private static ItinerarySectionEnergyGsonAdapter itinerarySectionEnergyGsonAdapter = ItinerarySectionEnergyGsonAdapter.getInstance();

	/**
	 * The instance is created lazily on first call, and the same adapter is returned afterwards.
	 */
	public static ItineraryEBikeEnergiesGsonAdapter getInstance() {
		if (instance == null) {
			instance = new ItineraryEBikeEnergiesGsonAdapter();
		}
		return instance;
	}

	/**
	 * Since we not need serialization service so we not implement it.
	 * 
	 * @param out
	 * @param itineraryEBikeEnergies
	 * @throws IOException
	 */
	@Override
	public void write(JsonWriter out, ItineraryEBikeEnergies itineraryEBikeEnergies) throws IOException {
		// Serialization is unsupported here and fails with an IOException, unlike sibling adapters
		// that throw a RuntimeException.
		throw new IOException("Not implemented yet !");
	}

	@Override
	public ItineraryEBikeEnergies read(JsonReader in) throws IOException {
		// A JSON null for the whole object gives a null result, and the token is consumed so the
		// caller's reader advances.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItineraryEBikeEnergies itineraryEBikeEnergies = new ItineraryEBikeEnergies();

		in.beginObject();
		while (in.hasNext()) {
			switch (in.nextName()) {
				case "max" :
					// The JSON key "max" maps to usingMaximumAssistance, and "min" below maps to
					// usingMinimumAssistance. Each is parsed by the section energy adapter and may
					// be null.
					itineraryEBikeEnergies.usingMaximumAssistance = itinerarySectionEnergyGsonAdapter.read(in);
					break;
				case "min" :
					itineraryEBikeEnergies.usingMinimumAssistance = itinerarySectionEnergyGsonAdapter.read(in);
					break;
				default :
					// Unknown keys are skipped with their whole value, so extra server fields are
					// tolerated.
					in.skipValue();
					break;
			}
		}
		in.endObject();

		return itineraryEBikeEnergies;
	}

}
