/*
 * Turns a JSON array into a list of ItineraryInstruction by reading each element reflectively with
 * a private plain Gson, and writes a list back the same way.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryInstruction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of {@link ItineraryInstruction}, each element by its field names.
 */
public class ItineraryInstructionListGsonAdapter extends TypeAdapter<List<ItineraryInstruction>> {

	private static ItineraryInstructionListGsonAdapter instance = null;

	/**
	 * A plain Gson skips transient fields, so each instruction's section stays null until
	 * Itinerary.linkSections runs.
	 */
	private final Gson gson = new Gson();

	public static ItineraryInstructionListGsonAdapter getInstance() {
		if (instance == null) {
			instance = new ItineraryInstructionListGsonAdapter();
		}
		return instance;
	}

	@Override
	public void write(JsonWriter out, List<ItineraryInstruction> value) throws IOException {
		gson.toJson(value, List.class, out);
	}

	@Override
	public List<ItineraryInstruction> read(JsonReader in) throws IOException {
		// A JSON null is consumed and gives a null list, while an empty array gives an empty list.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		List<ItineraryInstruction> list = new ArrayList<>();
		in.beginArray();
		while (in.hasNext()) {
			list.add(gson.fromJson(in, ItineraryInstruction.class));
		}
		in.endArray();
		return list;
	}
}
