/*
 * Builds the single Gson that the routing SDK reads and writes with. Seven model classes get
 * hand-written type adapters, and a factory wraps Gson's reflective adapter for Itinerary. The
 * wrapper reads an itinerary as usual and then calls linkSections, so that each instruction points
 * back at the section that holds it. That link lives in a transient field, so JSON never carries
 * it in either direction.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;
import fr.nornetor.core.itinerary.ItinerarySectionEnergy;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.itinerary.RoadTypeDistances;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationFromToGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryEBikeEnergiesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionEnergyGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionPedestrianDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.RoadTypeDistancesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.WaypointGsonAdapter;

import java.io.IOException;

/**
 * The Gson of the routing SDK: its type adapters, and itineraries whose instructions know their
 * section once read.
 */
public final class GsonBuilders {

    /**
     * Built on the first getInstance call and reused after that; the synchronized method keeps two
     * threads from each building one.
     */
    private static Gson instance;

    private GsonBuilders() {
    }

    public static synchronized Gson getInstance() {
        if (instance == null) {
            // registerTypeAdapter binds each adapter to its exact class only, so a subclass such
            // as the bike details is read by the reflective adapter unless another factory matches
            // it.
            instance = new GsonBuilder()
                    .registerTypeAdapter(Waypoint.class, WaypointGsonAdapter.getInstance())
                    .registerTypeAdapter(RoadTypeDistances.class, RoadTypeDistancesGsonAdapter.getInstance())
                    .registerTypeAdapter(ItinerarySectionEnergy.class, ItinerarySectionEnergyGsonAdapter.getInstance())
                    .registerTypeAdapter(ItineraryEBikeEnergies.class, ItineraryEBikeEnergiesGsonAdapter.getInstance())
                    .registerTypeAdapter(ItineraryBikeStations.class, ItineraryBikeStationsGsonAdapter.getInstance())
                    .registerTypeAdapter(ItineraryBikeStationFromTo.class, ItineraryBikeStationFromToGsonAdapter.getInstance())
                    .registerTypeAdapter(ItinerarySectionPedestrianDetails.class, ItinerarySectionPedestrianDetailsGsonAdapter.getInstance())
                    .registerTypeAdapterFactory(new TypeAdapterFactory() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                            // Returning null for every other type tells Gson to try its next
                            // factory or its default adapters.
                            if (type.getRawType() != Itinerary.class) {
                                return null;
                            }
                            // getDelegateAdapter skips this factory, so the wrapped adapter is
                            // Gson's own adapter for Itinerary rather than this wrapper, which
                            // would recurse without end.
                            final TypeAdapter<Itinerary> delegate = gson.getDelegateAdapter(this, TypeToken.get(Itinerary.class));
                            return (TypeAdapter<T>) new TypeAdapter<Itinerary>() {
                                @Override
                                public void write(JsonWriter out, Itinerary value) throws IOException {
                                    // Writing is left unchanged; the transient section link is not
                                    // part of the output.
                                    delegate.write(out, value);
                                }

                                @Override
                                public Itinerary read(JsonReader in) throws IOException {
                                    // A JSON null gives a null itinerary, so linking runs only on
                                    // an itinerary that was actually read.
                                    Itinerary itinerary = delegate.read(in);
                                    // linkSections returns the same itinerary after setting each
                                    // instruction's section to the section whose details list it.
                                    return itinerary == null ? null : itinerary.linkSections();
                                }
                            };
                        }
                    })
                    .create();
        }
        return instance;
    }
}
