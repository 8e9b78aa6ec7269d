/*
 * Builds an ItinerarySectionPedestrianDetails from one JSON object. Plain numbers and text are
 * read directly, while the nested distances, elevations and instructions values go to three other
 * adapters that each consume their own sub-value from the same reader. The write side always
 * throws, so only reading is supported.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;

import java.io.IOException;

/**
 * GSON TypeAdapter for ItinerarySectionPedestrianDetails JAVA object.
 * 
 * This type adapter supports only deserialization of Java object from JSON
 */
public class ItinerarySectionPedestrianDetailsGsonAdapter extends TypeAdapter<ItinerarySectionPedestrianDetails> {

	// Singleton
	private static ItinerarySectionPedestrianDetailsGsonAdapter instance = null;

	// Type adapters
	private static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
	/**
	 * These static fields are set when the class loads, so the other adapters' singletons already
	 * exist before the first read here runs.
	 */
	private static ItineraryElevationListGsonAdapter itineraryElevationListGsonAdapter = ItineraryElevationListGsonAdapter.getInstance();
	private static ItineraryInstructionListGsonAdapter itineraryInstructionListGsonAdapter = ItineraryInstructionListGsonAdapter.getInstance();

	public static ItinerarySectionPedestrianDetailsGsonAdapter getInstance() {
		if (instance == null) {
			instance = new ItinerarySectionPedestrianDetailsGsonAdapter();
		}
		return instance;
	}

	/**
	 * Since we not need serialization service so we not implement it.
	 * 
	 * @param out
	 * @param itinerarySectionPedestrianDetails
	 * @throws IOException
	 */
	@Override
	public void write(JsonWriter out, ItinerarySectionPedestrianDetails itinerarySectionPedestrianDetails) throws IOException {
		throw new RuntimeException("Not implemented yet !");
	}

	@Override
	public ItinerarySectionPedestrianDetails read(JsonReader in) throws IOException {
		// A JSON null is consumed and gives a null result, so the field that held it on the
		// caller's side stays null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		ItinerarySectionPedestrianDetails itinerarySectionPedestrianDetails = new ItinerarySectionPedestrianDetails();

		in.beginObject();
		while (in.hasNext()) {
			switch (in.nextName()) {
				// The nested adapter consumes the whole distances object and returns with the
				// reader on the next name. A JSON null there gives a null distances field.
				case "distances" :
					itinerarySectionPedestrianDetails.distances = roadTypeDistancesGsonAdapter.read(in);
					break;
				// The JSON key "direction" fills the summary field, so the JSON name and the Java
				// field name differ here.
				case "direction" :
					itinerarySectionPedestrianDetails.summary = GsonTypeAdapterUtils.getString(in);
					break;
				case "averageSpeed" :
					itinerarySectionPedestrianDetails.averageSpeed = GsonTypeAdapterUtils.getInt(in);
					break;
				case "verticalGain" :
					itinerarySectionPedestrianDetails.verticalGain = GsonTypeAdapterUtils.getInt(in);
					break;
				case "elevations" :
					itinerarySectionPedestrianDetails.elevations = itineraryElevationListGsonAdapter.read(in);
					break;
				case "instructions" :
					itinerarySectionPedestrianDetails.instructions = itineraryInstructionListGsonAdapter.read(in);
					break;
				// Any other key is skipped with its full value, so extra fields in the response do
				// not break parsing.
				default :
					in.skipValue();
					break;
			}
		}
		in.endObject();

		return itinerarySectionPedestrianDetails;
	}

}
