/*
 * Keeps an in-memory list of recent-query POIs that mirrors rows of the "historycompletiontable"
 * SQLite table. getRecentQueries(network, limit) reads a network's rows newest first, rebuilds a
 * Place subclass for each row from its stored mode, and replaces that list; majRecentQueries runs
 * this for the current network. saveInCompletion deletes a matching row before inserting a fresh
 * one. majPlaces applies changed place data to cached POIs and writes them back by row id.
 * Duplicate checks and updates search only the cached list, so they find nothing until it has been
 * loaded.
 */
package com.is.android.domain.poi.recent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.data.local.InstantDatabaseHelper;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.poi.POI;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage (insert, fetch) completion places + save queries in history table.
 */
public class RecentQueriesManager {
	public static final int MAX_NUMBER_OF_HISTORY_ITEMS = 10;

	/**
	 * Starts empty and is refilled only by getRecentQueries(int, Integer), so lookups against it
	 * see the last loaded network.
	 */
	private List<POI> recentQueries = new ArrayList<>();

	/**
	 * @return les POI enregistrés dans la base de données, dans l'ordre du plus recent au moins recent.
	 */
	public List<POI> getRecentQueries() {
		// Returns the live cached list, which later reloads clear and refill in place, so holders
		// of this reference see new contents.
		return recentQueries;
	}

	public List<POI> getRecentQueries(int limit) {
		return filterListSize(recentQueries, limit);
	}

	/**
	 * Copies first so the returned subList view is not backed by the cache, which is cleared on
	 * reload.
	 */
	private List<POI> filterListSize(List<POI> pois, int limit) {
		List<POI> items = new ArrayList<>();
		items.addAll(pois);
		// Caps at the list size: with 3 items and limit 10 the result has 3 items; with 12 items
		// and limit 10 it has 10.
		int effLimit = items.size() > limit ? limit : items.size();
		return items.subList(0, effLimit);
	}

	/**
	 * Checks the cache for a POI matching p. Modes 3, 4, 5, 6 and the stop mode form one group
	 * compared by getId; address and mode 8 are each compared by getPositionId only against POIs
	 * of the same mode, so an address never matches a stop.
	 */
	private boolean isExistsInCompletionTable(POI p) {
		for (POI poi : recentQueries) {
			switch (poi.getMode()) {
				case POI.MODE_STOP:
				case 3:
				case 4:
				case 5:
				case 6:
					if (p.getMode() == POI.MODE_STOP || p.getMode() == 3 || p.getMode() == 6 || p.getMode() == 4 || p.getMode() == 5) {
						if (poi.getData().getId().equals(p.getData().getId())) {
							return true;
						}
					}
					break;
				case POI.MODE_ADDRESS:
					if (p.getMode() == POI.MODE_ADDRESS) {
						if (poi.getData().getPositionId().equals(p.getData().getPositionId())) {
							return true;
						}
					}
					break;
				case 8:
					if (p.getMode() == 8) {
						if (poi.getData().getPositionId().equals(p.getData().getPositionId())) {
							return true;
						}
					}
					break;
				default:
					// an unknown mode stops the search
					return false;
			}
		}
		return false;
	}

	/**
	 * Prefill the changes
	 */
	public void majPlaces(List<Place> results) {
		for (Place resultsElement : results) {
			POI exists = isExists(resultsElement);
			// Only places flagged with getHaschanged() == 1 that are already cached are rewritten.
			if (exists != null && resultsElement.getHaschanged() == 1) {
				updatePlace(exists, resultsElement);
			}
		}
	}

	/**
	 * Does nothing when no new type is given. For "ADDRESS" a mode-8 POI keeps mode 8, so its row
	 * still rebuilds as a SearchPlace.
	 */
	private void updatePlace(POI poi, Place element) {
		if (StringTools.isNotEmpty(element.getNewtype())) {
			switch (element.getNewtype()) {
				case "ADDRESS":
					if (8 != poi.getMode()) {
						poi.setMode(POI.MODE_ADDRESS);
					}
					break;
				case "STOPAREA":
					poi.setMode(POI.MODE_STOP);
					break;
				default:
					break;
			}
			poi.getData().setType(element.getNewtype());
			poi.getData().setId(element.getNewid());
			poi.getData().setName(element.getNewname());
			// An empty new city keeps the old one, while id, name, type and coordinates are
			// overwritten unconditionally.
			if (!TextUtils.isEmpty(element.getNewcity())) {
				poi.getData().setCity(element.getNewcity());
			}
			poi.getData().setLat(element.getNewlat());
			poi.getData().setLon(element.getNewlon());
			if (poi.getData() instanceof SearchPlace && element instanceof SearchPlace) {
				((SearchPlace) poi.getData()).setModes(((SearchPlace) element).getModes());
			}
			// Persists the edited POI to its database row, found by the row id set when it was
			// loaded.
			updatePlace(poi);
		}
	}

