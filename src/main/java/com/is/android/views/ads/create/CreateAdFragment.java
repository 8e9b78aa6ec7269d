/*
 * Lets a logged-in driver build a ride-sharing ad and send it as a RideSharingAdRequest. The ad is
 * either one trip on a chosen date and time or a weekly schedule of days and hours, with origin,
 * destination, price, payment modes and options. onCreate reads the launch arguments; onCreateView
 * then finds the views, builds the tabs, wires listeners, runs bindView and starts a price query.
 * Picked places arrive as EventBus events, and each one triggers a new car journey query whose
 * road information feeds the price picker. The create button runs checks in a fixed order before
 * sending, and every send outcome ends in finishCreateAd, which notifies the listener.
 */
package com.is.android.views.ads.create;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.calberio.log.Timber;
import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.layouts.PricePickerLayout;
import com.is.android.components.view.ridesharingads.CreateAdHourSelectionLayout;
import com.is.android.data.remote.response.CreateAdResponse;
import com.is.android.data.remote.response.JourneysReponse;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.poi.POI;
import com.is.android.domain.ridesharing.requests.RideSharingAdRequest;
import com.is.android.domain.trip.TripParameter;
import com.is.android.domain.trip.results.Journey;
import com.is.android.domain.trip.results.Path;
import com.is.android.domain.user.User;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.infrastructure.location.FusedLocationClient;
import com.is.android.tools.NavigationTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateFormatInterface;
import com.is.android.tools.date.DateTools;
import com.is.android.tools.date.JourneyDateFormatRequest;
import com.is.android.views.communities.CommunityModel;
import com.is.android.views.mapselectpoints.MapSelectPOIActivity;
import com.is.android.views.user.profile.UserVehicleView;

import de.greenrobot.event.EventBus;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State shared across methods is the chosen places in fromSelected and toSelected, the mode flags
 * isUnique and variableHours, and the stored times hourFixedOutward, hourFixedReturn and
 * uniqueDateDeparture. It also includes three parallel lists whose positions line up: daysText,
 * hoursOutward and hoursReturn. Listeners and async callbacks read these fields directly, so the
 * fields carry the form state that validation and the request are built from.
 */
public class CreateAdFragment extends Fragment {

    /**
     * Choice codes for showDatePicker and showTimePicker. The time picker switches on the values
     * 0, 2 and 3 to decide which stored time seeds the dialog and which field receives the result;
     * UNIQUE_JOURNEY_DATE is passed only to showDatePicker.
     */
    public static final int UNIQUE_JOURNEY_HOUR = 0;
    public static final int UNIQUE_JOURNEY_DATE = 0;
    public static final int REGULAR_JOURNEY_HOUR = 2;
    public static final int REGULAR_JOURNEY_HOUR_ARRIVAL = 3;
    /**
     * Read in onCreate, defaulting to false; when true the bypass button is shown and calls
     * finishCreateAd without sending an ad.
     */
    public static final String ARGS_BYPASS_BUTTON = "args_bypass_button";
    /**
     * When true, bindView prefills origin and destination from the stored trip parameters.
     */
    public static final String ARGS_USE_TP = "use_tp";
    public static final String ARGS_TYPE = "type";
    /**
     * When true, the tab bar is hidden and the form is fixed to a regular journey.
     */
    public static final String ARGS_CONFIGURE_REGULAR_ONLY = "regular_only";
    /**
     * Index into the journey list of the last trip result; -1, the default, means no journey was
     * chosen and only the trip's own places are used.
     */
    public static final String ARGS_INDEX_JOURNEY = "index_journey_choosen";
    /**
     * Selects which last trip result is read and, for values 4 to 7, whether a park from the
     * chosen journey replaces one end of the route; -1 skips that lookup.
     */
    public static final String ARGS_JOURNEY_TYPE = "args_journey_type";
    /**
     * When true, the unique journey hour takes the trip's arrival time and the unique-journey tab
     * is selected instead of the regular one.
     */
    public static final String ARGS_USE_TP_FILL_EVENT = "use_tp_fill_event";
    /**
     * Minutes added to each start time to give the end of its window in the schedule string, so a
     * start of 08:00 is sent with an end of 08:15.
     */
    private static int quarterHour = 15;
    /**
     * Ends each day's entry in the schedule string.
     */
    private static String endLine = "|";
    /**
     * Separates the five fields of one day's schedule entry.
     */
    private static String separator = ";";
    private TextView origin;
    private TextView destination;
    private TableLayout selectDays;
    private TableLayout selectHoursOutward;
    private TableLayout selectHoursReturn;
    private CheckBox matchingNotifications;
    private CheckBox avoidTolls;
    private CheckBox freeRide;
    /**
     * Its checked state adds the online payment mode in getPaymentMode; disablePmeIfNedded and
     * enablePaymentMode keep it disabled while the logged user has no wallet.
     */
    private CheckBox cb;
    private CheckBox cashPayment;
    private Button regularJourney;
    private Button uniqueJourney;
    private TextView uniqueJourneyHour;
    private TextView uniqueJourneyDate;
    private RelativeLayout regularJourneyContainer;
    private RelativeLayout uniqueJourneyContainer;
    private View priceContainer;
    private PricePickerLayout pricePicker;

