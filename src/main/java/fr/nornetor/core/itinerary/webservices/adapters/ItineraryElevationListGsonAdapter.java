/*
 * Turns a JSON array into a list of ItineraryElevation by reading each element reflectively with a
 * private plain Gson, and writes a list back the same way.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryElevation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of {@link ItineraryElevation}, each element by its field names.
 */
public class ItineraryElevationListGsonAdapter extends TypeAdapter<List<ItineraryElevation>> {

	/**
	 * Created lazily on the first getInstance call and reused after that.
	 */
	private static ItineraryElevationListGsonAdapter instance = null;

	/**
	 * A plain Gson with no registered adapters, so each element's fields are matched to the JSON
	 * by name.
	 */
	private final Gson gson = new Gson();

	public static ItineraryElevationListGsonAdapter getInstance() {
		if (instance == null) {
			instance = new ItineraryElevationListGsonAdapter();
		}
		return instance;
	}

	@Override
	public void write(JsonWriter out, List<ItineraryElevation> value) throws IOException {
		gson.toJson(value, List.class, out);
	}

	@Override
	public List<ItineraryElevation> read(JsonReader in) throws IOException {
		// A JSON null is consumed and gives a null list, while an empty array gives an empty list.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		List<ItineraryElevation> list = new ArrayList<>();
		in.beginArray();
		while (in.hasNext()) {
			list.add(gson.fromJson(in, ItineraryElevation.class));
		}
		in.endArray();
		return list;
	}
}