	private POI isExists(Place element) {
		for (POI poi : recentQueries) {
			// Matching relies on Place.equals between the cached data and the incoming place.
			if (poi.getData().equals(element)) {
				return poi;
			}
		}
		return null;
	}

	/**
	 * Enregistre une POI en base de données
	 *
	 * @param context Le contexte
	 * @param p La POI à sauvegarder
	 */
	public void saveInCompletion(Context context, POI p) {
		try {
			// Ids shaped "prefix:number" whose number is negative are never saved: for "x:-1" the
			// suffix parses to -1 and the method returns. A suffix that does not parse is logged
			// and the save continues.
			if (p.getData() != null && p.getData().getId() != null) {
				Place place = p.getData();
				int separator = place.getId().indexOf(':');
				// The bound on separator requires at least one character after the colon before
				// parsing.
				if (separator != -1 && separator < place.getId().length() - 1 && Double.parseDouble(place.getId().substring(separator + 1)) < 0) {
					return;
				}
			}
		} catch (Exception e) {
			Timber.w(e, "Error parsing place id");
		}

		// Deleting the old row first means the new insert gets a higher _ID, so the place reads
		// back first under "_ID DESC". The cached list is not changed here.
		if (isExistsInCompletionTable(p)) {
			InstantDatabaseHelper database = Contents.get().getDatabase();
			database.removeFromDatabase("historycompletiontable", "COL_POI_ID", p);
		}

		ContentValues values = new ContentValues();
		SQLiteDatabase db = Tools.getReadableSQLiteDatabase();
		if (db == null) {
			return;
		}

		values.put("COL_POI_NETWORK_ID", Parameters.getNetwork(context));
		values.put("COL_POI_LAT", p.getData().getLat());
		values.put("COL_POI_LNG", p.getData().getLon());

		// Modes are added before the switch so every mode, including unknown ones, carries them.
		putSearchPlacesModesInCV(p, values);

		// Stop-like modes store getId; address and mode 8 store getPositionId, and mode 8 also
		// stores its external type.
		switch (p.getMode()) {
			case POI.MODE_STOP:
			case 3:
			case 6:
			case 5:
			case 4:
				values.put("COL_POI_ID", p.getData().getId());
				values.put("COL_POI_NAME", p.getData().getName());
				values.put("COL_POI_CITY", p.getData().getCity());
				values.put("COL_POI_TYPE", p.getMode());
				break;
			case POI.MODE_ADDRESS:
				values.put("COL_POI_ID", p.getData().getPositionId());
				values.put("COL_POI_NAME", p.getData().getName());
				values.put("COL_POI_CITY", p.getData().getCity());
				values.put("COL_POI_POST_CODE", p.getData().getPostCode());
				values.put("COL_POI_TYPE", p.getMode());
				break;
			case 8:
				values.put("COL_POI_ID", p.getData().getPositionId());
				values.put("COL_EXTTYPE", p.getData().getType());
				values.put("COL_POI_NAME", p.getData().getName());
				values.put("COL_POI_CITY", p.getData().getCity());
				values.put("COL_POI_POST_CODE", p.getData().getPostCode());
				values.put("COL_POI_TYPE", p.getMode());
				break;
			default:
				break;
		}

		// ContentValues.containsKey is true even for a null value, so this only skips modes that
		// fell to the default case and put no id or name.
		if (values.containsKey("COL_POI_ID") && values.containsKey("COL_POI_NAME")) {
			db.insert("historycompletiontable", null, values);
		}
	}

	/**
	 * Only SearchPlace data writes the modes column. A null or empty mode list is written as null,
	 * which clears a previous value on update.
	 */
	private static void putSearchPlacesModesInCV(POI p, ContentValues values) {
		if (p.getData() != null && p.getData() instanceof SearchPlace) {
			SearchPlace searchPlace = (SearchPlace) p.getData();
			List<Modes> modes = searchPlace.getModesEnum();
			String storage = null;
			if (modes != null && !modes.isEmpty()) {
				storage = Tools.serializeForStorage(modes);
			}
			values.put("COL_POI_MODES", storage);
		}
	}