    private TextView hourOutwardTextView;
    private TextView hourReturnTextView;
    private View choosePaymentMode, infosWarningNotPme;
    /**
     * Regular outward time; only its hour and minute are sent, but validHours compares the whole
     * Date with hourFixedReturn.
     */
    private Date hourFixedOutward;
    private Date hourFixedReturn;
    /**
     * False until the variable-hours radio option is checked; it picks between the per-day hour
     * rows and the two shared fixed times in both validHours and getSchedules.
     */
    private boolean variableHours;
    private RadioGroup radioSelectType;
    private View divider;
    private View divider1;
    /**
     * Day toggles in layout order, labeled Monday to Sunday; position i here matches position i in
     * hoursOutward and hoursReturn and day number i+1 in the schedule string.
     */
    private ArrayList<ToggleTextViewLayout> daysText;
    private EventBus bus;
    /**
     * Chosen origin and destination; a null one blocks the price query, and both are turned into
     * place ids for the web service when the ad is sent.
     */
    private POI fromSelected, toSelected;
    private TabLayout tabLayout;
    /**
     * Set by newInstance or setListener; it is not kept in the arguments bundle, so an instance
     * built another way has no listener until setListener is called.
     */
    private CreateAdCallback listener;
    /**
     * Only switchJourneyType changes it after setup; it decides which checks validCreateAd runs
     * and which request constructor createAd uses.
     */
    private boolean isUnique;
    /**
     * Date and time of a one-way departure; setDateTimeOutward sets it, then the date picker
     * replaces only its year, month and day and the time picker only its hour, minute and second.
     */
    private Calendar uniqueDateDeparture;
    private boolean configureRegularOnly = false;
    private int indexJourneyChoosen;
    private boolean bypassButton;
    private boolean useTripParameterAndFillEvent;
    private int journeyType;
    private boolean useTripParameter;
    /**
     * Hour rows collected by setHours; setDays indexes them with the same child positions as the
     * day toggles, so the three layout rows need matching child orders.
     */
    private ArrayList<CreateAdHourSelectionLayout> hoursOutward;
    private ArrayList<CreateAdHourSelectionLayout> hoursReturn;
    private CheckBox visibleToCommunityOnly;
    private UserVehicleView userVehicleView;
    private EditText comment;

    {
        // Runs before any constructor body, so the bus exists before onCreateView registers with
        // it; isUnique starts true here, but configureTabs sets it again when the view is built.
        uniqueDateDeparture = null;
        isUnique = true;
        configureRegularOnly = false;
        bus = EventBus.getDefault();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.create_ad_fragment, container, false);

        origin = v.findViewById(R.id.origin);
        destination = v.findViewById(R.id.destination);
        radioSelectType = v.findViewById(R.id.selectTypeHours);
        selectDays = v.findViewById(R.id.selectDays);

        selectHoursOutward = v.findViewById(R.id.selectHourOutward);
        selectHoursReturn = v.findViewById(R.id.selectHourReturn);
        hourOutwardTextView = v.findViewById(R.id.hourOutward);
        hourReturnTextView = v.findViewById(R.id.hourReturn);
        divider = v.findViewById(R.id.divider0);
        divider1 = v.findViewById(R.id.divider1);
        uniqueJourney = v.findViewById(R.id.ad_creation_journey_unique);
        regularJourney = v.findViewById(R.id.ad_creation_journey_recur);
        uniqueJourneyContainer = v.findViewById(R.id.unique_journey_container);
        uniqueJourneyDate = v.findViewById(R.id.unique_journey_date);
        uniqueJourneyHour = v.findViewById(R.id.unique_journey_hourOutward);
        tabLayout = v.findViewById(R.id.tab_layout);
        regularJourneyContainer = v.findViewById(R.id.regular_journey_container);
        priceContainer = v.findViewById(R.id.priceContainer);
        pricePicker = v.findViewById(R.id.ad_creation_price_picker);
        infosWarningNotPme = v.findViewById(R.id.infos_actions_panel);
        choosePaymentMode = v.findViewById(R.id.paymentModes);
        cb = v.findViewById(R.id.cb);
        cashPayment = v.findViewById(R.id.cashPayment);
        freeRide = v.findViewById(R.id.freeRide);
        visibleToCommunityOnly = v.findViewById(R.id.checkbox_visible_to_community_only);
        // Hidden first and shown again further down only when the network enables communities and
        // the user belongs to one; getCommunity reads its checked state.
        visibleToCommunityOnly.setVisibility(View.GONE);

        matchingNotifications = v.findViewById(R.id.checkbox_matching_notifications);
        avoidTolls = v.findViewById(R.id.checkbox_avoid_tolls);
        // The tolls option is hidden when NetworkIds.isStar() is true; getOptions still reads its
        // checked state.
        if (NetworkIds.isStar()) {
            avoidTolls.setVisibility(View.GONE);
        }
        LinearLayout vehiclesContainer = v.findViewById(R.id.vehicles_container);
        // The vehicle view is looked up only when a logged-in user has vehicles; otherwise
        // userVehicleView stays null and createAd sends a null vehicle id.
        if (Contents.get().getUserManager() != null
                && Contents.get().getUserManager().userLogged()
                && Contents.get().getUserManager().getUser().hasVehicles()) {
            userVehicleView = v.findViewById(R.id.user_vehicle_view);
            userVehicleView.setVehicle(Contents.get().getUserManager().getUser());
        } else {
            vehiclesContainer.setVisibility(View.GONE);
        }
        if (Contents.get().getNetwork().enableCommunities() && CommunityModel.userHasCommunity()) {
            visibleToCommunityOnly.setVisibility(View.VISIBLE);

        }
        comment = v.findViewById(R.id.adCommentEditText);

        // Order matters: configureTabs picks the starting tab and listeners sets the default
        // origin and the click handlers. bindView may then overwrite origin and destination from
        // the trip parameters, and it must run before the price query below reads fromSelected and
        // toSelected.
        configureTabs();
        listeners(v);
        bindView();

        // Registering here and unregistering in onDestroy keeps one registration per instance,
        // even when onCreateView runs again for a recreated view.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        setHasOptionsMenu(true);

