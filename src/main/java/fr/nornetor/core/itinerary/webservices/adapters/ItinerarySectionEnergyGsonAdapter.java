/*
 * Turns one JSON object into an ItinerarySectionEnergy by streaming its keys and copying the four
 * it knows into the new object's fields. The write side always throws IOException, so the adapter
 * can only read. Other adapters keep the shared instance from getInstance and call read on it for
 * nested values.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionEnergy;

import java.io.IOException;

/**
 * GSON TypeAdapter for ItinerarySectionEnergy JAVA object.
 * 
 * This type adapter supports only deserialization of Java object from JSON
 */
public class ItinerarySectionEnergyGsonAdapter extends TypeAdapter<ItinerarySectionEnergy> {

	// Singleton
	private static ItinerarySectionEnergyGsonAdapter instance = null;

	/**
	 * Creates the single instance on the first call and hands back that same object on every later
	 * call.
	 */
	public static ItinerarySectionEnergyGsonAdapter getInstance() {
		if (instance == null) {
			instance = new ItinerarySectionEnergyGsonAdapter();
		}
		return instance;
	}

	/**
	 * Since we not need serialization service so we not implement it.
	 * 
	 * @param out
	 * @param itinerarySectionEnergy
	 * @throws IOException
	 */
	@Override
	public void write(JsonWriter out, ItinerarySectionEnergy itinerarySectionEnergy) throws IOException {
		throw new IOException("Not implemented yet !");
	}

	@Override
	public ItinerarySectionEnergy read(JsonReader in) throws IOException {
		// A JSON null gives a null result, and the token must still be consumed so the reader
		// moves on to the caller's next value.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItinerarySectionEnergy itinerarySectionEnergy = new ItinerarySectionEnergy();

		in.beginObject();
		while (in.hasNext()) {
			switch (in.nextName()) {
				case "calories" :
					itinerarySectionEnergy.calories = GsonTypeAdapterUtils.getInt(in);
					break;
				case "battery" :
					itinerarySectionEnergy.battery = GsonTypeAdapterUtils.getDouble(in);
					break;
				case "duration" :
					itinerarySectionEnergy.duration = GsonTypeAdapterUtils.getInt(in);
					break;
				case "assistance" :
					itinerarySectionEnergy.assistance = GsonTypeAdapterUtils.getInt(in);
					break;
				// Unknown keys are skipped whole, nested objects and arrays included. Keys that
				// never appear leave the field as the constructor set it.
				default :
					in.skipValue();
					break;
			}
		}
		in.endObject();

		return itinerarySectionEnergy;
	}

}
