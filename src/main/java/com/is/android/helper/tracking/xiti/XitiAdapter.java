/*
 * Adapts tag-manager tracking calls to the AT Internet tracker. init configures the shared default
 * tracker, isTracking filters screen names against the keys from getKeys, and track turns each
 * accepted call into a screen view or a gesture touch carrying chapter and custom-variable data.
 * Static helpers build the custom-variable tag lists that callers pass into track: user
 * preferences as numbered slots, the static interval, and a static list of lowercased carsharing
 * providers. The lvl2 field, set through setLvl2, is applied to every later hit while it is above
 * -1, and track does nothing until init has set the tracker.
 */
package com.is.android.helper.tracking.xiti;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.BusinessObject;
import com.atinternet.tracker.CustomVar;
import com.atinternet.tracker.Debugger;
import com.atinternet.tracker.Gesture;
import com.atinternet.tracker.Screen;
import com.atinternet.tracker.SetConfigCallback;
import com.atinternet.tracker.Tracker;
import com.calberio.core.data.preferences.PreferenceModesHelper;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.adapers.TagAdapter;
import com.calberio.tagmanager.tags.BaseTag;
import com.calberio.tagmanager.tags.RecursiveTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class XitiAdapter extends TagAdapter {

	public static final String ERROR = "erreur";


	/**
	 * Constants whose value ends in an underscore, such as "accueil_" or "IT_", are matched as
	 * prefixes by isTracking; the others must equal a screen name exactly, and only those listed
	 * in getKeys count at all.
	 */
	public static final String HOME = "home";
	public static final String HOME_WELCOME = "home_accueil";
	public static final String MENU = "menu_principal";

	public static final String JOURNEY = "trajet";
	public static final String TRANSPORT = "transport";
	public static final String SERVICES = "services";
	public static final String STATION = "station";
	public static final String LINE = "ligne";
	public static final String PLACE = "lieu";
	public static final String LEGALS = "mentions";
	public static final String TRAFIC_INFO = "info_trafic";
	public static final String TRAFIC_INFO_PREFIX = "IT_";
	public static final String SEARCH = "recherche";
	public static final String MAP = "plan";
	public static final String AROUND = "a_proximite";
	public static final String FAVORITES = "favoris";
	public static final String SETTINGS = "reglages";
	public static final String OTHER = "autre";

	public static final String CROWDSOURCING_POSITION_SELECT = "crowdsourcing_position_selectionner";
	public static final String CROWDSOURCING_POSITION_MOVE = "crowdsourcing_position_deplacer";
	public static final String CROWDSOURCING_POSITION_SEND = "crowdsourcing_position_envoyer";
	public static final String CROWDSOURCING_ELEVATOR_STATE = "ascenceurs_etat";
	public static final String CROWDSOURCING_ELEVATOR_WORKING = "ascenceurs_etat_panne";
	public static final String CROWDSOURCING_ELEVATOR_NOT_WORKING = "ascenceurs_etat_marche";
	public static final String CROWDSOURCING_ELEVATOR_SIGNAL = "crowdsourciing_ascenceurs_signaler";
	public static final String CROWDSOURCING_ELEVATOR_SEND = "crowdsourciing_ascenceurs_envoyer";

	public static final String WELCOME = "accueil";
	public static final String WELCOME_PREFIX = "accueil_";
	public static final String DETAIL = "detail";
	public static final String DETAIL_PREFIX = "detail_";
	public static final String RESULT = "resultat";
	public static final String RESULT_PREFIX = "resultat_";
	public static final String ROUTE = "rechercher_itineraire";
	public static final String ROUTE_PREFIX = "RI_";
	public static final String CONSULT_MAP = "consulter_plan";
	public static final String OTHER_MAP = "autre_plan";
	public static final String FORM = "formulaire";
	public static final String LINE_PREFIX = "ligne_";
	public static final String STATION_PREFIX = "station_";
	public static final String SURVEY = "sondage_avis";
	public static final String LEGAL_MENTIONS = "mentions_legales";
	public static final String CLICK_FAVORITES = "favoris_click";
	public static final String MY_FAVOURITES = "mes_favoris";
	public static final String SEARCH_FAVORITES = "recherche_favoris";
	public static final String MY_FAVORITES_PREFIX = "MF_";
	public static final String CLICK_HISTORY = "historique_click";
	public static final String SEARCH_HISTORY = "recherche_historique";
	public static final String SEARCH_HOME = "recherche_home";
	public static final String MAP_DETAIL = "plan_detail";

	public static final String METRO = "metro";
	public static final String TRAMWAY = "tram";
	public static final String BUS ="bus";
	public static final String TRAIN = "train";
	public static final String BICYCLE = "velo";
	public static final String CARSHARING = "covoiturage";

	public static final String SCHEDULES = "mes_horaires";
	public static final String SCHEDULES_PREFIX = "FH_";


	public static final String DATE =  "date";
	public static final String NOW = "maintenant";
	public static final String   WILL = "a_venir";
	public static final String RESULT_BICYCLE = "resultat_velo";
	public static final String RESULT_CARSHARING = "resultat_covoiturage";
	public static final String BOOK_PREFIX = "reserver_";
	public static final String AROUND_PREFIX = "AP_";
	public static final String MAP_PREFIX = "CP_";
	public static final String ALERTE = "alerte";
	public static final String NOTIFICATION_ADD = "notification_add";
	public static final String RESPONSE = "reponse";
	public static final String _3117 = "3117";
	public static final String ALERTE_3117 = "3117_alerte";
	public static final String REDIRECT_PREFIX = "rediriger_";
	public static final String ADD_FAVORITES = "ajout_favoris";
	public static final String FAVORITES_ADD = "favoris_add";

	/**
	 * track copies the value of a tag with one of these keys into chapter 1, 2 or 3 of the hit;
	 * the value must be a String or the cast fails.
	 */
	public static final String CHAPTER_1 = "chapter1";
	public static final String CHAPTER_2 = "chapter2";
	public static final String CHAPTER_3 = "chapter3";

	/**
	 * Key of a RecursiveTag whose children map a numeric slot to a value; track adds them as
	 * screen custom variables and ignores them for gestures.
	 */
	public static final String CUSTOM = "customVars";

	private Tracker tracker;

	/**
	 * -1 means no level-2 id; any larger value is set on every following screen and gesture hit.
	 */
	private int lvl2 = -1;

	/**
	 * Static, so shared by all instances; it is reported as custom-variable slot 4 and reads as 0
	 * until setInterval is called.
	 */
	private static int interval;

	/**
	 * Raw list, may contain repeats; addCarsharingProvider lowercases before adding, and init
	 * replaces it with an empty list.
	 */
	private static List<String> carsharingProviders;

	private static List<String> carsharingProvidersUnique;

	public XitiAdapter(Context context) {
		super(context, null);
	}

	public static void setInterval(int interval) {
		XitiAdapter.interval = interval;
	}

	/**
	 * Rebuilds the deduplicated list on every call, keeping first-seen order: [a, b, a] gives [a,
	 * b]. When no list is set it returns an empty list.
	 */
	public static List<String> getCarsharingProviders() {
		carsharingProvidersUnique = new ArrayList<>();
		if (carsharingProviders != null) {
			for (String carsharingProvider : carsharingProviders) {
				if (!carsharingProvidersUnique.contains(carsharingProvider)) {
					carsharingProvidersUnique.add(carsharingProvider);
				}
			}
		}
		return carsharingProvidersUnique;
	}

	/**
	 * Counts raw entries, repeats included: [a, b, a] gives 3 while getCarsharingProviders returns
	 * 2.
	 */
	public static int getCarsharingProvidersCount() {
		return carsharingProviders != null ? carsharingProviders.size() : 0;
	}

	/**
	 * Stores the reference itself, so addCarsharingProvider later appends to this same list, which
	 * must therefore accept add.
	 */
	public static void setCarsharingProviders(List<String> carsharingProviders) {
		XitiAdapter.carsharingProviders = carsharingProviders;
	}

	@Override
	public String getName() {
		return "Xiti";
	}


	@Override
	protected void init(Context context) {
		// Drops any providers collected before init.
		carsharingProviders = new ArrayList<>();
		final HashMap<String, Object> map = new HashMap<>();
		map.put("log", "logi242");
		map.put("logSSL", "logs1242");
		map.put("site", 492122);
		map.put("campaignLastPersistence", true);

		// Comportements
		map.put("enableBackgroundTask", false);
		map.put("enableCrashDetection", true);
		// The config map is applied to the library's shared default tracker; the callback only
		// logs completion.
		tracker = ATInternet.getInstance().getDefaultTracker();
		tracker.setConfig(map, new SetConfigCallback() {
			public void setConfigEnd() {
				Timber.i( "Xiti initialized");
			}

		}, true);
	}

	@Override
	protected void initDebug(Context context, boolean showDebug) {
		if (showDebug) {
			Debugger.create(context, tracker);
			Debugger.setViewerVisibility(true);
		} else {
			try {
				Debugger.setViewerVisibility(false);
			} catch (NullPointerException e) {
				StringTools.isNotEmpty(e.getMessage());
			}
		}
	}

	@Override
	public void track(String code, String type, List<ISTag> cd, boolean ready, Context context) {
		// The whole call is skipped while tracker is null, which is the case before init runs.
		if (tracker != null) {


			// cd must be non-null, since addAll throws on a null collection.
			List<ISTag> customs = new ArrayList<>();
			customs.addAll(cd);

			BusinessObject obj;

			// Anything that is not an event is tracked as a screen
			switch (type) {
				case "event":
					obj = tracker.Gestures().add(code);
					break;
				case "page":
				default:
					obj = tracker.Screens().add(code);
					break;
			}
			// Screens always carry the device language, e.g. "fr", in app-level slot 1.
			if (obj instanceof Screen) {
				((Screen) obj).CustomVars().add(1, Locale.getDefault().getLanguage(), CustomVar.CustomVarType.App);
				for (ISTag c : customs) {
					// Tags are read in order, so if a chapter key appears twice the last value
					// wins.
					if (c.getKey().equals(CHAPTER_1)) {
						((Screen) obj).setChapter1((String) c.getValue());
					}
					if (c.getKey().equals(CHAPTER_2)) {
						((Screen) obj).setChapter2((String) c.getValue());
					}
					if (c.getKey().equals(CHAPTER_3)) {
						((Screen) obj).setChapter3((String) c.getValue());
					}
					if (c.getKey().equals(CUSTOM)) {
						// Each child key must parse as an int: getCustomInterval's child "4"
						// becomes slot 4, while a non-numeric key throws NumberFormatException.
						for (ISTag customVar : ((RecursiveTag) c).getValue()) {
							((Screen) obj).CustomVars().add(Integer.parseInt(customVar.getKey()), (String) customVar.getValue(), CustomVar.CustomVarType.Screen);
						}
					}
				}
				if (lvl2 > -1) ((Screen) obj).setLevel2(lvl2);
				((Screen) obj).sendView();
			}  else {
				// Gestures get only chapters and level 2, with no language or CUSTOM variables.
				for (ISTag c : customs) {
					if (c.getKey().equals(CHAPTER_1)) {
						((Gesture) obj).setChapter1((String) c.getValue());
					}
					if (c.getKey().equals(CHAPTER_2)) {
						((Gesture) obj).setChapter2((String) c.getValue());
					}
					if (c.getKey().equals(CHAPTER_3)) {
						((Gesture) obj).setChapter3((String) c.getValue());
					}
				}
				if (lvl2 > -1) ((Gesture) obj).setLevel2(lvl2);
				((Gesture) obj).sendTouch();
			}
		}
	}


	@Override
	public List<String> getKeys() {
		// A new list is built on each call, and isTracking scans it linearly.
		return Arrays.asList(
				HOME, HOME_WELCOME, WELCOME, MENU, ROUTE_PREFIX, ROUTE, SEARCH_HOME, SEARCH_FAVORITES,
				SEARCH_HISTORY, NOTIFICATION_ADD, CLICK_FAVORITES,CLICK_HISTORY, ERROR, FAVORITES_ADD,CARSHARING,
				WELCOME_PREFIX, DETAIL_PREFIX, RESULT_BICYCLE, RESULT_CARSHARING, MY_FAVOURITES, LINE_PREFIX, STATION_PREFIX, RESULT_PREFIX,
				RESULT,
				FORM,
				RESPONSE,

				TRANSPORT, BICYCLE, TRAIN, METRO, TRAMWAY, BUS, DETAIL, SCHEDULES, SCHEDULES_PREFIX, LINE, STATION, ADD_FAVORITES,
				FAVORITES, AROUND, AROUND_PREFIX, SEARCH, MAP, MAP_PREFIX, OTHER, TRAFIC_INFO, TRAFIC_INFO_PREFIX,
				MY_FAVORITES_PREFIX,
				NOW, WILL, CONSULT_MAP,
				OTHER_MAP,
				MAP_DETAIL,
				SETTINGS,
				LEGALS,
				LEGAL_MENTIONS,
				SURVEY,
				ALERTE_3117,
				SERVICES,

				CROWDSOURCING_POSITION_SELECT,
				CROWDSOURCING_POSITION_MOVE,
				CROWDSOURCING_POSITION_SEND,
				CROWDSOURCING_ELEVATOR_STATE,
				CROWDSOURCING_ELEVATOR_SIGNAL,
				CROWDSOURCING_ELEVATOR_SEND
		);
	}

	@Override
	public boolean isTracking(String screenName, String screenType, List<ISTag> parameters) {
		// A null name or type is never tracked.
		if (screenName != null && screenType != null) {
			for (String k : getKeys()) {
				// && binds tighter than ||, so a key matches either as an underscore-ending prefix
				// or by equality: "ligne_12" matches "ligne_", "ligne" matches exactly, and
				// "trajet" matches nothing because it is not in getKeys.
				if (k.endsWith("_") && screenName.startsWith(k) || k.equals(screenName)) {
					return true;
				}
			}
		}
		return false;
	}

	public static final String getInterval() {
		return String.valueOf(interval);
	}

	public static final ISTag getCustomInterval() {
		List<ISTag> custoInterval = new ArrayList<>();
		// The key is slot "4", as in getCustomParams, and the value is the current static interval as text.
		custoInterval.add(new BaseTag("4", String.valueOf(interval)));
		return new RecursiveTag(CUSTOM, custoInterval);
	}

	public static List<ISTag> getCustomParams(Context context) {
		return getCustomParams(context, false);
	}

	public static List<ISTag> getCustomParams(Context context, boolean showDate) {
		// Preferences come from the application context; the passed context is used only for the
		// default walk-speed resource.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext());
		List<Modes> authorizedModesSumaries = PreferenceModesHelper.getActiveModes(Contents.get().getNetwork().getTripSearchModes());
		String authorizedModes = "";
		// Missing booleans default to "oui" for all accessibilities and "non" for wheelchair.
		String accessibilityPreference =
				prefs.getBoolean("pref_display_all_accessibilities", true) ? "oui" : "non";
		String pref_walk_speed = prefs.getString("pref_walk_speed", context.getResources().getInteger(R.integer.default_walk_speed) + "");
		String onlyAccessibleBestPath = prefs.getBoolean("pref_wheelchair", false) ? "oui" : "non";
		String walkSpeed;
		// Stored codes 0 to 2 map to labels; any other value, including a resource default outside
		// that range, is passed through unchanged.
		switch (pref_walk_speed) {
			case "0":
				walkSpeed = "bon";
				break;
			case "1":
				walkSpeed = "normal";
				break;
			case "2":
				walkSpeed = "difficile";
				break;
			default:
				walkSpeed = pref_walk_speed;
				break;
		}

		// Unmapped modes are skipped without leaving empty entries: bus, an unknown mode, then
		// metro gives "bus,metro". Train and RER both map to "train", so the result can repeat a
		// label.
		for (Modes m : authorizedModesSumaries) {
			String mode = getMode(m.getMode());
			authorizedModes += (TextUtils.isEmpty(mode) ? "" : ((TextUtils.isEmpty(authorizedModes) ? "" : ",") + mode));
		}

		// Slots go out in the order 1, 2, 3, optionally 4, then 5.
		List<ISTag> customs = new ArrayList<>();
		customs.add(new BaseTag("1", authorizedModes));
		customs.add(new BaseTag("2", accessibilityPreference));
		customs.add(new BaseTag("3", walkSpeed));
		if (showDate) {
			customs.add(new BaseTag("4", getInterval()));
		}
		customs.add(new BaseTag("5", onlyAccessibleBestPath));
		return customs;
	}

	/**
	 * Train, RER and the code built from the train mode, "_" and the RER mode all map to TRAIN,
	 * and both bike modes map to BICYCLE. Null, empty or other codes give "".
	 */
	public static String getMode(String mode) {
		if(StringTools.isNotEmpty(mode)) {
			if (mode.equals(Modes.TRAIN.getMode()) || mode.equals(Modes.RER.getMode()) || mode.equals(Modes.TRAIN.getMode() + "_" + Modes.RER.getMode())) {
				return TRAIN;
			} else if (mode.equals(Modes.BUS.getMode())) {
				return BUS;
			} else if (mode.equals(Modes.METRO.getMode())) {
				return METRO;
			} else if (mode.equals(Modes.TRAMWAY.getMode())) {
				return TRAMWAY;
			} else if (mode.equals(Modes.BIKE.getMode()) || mode.equals(Modes.PBIKE.getMode())) {
				return BICYCLE;
			}
		}
		return "";
	}

	/**
	 * Returns the text after the first colon: "a:b:c" gives "b:c" and "abc:" gives "". With no
	 * colon, indexOf returns -1, index becomes 0, and the result is null; a null code throws.
	 */
	public static String getMainLine(String code) {
		int index = code.indexOf(':') + 1;
		if (index != 0)
			return code.substring(index);
		else
			return null;
	}

	public int getLvl2() {
		return lvl2;
	}

	public void setLvl2(int lvl2) {
		this.lvl2 = lvl2;
	}

	public Tracker getTracker() {
		return tracker;
	}

	/**
	 * The list is created lazily and null providers are ignored. Lowercasing with the default
	 * locale makes "ABC" and "abc" one entry in getCarsharingProviders.
	 */
	public static void addCarsharingProvider(String provider) {
		if (carsharingProviders == null) {
			carsharingProviders = new ArrayList<String>();
		}
		if (provider != null) {
			carsharingProviders.add(provider.toLowerCase());
		}
	}
}