        // Runs with whatever places bindView or the current location filled in; with either place
        // missing, or on a network with free ride sharing, the price block is hidden at once.
        computePriceIfNeeded();

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, which newInstance ensures; these values are read
        // before onCreateView, whose setup depends on them.
        useTripParameter = getArguments().getBoolean(ARGS_USE_TP, false);
        useTripParameterAndFillEvent = getArguments().getBoolean(ARGS_USE_TP_FILL_EVENT, false);
        configureRegularOnly = getArguments().getBoolean(ARGS_CONFIGURE_REGULAR_ONLY, false);
        indexJourneyChoosen = getArguments().getInt(ARGS_INDEX_JOURNEY, -1);
        bypassButton = getArguments().getBoolean(ARGS_BYPASS_BUTTON, false);
        journeyType = getArguments().getInt(ARGS_JOURNEY_TYPE, -1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be an AppCompatActivity.
        Tools.configureToolbar((AppCompatActivity) getActivity(), R.id.toolbar, R.string.createad);
    }

    private void bindView() {
        // setHours must come before setDays, which attaches each day toggle to the hour rows that
        // setHours has just collected.
        if (useTripParameter) {
            setFieldsWithTripParameter();

        }
        setHours();
        setDays();
    }

    /**
     * Chooses how to prefill origin and destination from the stored trip parameters. With a chosen
     * journey index and a last trip result for the journey type, types 6 and 7 put a Park from
     * that journey at one end and types 4 and 5 a ParkAndRide. Every other path falls back to the
     * trip's own places, and without a chosen index the fill-event flag decides whether the unique
     * tab is also selected. Nothing happens when there are no trip parameters.
     */
    private void setFieldsWithTripParameter() {
        TripParameter tp = Contents.get().getTripParameters();
        if (tp != null) {
            if (indexJourneyChoosen != -1) {
                JourneysReponse jr = null;
                if (journeyType != -1) {
                    jr = Contents.get().getLastTrip(journeyType, tp);
                }
                if (jr != null) {
                    Journey j = jr.getJourneys().get(indexJourneyChoosen);
                    switch (journeyType) {
                        case 6:
                        case 7:
                            Park sharingPark = Journey.getPark(j);
                            if (sharingPark != null) {
                                setFieldsWithTripParameter(tp, sharingPark);
                            } else {
                                defaultSetWithTripParameter(tp);
                            }
                            break;
                        case 4:
                        case 5:
                            ParkAndRide parkAndRide = Journey.getParkAndRide(j);
                            if (parkAndRide != null) {
                                setFieldsWithTripParameter(tp, parkAndRide);
                            } else {
                                defaultSetWithTripParameter(tp);
                            }
                            break;
                        default:
                            defaultSetWithTripParameter(tp);
                            break;
                    }
                } else {
                    defaultSetWithTripParameter(tp);
                }
            } else {
                if (useTripParameterAndFillEvent) {
                    setFieldsWithTripParameterEvent(tp);
                } else {
                    defaultSetWithTripParameter(tp);
                }
            }
        }
    }

    /**
     * Types 4 and 6 keep the trip origin and put the park at the destination; types 5 and 7 do the
     * reverse. For 4 and 5 the Park is cast to ParkAndRide, which matches the caller passing a
     * ParkAndRide only for those two types; any other type leaves both fields unchanged.
     */
    private void setFieldsWithTripParameter(TripParameter tp, Park sharingPark) {
        switch (journeyType) {
            case 4:
                origin.setText(tp.getFrom().getData().getDisplayName());
                fromSelected = tp.getFrom();
                destination.setText(sharingPark.getDisplayName());
                toSelected = POI.fromParkAndRide((ParkAndRide) sharingPark);
                break;
            case 5:
                origin.setText(sharingPark.getDisplayName());
                fromSelected = POI.fromParkAndRide((ParkAndRide) sharingPark);
                destination.setText(tp.getTo().getData().getDisplayName());
                toSelected = tp.getTo();
                break;
            case 6:
                origin.setText(tp.getFrom().getData().getDisplayName());
                fromSelected = tp.getFrom();
                destination.setText(sharingPark.getDisplayName());
                toSelected = POI.fromPark(sharingPark);
                break;
            case 7:
                origin.setText(sharingPark.getDisplayName());
                fromSelected = POI.fromPark(sharingPark);
                destination.setText(tp.getTo().getData().getDisplayName());
                toSelected = tp.getTo();
                break;
            default:
                break;
        }
    }

    /**
     * Each field takes the trip's place as it is, and the text is written only when that place and
     * its data are present.
     */
    private void defaultSetWithTripParameter(TripParameter tp) {
        fromSelected = tp.getFrom();
        if (fromSelected != null && fromSelected.getData() != null) {
            origin.setText(tp.getFrom().getData().getDisplayName());
        }
        toSelected = tp.getTo();
        if (toSelected != null && toSelected.getData() != null) {
            destination.setText(tp.getTo().getData().getDisplayName());
        }
    }