	/**
	 * Returns the number of updated rows, or -1 when no database or id is available. Address POIs
	 * use getPositionId; every other mode, mode 8 included, uses getId.
	 */
	private int updatePlace(POI poi) {
		SQLiteDatabase db = Tools.getReadableSQLiteDatabase();
		if (db == null) {
			return -1;
		}

		ContentValues values = new ContentValues();

		if (POI.MODE_ADDRESS == poi.getMode()) {
			String positionId = poi.getData().getPositionId();
			if (TextUtils.isEmpty(positionId)) {
				Timber.wtf("id is null for updatePlace  %s", poi.getData().toString());
				return -1;
			}
			values.put("COL_POI_ID", positionId);
		} else {
			String placeId = poi.getData().getId();
			if (TextUtils.isEmpty(placeId)) {
				Timber.wtf("id is null for updatePlace %s", poi.getData().toString());
				return -1;
			}
			values.put("COL_POI_ID", placeId);
		}
		values.put("COL_POI_NAME", poi.getData().getName());
		values.put("COL_POI_LAT", poi.getData().getLat());
		values.put("COL_POI_LNG", poi.getData().getLon());
		values.put("COL_EXTTYPE", poi.getData().getType());
		values.put("COL_POI_CITY", poi.getData().getCity());
		values.put("COL_POI_TYPE", poi.getMode());

		putSearchPlacesModesInCV(poi, values);

		// The row is chosen by the _ID stored in the POI by getPoiFromPlace.
		return db.update("historycompletiontable", values, "_ID=" + poi.getIdDatabase(), null);
	}

	/**
	 * Met à jour le tableau des POI, stocké dans COMPLETION. Le tableau est limité au network courant pour toujours afficher les POI relatifs à la ville. Ne doit être appelé qu'après la mise à jour du network dans
	 * Parameters.
	 */
	public void majRecentQueries(Context context) {
		// The returned list is discarded; the call serves only to refill the cache, with no limit.
		getRecentQueries(Parameters.getNetwork(context), null);
	}

