/*
 * Reads a JSON object of four integer distances into a RoadTypeDistances: recommended, normal and
 * discouraged roads, and a total. The pedestrian details adapter uses it for its nested
 * "distances" value. Writing always throws IOException.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.RoadTypeDistances;

import java.io.IOException;

/**
 * GSON TypeAdapter for RoadTypeDistances JAVA object.
 * 
 * This type adapter supports only deserialization of Java object from JSON
 */
public class RoadTypeDistancesGsonAdapter extends TypeAdapter<RoadTypeDistances> {

	// Singleton
	private static RoadTypeDistancesGsonAdapter instance = null;

	public static RoadTypeDistancesGsonAdapter getInstance() {
		if (instance == null) {
			instance = new RoadTypeDistancesGsonAdapter();
		}
		return instance;
	}

	/**
	 * Since we not need serialization service so we not implement it.
	 * 
	 * @param out
	 * @param roadTypeDistances
	 * @throws IOException
	 */
	@Override
	public void write(JsonWriter out, RoadTypeDistances roadTypeDistances) throws IOException {
		throw new IOException("Not implemented yet !");
	}

	@Override
	public RoadTypeDistances read(JsonReader in) throws IOException {
		// The null token is skipped so the enclosing object's loop continues at its next name.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		RoadTypeDistances roadTypeDistances = new RoadTypeDistances();

		in.beginObject();
		while (in.hasNext()) {
			switch (in.nextName()) {
				case "recommendedRoads" :
					roadTypeDistances.recommendedRoads = GsonTypeAdapterUtils.getInt(in);
					break;
				case "normalRoads" :
					roadTypeDistances.normalRoads = GsonTypeAdapterUtils.getInt(in);
					break;
				case "discouragedRoads" :
					roadTypeDistances.discouragedRoads = GsonTypeAdapterUtils.getInt(in);
					break;
				// The total is taken as given and is not summed from the other three. For example,
				// {"recommendedRoads":100,"normalRoads":50,"total":200} gives total 200.
				case "total" :
					roadTypeDistances.total = GsonTypeAdapterUtils.getInt(in);
					break;
				// Unknown keys are skipped. Missing keys keep the constructor's values.
				default :
					in.skipValue();
					break;
			}
		}
		in.endObject();

		return roadTypeDistances;
	}

}