    /**
     * Selecting tab 0 fires the tab listener, which switches the form to a unique journey.
     */
    private void setFieldsWithTripParameterEvent(TripParameter tp) {
        defaultSetWithTripParameter(tp);
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * The price block is shown only after a successful road query; it is hidden right away when
     * either place is missing or the network marks ride sharing as free, and getPrice then returns
     * 0.
     */
    private void computePriceIfNeeded() {
        if (fromSelected != null && toSelected != null && !(Contents.get().getNetwork().isRideSharingFree())) {
            getRoadInfos();
        } else {
            priceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Seeds the regular fixed times and the unique departure from one Calendar: today at 08:00 by
     * default, or the trip's arrival time in fill-event mode, with 17 as the return hour on the
     * same day. In the default case seconds and milliseconds are left from the current time. It
     * then collects the hour selection rows from the first row of each hours table.
     */
    private void setHours() {
        Calendar cal = Calendar.getInstance();
        // With the trip's arrival at 09:30, outward and unique departure become 09:30 and the
        // return becomes 17:30 on that day, since only the hour is changed afterwards.
        if (useTripParameterAndFillEvent) {
            cal.setTime(Contents.get().getTripParameters().getArrivalTime());
            uniqueJourneyHour.setText(DateTools.getHours(cal.getTime()));
        } else {
            cal.set(Calendar.HOUR_OF_DAY, 8);
            cal.set(Calendar.MINUTE, 0);
        }
        // setDateTimeOutward also resets uniqueDateDeparture and the unique date text from this
        // same value.
        setDateTimeOutward(cal.getTime());
        cal.set(Calendar.HOUR_OF_DAY, 17);
        setDateTimeReturn(cal.getTime());
        hoursOutward = new ArrayList<>();
        TableRow row = (TableRow) selectHoursOutward.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v instanceof CreateAdHourSelectionLayout) {
                hoursOutward.add((CreateAdHourSelectionLayout) v);
            }
        }
        hoursReturn = new ArrayList<>();
        row = (TableRow) selectHoursReturn.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v instanceof CreateAdHourSelectionLayout) {
                hoursReturn.add((CreateAdHourSelectionLayout) v);
            }
        }
    }

    /**
     * Registers the hour rows at the same child index with each day toggle through addTooglable
     * and makes the toggle the hour listener of both rows. Labels come from the locale's short
     * weekday names in getIntWeekDays order.
     */
    private void setDays() {
        daysText = new ArrayList<>();
        TableRow row = (TableRow) selectDays.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v instanceof ToggleTextViewLayout) {
                daysText.add(((ToggleTextViewLayout) v));
                ((ToggleTextViewLayout) v).addTooglable(hoursOutward.get(i));
                ((ToggleTextViewLayout) v).addTooglable(hoursReturn.get(i));
                hoursOutward.get(i).setHourSetListener(((ToggleTextViewLayout) v));
                hoursReturn.get(i).setHourSetListener(((ToggleTextViewLayout) v));
            }
        }

        // getShortWeekdays is indexed by the Calendar day constants, with index 0 left empty, so
        // days[index] picks the right name; in an English locale "Mon" becomes "Mo". Each name
        // needs at least two characters for substring(0, 2).
        String[] dayNames = DateFormatSymbols.getInstance().getShortWeekdays();
        int[] days = getIntWeekDays();
        int index = 0;
        for (ToggleTextViewLayout toggleText : daysText) {
            String day = dayNames[days[index]].substring(0, 2);
            String dayShaped = Character.toUpperCase(day.charAt(0)) + day.substring(1);
            toggleText.getTextView().setText(dayShaped);
            index++;
        }
        // Clicks the first five toggles, labeled Monday to Friday, so a new regular schedule
        // starts from the working week; daysText must hold at least five toggles.
        daysText.get(0).performClick();
        daysText.get(1).performClick();
        daysText.get(2).performClick();
        daysText.get(3).performClick();
        daysText.get(4).performClick();
    }

    /**
     * Monday first, unlike Calendar's own numbering where Sunday is 1; this order sets both the
     * labels and the day numbers written in the schedule string, where 1 is Monday.
     */
    private int[] getIntWeekDays() {
        return new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
    }

    /**
     * In regular-only mode the tab bar is hidden and the form is fixed to a regular journey.
     * Otherwise the first tab is added already selected and the listener is attached afterwards.
     * Selecting the second tab then fires it, so the form opens on a regular journey unless
     * setFieldsWithTripParameterEvent later selects tab 0.
     */
    private void configureTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        if (configureRegularOnly) {
            tabLayout.setVisibility(View.GONE);
            switchJourneyType(false);
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.create_ad_unique_journey)), true);
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.create_ad_regular_journey)));
            tabLayout.setTabTextColors(getResources().getColor(R.color.black_semi_transparent), getResources().getColor(R.color.networkPrimaryColor));

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is the unique-journey tab, any other position the regular one.
                    switchJourneyType(tab.getPosition() == 0);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // no op
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // no op
                }
            });

            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void listeners(View v) {
        // Runs before bindView, so a trip parameter prefill can replace this default origin.
        setOriginMyPosition();
        // The current POI is passed so the map screen can open on it; onEvent later updates origin
        // or destination according to whether the event carries R.id.origin or R.id.destination,
        // the same ids passed here.
        origin.setOnClickListener(v1 -> launchMapSelectView(R.id.origin, getString(R.string.departure), fromSelected));
        destination.setHint(getString(R.string.timesheet_times_column_arrival));
        destination.setOnClickListener(v1 -> launchMapSelectView(R.id.destination, getString(R.string.arrival), toSelected));
        // Fixed hours collapse the per-day tables and show the two shared time fields; variable
        // hours do the reverse. The flag set here chooses the branch in validHours and
        // getSchedules.
        radioSelectType.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.fixedHours == checkedId) {
                NavigationTools.collapse(selectHoursOutward);
                NavigationTools.collapse(selectHoursReturn);
                hourOutwardTextView.setVisibility(View.VISIBLE);
                hourReturnTextView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);
                variableHours = false;
            } else if (R.id.variableHours == checkedId) {
                NavigationTools.expand(selectHoursOutward);
                NavigationTools.expand(selectHoursReturn);
                hourOutwardTextView.setVisibility(View.INVISIBLE);
                hourReturnTextView.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
                divider1.setVisibility(View.INVISIBLE);
                variableHours = true;
            }
        });
        hourOutwardTextView.setOnClickListener(v1 -> showTimePicker(REGULAR_JOURNEY_HOUR, hourOutwardTextView));
        hourReturnTextView.setOnClickListener(v1 -> showTimePicker(REGULAR_JOURNEY_HOUR_ARRIVAL, hourReturnTextView));

        View bypass = v.findViewById(R.id.bypassButton);
        bypass.setVisibility(bypassButton ? View.VISIBLE : View.GONE);
        bypass.setOnClickListener(v1 -> finishCreateAd());

        // Validates and possibly sends; the tracking call runs on every tap, whether or not
        // validation passes.
        v.findViewById(R.id.createAdButton).setOnClickListener(v1 -> {
            validCreateAd();
            ISApp.Companion.getTagManager().track(MixPanelTags.RIDESHARING_CREATE_AD.getTag(), null, null, true);
        });

        uniqueJourney.setOnClickListener(v1 -> switchJourneyType(true));
        regularJourney.setOnClickListener(v1 -> switchJourneyType(false));
        uniqueJourneyDate.setOnClickListener(v1 -> showDatePicker(UNIQUE_JOURNEY_DATE, uniqueJourneyDate));
        uniqueJourneyHour.setOnClickListener(v1 -> showTimePicker(UNIQUE_JOURNEY_HOUR, uniqueJourneyHour));
        // Checking free ride disables the price picker and both payment checkboxes. Unchecking
        // re-enables the picker and cash, and re-enables the online checkbox only when noWallet()
        // is false.
        freeRide.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                setFreeRide();
                disablePaymentMode();
            } else {
                enablePrice();
                enablePaymentMode();
            }
        });
    }

    /**
     * Uses the stored current place, or asks FusedLocationClient for the last known location and
     * reads the stored place again; if that is still null, the origin text and fromSelected are
     * left unchanged.
     */
    private void setOriginMyPosition() {
        Place currentPlace = Contents.get().getCurrentPlace();
        if (currentPlace == null && getContext() != null) {
            new FusedLocationClient(getContext(), new AppNetworkHolder()
                    .getAppNetwork()).getLastKnownLocation();
            currentPlace = Contents.get().getCurrentPlace();
        }
        if (currentPlace != null) {
            String mypos = getResources().getString(R.string.mypos);
            origin.setText(mypos);
            fromSelected = new POI(POI.MODE_MY_POSITION, currentPlace);
        }
    }


    private void disablePaymentMode() {
        int color = getActivity().getResources().getColor(R.color.grey_dark_light);
        cashPayment.setTextColor(color);
        cashPayment.setEnabled(false);
        cb.setTextColor(color);
        cb.setEnabled(false);
    }

    /**
     * Runs after a successful road query. With the wallet feature on, the payment mode block is
     * shown, and for a user without a wallet a warning panel is shown and the online checkbox
     * disabled; with the feature off, the whole block is hidden.
     */
    private void disablePmeIfNedded() {
        if (Contents.get().getNetwork().enableWallet()) {
            choosePaymentMode.setVisibility(View.VISIBLE);
            if (noWallet()) {
                infosWarningNotPme.setVisibility(View.VISIBLE);
                int color = Tools.color(R.color.grey_dark_light);
                cb.setTextColor(color);
                cb.setEnabled(false);
            } else {
                infosWarningNotPme.setVisibility(View.GONE);
            }
        } else {
            choosePaymentMode.setVisibility(View.GONE);
        }
    }

    private void setFreeRide() {
        pricePicker.disablePicker();

    }

    /**
     * noWallet() is false when no user is logged in, so in that case both checkboxes are
     * re-enabled.
     */
    private void enablePaymentMode() {
        boolean noWallet = noWallet();
        int color = getActivity().getResources().getColor(R.color.grey_dark);
        cashPayment.setTextColor(color);
        cashPayment.setEnabled(true);
        if (!noWallet) {
            cb.setTextColor(color);
            cb.setEnabled(true);
        }
    }

    /**
     * Returns the user's community id only when communities are enabled, the user has a non-empty
     * id and the box is checked; every other case gives an empty string.
     */
    public String getCommunity() {
        if (noCommuntiy()) {
            return "";
        }
        User user = Contents.get().getUserManager().getUser();
        return visibleToCommunityOnly.isChecked() ? user.getCommunityId() : "";
    }

    /**
     * A null comment view yields an empty string rather than null in the request.
     */
    public String getComment() {
        String com = "";
        if (comment != null) {
            com = comment.getText().toString();
        }
        return com;
    }

    /**
     * The only option sent; an unchecked box gives an empty string.
     */
    public String getOptions() {
        return avoidTolls.isChecked() ? "AVOIDTOLLS" : "";
    }

    public boolean getMatchingNotifications() {
        return matchingNotifications.isChecked();
    }

    /**
     * True when the network has communities off or the user's community id is empty; the network
     * check comes first, so the user is read only when communities are on.
     */
    private boolean noCommuntiy() {
        if (!Contents.get().getNetwork().enableCommunities()) {
            return true;
        }

        return StringTools.isEmpty(Contents.get().getUserManager().getUser().getCommunityId());
    }

    /**
     * A missing user counts as having a wallet, so the online checkbox is not blocked in that
     * case.
     */
    private boolean noWallet() {
        User user = Contents.get().getUserManager().getUser();
        if (user != null) {
            return !user.isHasWallet();
        }
        return false;
    }

    private void enablePrice() {
        pricePicker.enablePicker();
    }

    /**
     * Keeps the two buttons' selected state and the two containers in step with isUnique.
     */
    private void switchJourneyType(boolean unique) {
        isUnique = unique;
        if (isUnique) {
            uniqueJourney.setSelected(true);
            regularJourney.setSelected(false);
            uniqueJourneyContainer.setVisibility(View.VISIBLE);
            regularJourneyContainer.setVisibility(View.GONE);
        } else {
            uniqueJourney.setSelected(false);
            regularJourney.setSelected(true);
            regularJourneyContainer.setVisibility(View.VISIBLE);
            uniqueJourneyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog opens on today's date. On a pick, the chosen day is shown in the "d MMM yyyy"
     * form. For UNIQUE_JOURNEY_DATE it is also copied into uniqueDateDeparture while that value's
     * hour and minute stay; a departure left null is first created from the current time.
     */
    private void showDatePicker(final int choice, TextView textView) {
        final Calendar calendar = new GregorianCalendar();
        final Calendar dateTimeNull = new GregorianCalendar();
        DatePickerDialog.OnDateSetListener callBack = (datePicker, year, month, day) -> {
            calendar.set(Calendar.YEAR, datePicker.getYear());
            calendar.set(Calendar.MONTH, datePicker.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
            textView.setText(DateTools.getDateAsString(calendar.getTime(), new CreateAdUniqueJourneyDateFormat()));
            if (choice == UNIQUE_JOURNEY_DATE) {
                if (uniqueDateDeparture == null) {
                    uniqueDateDeparture = Calendar.getInstance();
                }
                uniqueDateDeparture.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                uniqueDateDeparture.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                uniqueDateDeparture.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            }
        };

        DatePickerDialog dialogDatePicker = new DatePickerDialog(getActivity(), R.style.AlertDialogCustom,
                callBack, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The earliest selectable day is always today, even once a date has been picked or
        // defaulted.
        dialogDatePicker.getDatePicker().setMinDate(dateTimeNull.getTime().getTime());
        dialogDatePicker.show();
    }

    /**
     * Seeds the dialog with the stored time for the choice: hourFixedOutward, hourFixedReturn or
     * uniqueDateDeparture, all of which setHours fills before any click can arrive. The dialog
     * uses 24-hour mode.
     */
    private void showTimePicker(final int choice, TextView textView) {
        Calendar calendar = Calendar.getInstance();
        switch (choice) {
            case REGULAR_JOURNEY_HOUR:
                calendar.setTime(hourFixedOutward);
                break;
            case REGULAR_JOURNEY_HOUR_ARRIVAL:
                calendar.setTime(hourFixedReturn);
                break;
            case UNIQUE_JOURNEY_HOUR:
                calendar.setTime(uniqueDateDeparture.getTime());
                break;
            default:
                break;
        }
        // Only hour and minute change, so the stored value keeps its date. For the unique journey
        // they are copied into uniqueDateDeparture along with the second, leaving its date as the
        // date picker set it. An unknown choice is handled like the unique hour.
        TimePickerDialog.OnTimeSetListener callBack = (timePicker, hour, minute) -> {

            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
            textView.setText(DateTools.getHours(calendar.getTime()));
            switch (choice) {
                case REGULAR_JOURNEY_HOUR:
                    hourFixedOutward = calendar.getTime();
                    break;
                case REGULAR_JOURNEY_HOUR_ARRIVAL:
                    hourFixedReturn = calendar.getTime();
                    break;
                case UNIQUE_JOURNEY_HOUR:
                default:
                    if (uniqueDateDeparture == null) {
                        uniqueDateDeparture = Calendar.getInstance();
                    }
                    uniqueDateDeparture.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    uniqueDateDeparture.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    uniqueDateDeparture.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    break;
            }
        };
        new TimePickerDialog(getActivity(), R.style.AlertDialogCustom, callBack,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * The null check allows calls before the text view is found.
     */
    private void setDateTimeReturn(Date date) {
        hourFixedReturn = date;
        if (hourReturnTextView != null) {
            hourReturnTextView.setText(DateTools.getHours(date));
        }
    }

    /**
     * Besides the outward time, resets the unique departure to the same moment and redraws its
     * date text, so calling it discards any unique date or time picked earlier.
     */
    private void setDateTimeOutward(Date date) {
        hourFixedOutward = date;
        if (hourOutwardTextView != null) {
            hourOutwardTextView.setText(DateTools.getHours(date));
        }
        uniqueDateDeparture = Calendar.getInstance();
        uniqueDateDeparture.setTime(date);
        uniqueJourneyDate.setText(DateTools.getDateAsString(uniqueDateDeparture.getTime(), new CreateAdUniqueJourneyDateFormat()));
    }

    /**
     * Pattern handed to DateTools for the unique date text: day number, short month name,
     * four-digit year.
     */
    private class CreateAdUniqueJourneyDateFormat implements DateFormatInterface {
        @Override
        public String getDateFormat() {
            return "d MMM yyyy";
        }
    }


    /**
     * The extras name the view to fill, the title to show, the current selection and a flag to
     * hide buttons; the picked place is handled in onEvent.
     */
    private void launchMapSelectView(int idRes, String nameFav, POI poiSelected) {
        Intent intent = new Intent(getActivity(), MapSelectPOIActivity.class);
        intent.putExtra("intent_id_res", idRes);
        intent.putExtra("intent_name_fav", nameFav);
        intent.putExtra("intent_remove_buttons", true);
        intent.putExtra("intent_poi_selected", poiSelected);

        startActivityForResult(intent, 1999);
    }

    /**
     * EventBus delivers MapSelectPOIEvent here through the onEvent method name. An id matching
     * neither view changes no place, but the price is still recomputed.
     */
    public void onEvent(MapSelectPOIActivity.MapSelectPOIEvent event) {
        if (event.getIdRes() == R.id.origin) {
            origin.setText(event.getPoiSelected().getData().getDisplayName());
            fromSelected = event.getPoiSelected();
        } else if (event.getIdRes() == R.id.destination) {
            destination.setText(event.getPoiSelected().getData().getDisplayName());
            toSelected = event.getPoiSelected();
        }
        computePriceIfNeeded();
    }

    /**
     * Asks the instant service for car journeys between the two place ids, feeds the road
     * information of the first path of the first journey to the price picker, then updates the
     * payment modes. An empty result changes nothing. A failure or an unsuccessful response shows
     * an error toast and hides the price block while the fragment is still added.
     */
    public void getRoadInfos() {
        String from = Tools.getIdPlaceForWS(fromSelected);
        String to = Tools.getIdPlaceForWS(toSelected);
        Call<JourneysReponse> call = Contents.get().getInstantServicev3().getJourneysCar(from, to, "");
        call.enqueue(new Callback<JourneysReponse>() {
            @Override
            public void onFailure(Call<JourneysReponse> call, Throwable e) {
                Timber.e(e);
                if (isAdded()) {
                    Tools.toast(getActivity(), getString(R.string.createad_error_compute_price));
                    priceContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Call<JourneysReponse> call, Response<JourneysReponse> response) {
                if (response.isSuccessful()) {
                    JourneysReponse journeysReponse = response.body();
                    if (journeysReponse != null && journeysReponse.getJourneycount() > 0) {
                        Journey journey = journeysReponse.getJourneys().get(0);
                        if (journey != null && !journey.getPaths().isEmpty()) {
                            Path path = journey.getPaths().get(0);
                            if (path != null) {
                                priceContainer.setVisibility(View.VISIBLE);
                                pricePicker.setRoadInfos(path.getRoadinfos());
                                disablePmeIfNedded();
                            }
                        }
                    }
                } else {
                    if (isAdded()) {
                        Tools.toast(getActivity(), getString(R.string.createad_error_compute_price));
                        priceContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: both place texts
     * non-empty, then at least one day for a regular journey or a departure set for a unique one,
     * then the hours, then a payment mode. Only when all pass is createAd called. The place check
     * reads the displayed texts, not fromSelected and toSelected.
     */
    public void validCreateAd() {

        if (TextUtils.isEmpty(origin.getText()) || TextUtils.isEmpty(destination.getText())) {
            Tools.toast(getActivity(), getResources().getString(R.string.error_message_normal_quickcreatead));
            return;
        }

        if (!isUnique) {
            if (noDaysSelected()) {
                Tools.toast(getActivity(), getResources().getString(R.string.error_message_oneday_selected));
                return; // no day selected
            }
        } else {
            if (!validDate()) {
                Tools.toast(getActivity(), getResources().getString(R.string.error_message_valid_dates));
                return; // bad date 
            }
        }

        if (!validHours()) {
            Tools.toast(getActivity(), getResources().getString(R.string.error_message_valid_hours));
        } else if (checkPaymentMode()) {
            createAd();
        }
    }

    /**
     * Unique: the departure must not be before now, so a departure equal to now passes. Regular
     * with fixed hours: outward must be strictly before return, so 08:00 and 08:00 fail. Variable
     * hours: each checked day fails when its outward row is after its return row; unchecked days
     * are ignored.
     */
    private boolean validHours() {
        if (isUnique) {
            Date now = DateTools.getNowDate(new JourneyDateFormatRequest());
            if (uniqueDateDeparture.getTime().before(now)) {
                return false;
            }
        } else {
            if (!variableHours) {
                if (hourFixedOutward.before(hourFixedReturn)) {
                    return true;
                }
                return false;
            } else {
                for (ToggleTextViewLayout day : daysText) {
                    if (day.isChecked()) {
                        int index = daysText.indexOf(day);
                        CreateAdHourSelectionLayout outward = hoursOutward.get(index);
                        CreateAdHourSelectionLayout returning = hoursReturn.get(index);
                        if (outward != null && returning != null) {
                            if (outward.after(returning)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * setHours creates a departure during setup, and later pickers only change its fields.
     */
    private boolean validDate() {
        return uniqueDateDeparture != null;
    }

    private boolean noDaysSelected() {
        for (ToggleTextViewLayout day : daysText) {
            if (day.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes when at least one of the online, cash or free ride boxes is checked; free ride alone
     * passes, and getPaymentMode is then built from an empty list.
     */
    private boolean checkPaymentMode() {
        boolean noError = true;
        noError = !(!cb.isChecked() && !cashPayment.isChecked() && !freeRide.isChecked());
        if (!noError) {
            Tools.toast(getActivity(), getString(R.string.error_message_no_payment_mode));
        }
        return noError;
    }

    /**
     * Shows a blocking progress dialog, then builds a request for the driver role with the "C"
     * code. A unique journey sends uniqueDateDeparture and a regular one the schedule string from
     * getSchedules. The dialog is handed to the callback, which dismisses it.
     */
    private void createAd() {
        Tools.hideKeyboard(getActivity());
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.attempt_create_ad), true);
        String rideSharingType = getRideSharingType();
        String userRole = Contents.UserRole.DRIVER.name();
        // When no user is logged in no request is sent, and the progress dialog shown above is
        // dismissed here.
        if (Contents.get().getUserManager().userLogged()) {
            final long userID = Contents.get().getUserManager().getUser().getId();
            // A null vehicle id is sent when onCreateView set up no vehicle view.
            String idVehicle = userVehicleView == null? null : String.valueOf(userVehicleView.getVehicleId());
            RideSharingAdRequest request = isUnique ?
                    new RideSharingAdRequest(
                            "C",
                            userRole,
                            userID,
                            idVehicle,
                            rideSharingType,
                            uniqueDateDeparture,
                            null,
                            Tools.getIdPlaceForWS(fromSelected),
                            Tools.getIdPlaceForWS(toSelected),
                            "",
                            getPrice(),
                            getPaymentMode(),
                            getCommunity(),
                            getComment(),
                            getOptions(),
                            getMatchingNotifications()) :
                    new RideSharingAdRequest(
                            "C",
                            userRole,
                            userID,
                            idVehicle,
                            rideSharingType,
                            getSchedules(),
                            Tools.getIdPlaceForWS(fromSelected),
                            Tools.getIdPlaceForWS(toSelected),
                            "",
                            getPrice(),
                            getPaymentMode(),
                            getCommunity(),
                            getComment(),
                            getOptions(),
                            getMatchingNotifications());
            request.processRequest(buildCallback(dialog));
        } else {
            dialog.dismiss();
        }
    }

    private String getRideSharingType() {
        return isUnique ? "ONEWAY" : "REGULAR";
    }

    /**
     * Free ride, a network where ride sharing is free, a hidden price block or a picker without a
     * price all give 0; otherwise the picker's current value is sent.
     */
    private int getPrice() {
        if (freeRide.isChecked()) {
            return 0;
        } else if (!Contents.get().getNetwork().isRideSharingFree()) {
            if (priceContainer.getVisibility() == View.VISIBLE) {
                if (pricePicker.hasPrice()) {
                    return pricePicker.getCurrentValue();
                }
            }
        }
        return 0;
    }


    /**
     * Online comes before cash in the list, and the text sent is whatever PaymentModeEnum.toString
     * builds; with neither box checked the list is empty.
     */
    public String getPaymentMode() {
        List<PaymentModeEnum> paymentModes = new ArrayList<>();
        if (cb.isChecked()) {
            paymentModes.add(PaymentModeEnum.ONLINE_MANGOPAY);
        }
        if (cashPayment.isChecked()) {
            paymentModes.add(PaymentModeEnum.CASH);
        }
        return PaymentModeEnum.toString(paymentModes);
    }

    private String getSchedules() {
        return variableHours ? getSchedulesWithVariablesHours() :
                getSchedulesWithFixedHours();
    }

    /**
     * One entry per checked day: day number, outward start, outward start plus 15 minutes, return
     * start, return start plus 15 minutes, ending with |. A row with no hour set gives empty
     * fields, so Monday with only an outward time of 07:30 yields 1;07:30;07:45;;| when getHours
     * renders times that way.
     */
    private String getSchedulesWithVariablesHours() {
        StringBuilder sb = new StringBuilder();
        int day = 1;
        for (ToggleTextViewLayout dayText : daysText) {
            if (dayText.isChecked()) {
                int index = daysText.indexOf(dayText);
                CreateAdHourSelectionLayout outward = hoursOutward.get(index);
                CreateAdHourSelectionLayout returning = hoursReturn.get(index);
                sb.append(day).append(separator).
                        append(!outward.isHourUnSet() ? outward.getTextView().getText() : "").append(separator).
                        append(!outward.isHourUnSet() ? DateTools.getHours(DateTools.addMin(outward.getDateTime(), quarterHour)) : "").append(separator).
                        append(!returning.isHourUnSet() ? returning.getTextView().getText() : "").append(separator).
                        append(!returning.isHourUnSet() ? DateTools.getHours(DateTools.addMin(returning.getDateTime(), quarterHour)) : "").
                        append(endLine);
            }
            // The counter grows for every toggle, checked or not, so each number stays tied to its
            // weekday: Wednesday is 3 even when Monday and Tuesday are unchecked.
            day++;
        }
        return sb.toString();
    }

    /**
     * Same layout as the variable form, but every checked day gets the two shared times. With
     * Monday and Tuesday checked at 08:00 and 17:00, the result is
     * 1;08:00;08:15;17:00;17:15|2;08:00;08:15;17:00;17:15| when getHours renders HH:mm. Start
     * times come from the text views, which setDateTimeOutward, setDateTimeReturn and the time
     * picker keep in step with the Date fields.
     */
    private String getSchedulesWithFixedHours() {
        StringBuilder sb = new StringBuilder();
        int day = 1;
        for (ToggleTextViewLayout dayText : daysText) {
            if (dayText.isChecked()) {
                sb.append(day).append(separator).
                        append(hourOutwardTextView.getText().toString()).append(separator).
                        append(DateTools.getHours(DateTools.addMin(hourFixedOutward, quarterHour))).
                        append(separator).append(hourReturnTextView.getText().toString()).
                        append(separator).
                        append(DateTools.getHours(DateTools.addMin(hourFixedReturn, quarterHour))).
                        append(endLine);
            }
            day++;
        }
        return sb.toString();
    }

    /**
     * Success means a body whose error code is "0"; any other body shows the server's French error
     * message, and a missing body a generic error. In every outcome, failures included, the dialog
     * is dismissed and finishCreateAd runs, so the listener is notified whether or not the ad was
     * created.
     */
    private Callback<CreateAdResponse> buildCallback(final ProgressDialog dialog) {
        return new Callback<CreateAdResponse>() {

            @Override
            public void onFailure(Call<CreateAdResponse> call, Throwable e) {
                Timber.d(e);
                dialog.dismiss();
                if (isAdded()) {
                    Tools.toast(getActivity(), getString(R.string.ad_creation_error));
                }
                finishCreateAd();
            }

            @Override
            public void onResponse(Call<CreateAdResponse> call, Response<CreateAdResponse> response) {
                CreateAdResponse creationAdInfos = response.body();
                if (creationAdInfos != null && creationAdInfos.getErrorcode().equals("0")) {
                    dialog.dismiss();
                    if (isAdded()) {
                        Tools.toast(getActivity(), getString(R.string.ad_created));
                    }
                } else {
                    dialog.dismiss();
                    if (isAdded() && creationAdInfos != null) {
                        Tools.toast(getActivity(), getString(R.string.ad_creation_error) + " : " + creationAdInfos.getErrormessagefr());
                    } else if (isAdded()) {
                        Tools.toast(getActivity(), getString(R.string.error_generic));
                    }
                }
                finishCreateAd();
            }
        };
    }

    public void setListener(CreateAdCallback listener) {
        this.listener = listener;
    }

    private void finishCreateAd() {
        Handler handler = new Handler();
        // The listener is told only after a one second delay, so the toast can be seen first.
        // Without a listener, or once the fragment has been detached, nothing happens after the toast.
        handler.postDelayed(() -> {
            if (listener != null && isAdded()) {
                // Sets the quick create ad view parameter to true before the listener is told.
                Parameters.setQuickCreateAdView(getActivity(), true);
                listener.adCreated();
            }
        }, 1000);
    }

    /**
     * The listener goes into a field, not the bundle; args must be non-null, because onCreate
     * reads them without a check.
     */
    public static CreateAdFragment newInstance(Bundle args, CreateAdCallback callBack) {
        CreateAdFragment createAdFragment = new CreateAdFragment();
        createAdFragment.setListener(callBack);
        createAdFragment.setArguments(args);
        return createAdFragment;
    }
}