	/**
	 * @param network Le network
	 * @return Retourne les POI enregistrés dans l'historique de queries pour ce réseau
	 */
	public List<POI> getRecentQueries(int network, Integer limit) {
		List<POI> queries = new ArrayList<>();

		SQLiteDatabase db = Tools.getReadableSQLiteDatabase();
		// Returning here leaves the cached list untouched.
		if (db == null) {
			return queries;
		}

		// Only rows of the given network are read, highest _ID first, which gives
		// most-recent-first order.
		Cursor c = db.query("historycompletiontable", new String[] { "_ID", "COL_POI_NETWORK_ID", "COL_POI_ID", "COL_POI_NAME", "COL_POI_CITY", "COL_POI_POST_CODE", "COL_POI_TYPE", "COL_POI_LAT", "COL_POI_LNG", "COL_EXTTYPE", "COL_POI_MODES" },
				"COL_POI_NETWORK_ID=?", new String[] { network + "" }, // supprimer cette ligne pour avoir tous les résultats toutes villes confondues
				"", null, "_ID DESC"); // On inverse avec DESC pour que les derniers reçus soient en premier.

		if (c != null) {
			try {
				while (c.moveToNext()) {
					int type = Integer.parseInt(c.getString(c.getColumnIndex("COL_POI_TYPE")));
					String id = c.getString(c.getColumnIndex("COL_POI_ID"));
					String name = c.getString(c.getColumnIndex("COL_POI_NAME"));
					String city = c.getString(c.getColumnIndex("COL_POI_CITY"));
					String code = c.getString(c.getColumnIndex("COL_POI_POST_CODE"));
					double lat = c.getDouble(c.getColumnIndex("COL_POI_LAT"));
					double lng = c.getDouble(c.getColumnIndex("COL_POI_LNG"));
					String exttype = c.getString(c.getColumnIndex("COL_EXTTYPE"));
					String serializedModes = c.getString(c.getColumnIndex("COL_POI_MODES"));
					// The stored mode picks the Place subclass: stop builds StopArea, 3
					// BikeSharingStation, 6 CarSharingStation, 5 Park, 4 ParkAndRide, address a
					// plain Place, 8 SearchPlace; other values are skipped.
					switch (type) {
						case POI.MODE_STOP:
							StopArea stopArea = new StopArea();
							stopArea.setId(id);
							stopArea.setName(name);
							stopArea.setCity(city);
							stopArea.setLon(lng);
							stopArea.setLat(lat);

							queries.add(getPoiFromPlace(c, type, stopArea));
							break;
						case 3:
							BikeSharingStation bikeSharingStation = new BikeSharingStation();
							bikeSharingStation.setId(id);
							bikeSharingStation.setName(name);
							bikeSharingStation.setCity(city);
							bikeSharingStation.setLon(lng);
							bikeSharingStation.setLat(lat);
							queries.add(getPoiFromPlace(c, type, bikeSharingStation));
							break;
						case 6:
							CarSharingStation carSharingStation = new CarSharingStation();
							carSharingStation.setId(id);
							carSharingStation.setName(name);
							carSharingStation.setCity(city);
							carSharingStation.setLon(lng);
							carSharingStation.setLat(lat);
							queries.add(getPoiFromPlace(c, type, carSharingStation));
							break;
						case 5:
							Park park = new Park();
							park.setId(id);
							park.setName(name);
							park.setCity(city);
							park.setLon(lng);
							park.setLat(lat);
							queries.add(getPoiFromPlace(c, type, park));
							break;
						case 4:
							ParkAndRide parkAndRide = new ParkAndRide();
							parkAndRide.setId(id);
							parkAndRide.setName(name);
							parkAndRide.setCity(city);
							parkAndRide.setLon(lng);
							parkAndRide.setLat(lat);
							queries.add(getPoiFromPlace(c, type, parkAndRide));
							break;
						// Post code is read back only for addresses and mode 8, matching what
						// saveInCompletion writes.
						case POI.MODE_ADDRESS:
							Place address = new Place();
							address.setLat(lat);
							address.setLon(lng);
							address.setName(name);
							address.setCity(city);
							address.setPostCode(code);
							queries.add(getPoiFromPlace(c, type, address));
							break;
						case 8:
							SearchPlace searchPlace = new SearchPlace();
							searchPlace.setId(id);
							searchPlace.setOriginExtId(id);
							searchPlace.setName(name);
							searchPlace.setCity(city);
							searchPlace.setPostCode(code);
							searchPlace.setType(exttype);
							searchPlace.setLon(lng);
							searchPlace.setLat(lat);

							// Stored modes are deserialized to Modes values and turned back into
							// the string form SearchPlace.setModes takes.
							if (!TextUtils.isEmpty(serializedModes)) {
								List<Modes> modes = Tools.deserializeForStorage(serializedModes);
								List<String> modesStr = new ArrayList<>(modes.size());
								for (Modes m : modes) {
									modesStr.add(m.getMode());
								}
								searchPlace.setModes(modesStr);
							}
							queries.add(getPoiFromPlace(c, type, searchPlace));
							break;
						default:
							break;
					}
				}
			} catch (IllegalStateException e) {
				Timber.w(e);
			} finally {
				c.close();
			}
		}

		// The same list instance is cleared and refilled, so references from getRecentQueries()
		// stay current.
		if (recentQueries == null) {
			recentQueries = new ArrayList<>();
		} else {
			recentQueries.clear();
		}
		recentQueries.addAll(queries);

		// A null or non-positive limit returns every row, so limit 0 returns the full list here,
		// whereas getRecentQueries(0) returns an empty one.
		if (limit != null && limit > 0) {
			return filterListSize(queries, limit);
		}

		return queries;
	}

	/**
	 * Marks the POI as history and records its row _ID, which updatePlace(POI) uses in its where
	 * clause.
	 */
	private POI getPoiFromPlace(Cursor c, int type, Place place) {
		POI poi = new POI(type, place);
		poi.setIdDatabase(c.getInt(c.getColumnIndex("_ID")));
		poi.setHistory(true);
		return poi;
	}

	/**
	 * Deletes through the helper when one is present; the cached list keeps the item until the
	 * next reload.
	 */
	public void removeItem(POI item) {
		InstantDatabaseHelper database = Contents.get().getDatabase();
		if (database != null) {
			database.removeFromDatabase("historycompletiontable", "COL_POI_ID", item);
		}
	}

}
