/*
 * Edits an existing ride-sharing ad. The ad arrives as a parcelable under "intent_ad" in the
 * fragment arguments and is read in onCreate, and onCreateView fills the form from it before any
 * user input. The form covers a one-off departure date and hour or a weekly schedule of days with
 * outward and return hours, plus price, payment modes, community visibility, comment, toll
 * avoidance and matching notifications. When the car route between the ad's two ends is fetched,
 * its road info feeds the price picker. The edit button validates the inputs, writes them back
 * into the same ad object and sends an update call; a reply with error code "0" finishes the host
 * activity with RESULT_OK.
 */
package com.is.android.views.ads.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.calberio.log.Timber;
import com.is.android.Contents.UserRole;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.layouts.PricePickerLayout;
import com.is.android.components.view.ridesharingads.CreateAdHourSelectionLayout;
import com.is.android.data.remote.response.CreateAdResponse;
import com.is.android.data.remote.response.JourneysReponse;
import com.is.android.domain.payment.PaymentMode;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.ridesharing.ad.CalendarRideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.trip.results.Journey;
import com.is.android.domain.trip.results.Path;
import com.is.android.domain.user.User;
import com.is.android.tools.NavigationTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateFormatInterface;
import com.is.android.tools.date.DateTools;
import com.is.android.tools.date.JourneyDateFormatRequest;
import com.is.android.views.ads.create.ToggleTextViewLayout;
import com.is.android.views.communities.CommunityModel;
import com.is.android.views.mapselectpoints.MapSelectPOIActivity;
import com.is.android.views.user.profile.UserVehicleView;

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
 * The form state lives in the view fields and in a few date fields that the picker dialogs update.
 * The ad object is only written to just before the update request is sent.
 */
public class EditAdFragment extends Fragment {

    /**
     * UNIQUE_JOURNEY_DATE and UNIQUE_JOURNEY_HOUR are both 0. showTimePicker therefore handles a
     * call made with UNIQUE_JOURNEY_HOUR under its UNIQUE_JOURNEY_DATE case.
     */
    public static final int UNIQUE_JOURNEY_DATE = 0;
    public static final int UNIQUE_JOURNEY_HOUR = 0;
    /**
     * These values select which stored time a time picker starts from and which field it writes
     * back to.
     */
    public static final int REGULAR_JOURNEY_HOUR = 2;
    public static final int REGULAR_JOURNEY_HOUR_ARRIVAL = 3;

    private RadioGroup radioSelectType;
    private TableLayout selectDays;
    private TableLayout selectHoursOutward;
    private TableLayout selectHoursReturn;
    private TextView hourOutwardTextView;
    private TextView hourReturnTextView;
    private PricePickerLayout pricePicker;
    private TextView destination;
    private TextView origin;
    private View infosWarningNotPme;
    private View choosePaymentMode;
    private CheckBox cb;
    private CheckBox cashPayment;
    private CheckBox freeRide;
    private CheckBox avoidTolls;
    private CheckBox visibleToCommunityOnly;
    private CheckBox matchingNotifications;
    private UserVehicleView userVehicleView;

    private View priceContainer;
    private View divider;
    private View divider2;

    private Button uniqueJourney;
    private Button regularJourney;
    private Button editAdButton;

    private RelativeLayout uniqueJourneyContainer;
    private TextView uniqueJourneyDate;
    private TextView uniqueJourneyHour;
    private TabLayout tabLayout;
    private RelativeLayout regularJourneyContainer;
    private ArrayList<ToggleTextViewLayout> daysText;
    /**
     * Holds the one-off departure. The date picker changes only its year, month and day, and the
     * time picker changes only its hour, minute and second, so each dialog keeps the other's part.
     */
    private Calendar uniqueDateDeparture = null;
    /**
     * Holds the fixed outward and return hours. setDateTimeOutward seeds the outward hour, and
     * only a time-picker pick sets the return hour.
     */
    private Date hourFixedOutward;
    private Date hourFixedReturn;

    /**
     * Hour selectors for each weekday. They are kept aligned by position with daysText, so index 0
     * in all three lists is the same day.
     */
    private ArrayList<CreateAdHourSelectionLayout> hoursOutward;
    private ArrayList<CreateAdHourSelectionLayout> hoursReturn;
    /**
     * Set only by the radio listener. It becomes true while the ad is being bound, because the
     * variable-hours button is checked then.
     */
    private boolean variableHours;
    /**
     * True while the one-off journey type is selected. It chooses which branch validDatesHours
     * checks.
     */
    private boolean isUnique = true;
    private EditText comment;

    /**
     * The ad being edited. configureTabs and bindView read it without a null check, so the
     * arguments must carry it.
     */
    private RideSharingAd rideSharingAd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_ad_fragment, container, false);

        origin = (TextView) view.findViewById(R.id.origin);
        destination = (TextView) view.findViewById(R.id.destination);
        radioSelectType = (RadioGroup) view.findViewById(R.id.selectTypeHours);
        selectDays = (TableLayout) view.findViewById(R.id.selectDays);
        selectHoursOutward = (TableLayout) view.findViewById(R.id.selectHourOutward);
        selectHoursReturn = (TableLayout) view.findViewById(R.id.selectHourReturn);
        hourOutwardTextView = (TextView) view.findViewById(R.id.hourOutward);
        hourReturnTextView = (TextView) view.findViewById(R.id.hourReturn);

        divider = view.findViewById(R.id.divider0);
        divider2 = view.findViewById(R.id.divider1);

        uniqueJourney = (Button) view.findViewById(R.id.ad_creation_journey_unique);
        regularJourney = (Button) view.findViewById(R.id.ad_creation_journey_recur);
        editAdButton = (Button) view.findViewById(R.id.createAdButton);
        uniqueJourneyContainer = (RelativeLayout) view.findViewById(R.id.unique_journey_container);
        uniqueJourneyDate = (TextView) view.findViewById(R.id.unique_journey_date);
        uniqueJourneyHour = (TextView) view.findViewById(R.id.unique_journey_hourOutward);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        regularJourneyContainer = (RelativeLayout) view.findViewById(R.id.regular_journey_container);
        priceContainer = view.findViewById(R.id.priceContainer);
        pricePicker = (PricePickerLayout) view.findViewById(R.id.ad_creation_price_picker);
        infosWarningNotPme = view.findViewById(R.id.infos_actions_panel);
        choosePaymentMode = view.findViewById(R.id.paymentModes);
        cb = (CheckBox) view.findViewById(R.id.cb);
        cashPayment = (CheckBox) view.findViewById(R.id.cashPayment);
        freeRide = (CheckBox) view.findViewById(R.id.freeRide);
        avoidTolls = (CheckBox) view.findViewById(R.id.checkbox_avoid_tolls);
        visibleToCommunityOnly = (CheckBox) view.findViewById(R.id.checkbox_visible_to_community_only);
        // The community-only box starts hidden. It is shown only when communities are enabled for
        // the network and the user belongs to one.
        visibleToCommunityOnly.setVisibility(View.GONE);

        matchingNotifications = (CheckBox) view.findViewById(R.id.checkbox_matching_notifications);

        LinearLayout vehiclesContainer = (LinearLayout)view.findViewById(R.id.vehicles_container);
        // userVehicleView stays null when the user has no vehicle. Later code checks for this and
        // then sends vehicle id 0.
        if (Contents.get().getUserManager().getUser().hasVehicles()) {
            userVehicleView = (UserVehicleView) view.findViewById(R.id.user_vehicle_view);
            userVehicleView.setVehicle(Contents.get().getUserManager().getUser());
        } else {
            vehiclesContainer.setVisibility(View.GONE);
        }

        if (Contents.get().getNetwork().enableCommunities() && CommunityModel.userHasCommunity()) {
            visibleToCommunityOnly.setVisibility(View.VISIBLE);
        }

        comment = (EditText) view.findViewById(R.id.adCommentEditText);

        // The order matters. listeners() must run before bindView(), so that the programmatic
        // check of the radio button and of the free-ride box fire their listeners. Those listeners
        // expand the hour tables, set variableHours and disable the payment and price controls.
        configureTabs();
        listeners();
        bindView();

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the ad is already present when the form is built.
        if (getArguments() != null && getArguments().get("intent_ad") != null) {
            rideSharingAd = getArguments().getParcelable("intent_ad");
        }
    }

    /**
     * The steps run in a fixed order. setHours fills the hour-selector lists, setDays links each
     * day toggle to them by position, and setDaysHoursRegularAd then clicks days and fills hours
     * through those lists.
     */
    private void bindView() {
        if (rideSharingAd != null) {
            setFieldsWithRideSharingAd();
            computePriceIfNeeded();
            setHours();
            setDays();
            setDaysHoursRegularAd();
        }
    }

    /**
     * The price block is shown only when both ends of the ad have an id, the network charges for
     * rides, and the ad was posted by a driver. In every other case it is hidden, and getPrice
     * then returns 0.
     */
    private void computePriceIfNeeded() {
        if (StringTools.isNotEmpty(rideSharingAd.getFrom().getId()) &&
            StringTools.isNotEmpty(rideSharingAd.getTo().getId())
            && !Contents.get().getNetwork().isRideSharingFree()
            && rideSharingAd.getType().equals(UserRole.DRIVER.name())) {
            getRoadInfos();
        } else {
            priceContainer.setVisibility(View.GONE);
        }
    }

    private void setFieldsWithRideSharingAd() {
        origin.setText(rideSharingAd.getFrom().getName());
        destination.setText(rideSharingAd.getTo().getName());
        // The radio group is hidden with variable hours checked. Each weekday then gets its own
        // outward and return hours.
        radioSelectType.check(R.id.variableHours);
        radioSelectType.setVisibility(View.GONE);
        comment.setText(rideSharingAd.getComment());
        freeRide.setChecked(rideSharingAd.isFree());
        avoidTolls.setChecked(rideSharingAd.isAvoidingTolls());
        matchingNotifications.setChecked(rideSharingAd.getMatchingNotifications());
        if (null !=userVehicleView && null !=rideSharingAd.getVehicle()) {
            userVehicleView.setVehicleId(rideSharingAd.getVehicle().getId());
            userVehicleView.setVehicle(Contents.get().getUserManager().getUser());
        }
        // The two payment boxes are cleared first. After that, only the modes actually listed on
        // the ad end up checked.
        cb.setChecked(false);
        cashPayment.setChecked(false);

        if(rideSharingAd.isFree()) {
            freeRide.setChecked(true);
        } else {
            // Payment modes are matched on their id strings against the enum names. An ad that has
            // both modes checks both boxes.
            for(PaymentMode paymentMode : rideSharingAd.getPaymentmodes()) {
                if(paymentMode.getId().equals(PaymentModeEnum.ONLINE_MANGOPAY.name())) {
                    cb.setChecked(true);
                }
                if(paymentMode.getId().equals(PaymentModeEnum.CASH.name())) {
                    cashPayment.setChecked(true);
                }
            }
            pricePicker.setCurrentValue(rideSharingAd.getPrice());
            pricePicker.refreshText();
        }
        // Any non-empty community id on the ad counts as community-only visibility.
        if (StringTools.isNotEmpty(rideSharingAd.getCommunityid())) {
            visibleToCommunityOnly.setChecked(true);
        }
        editAdButton.setText(R.string.edit);
    }

    /**
     * For a one-off ad, the stored departure seeds the hour label, the date label and
     * uniqueDateDeparture. It also seeds the fixed outward hour, through setDateTimeOutward.
     */
    private void setHours() {

        // set the hour
        if (rideSharingAd.isOnewayRoundtrip()) {
            Calendar calendar;
            calendar = Calendar.getInstance();
            calendar.setTime(rideSharingAd.getOutwardMinDepartureDate());
            uniqueJourneyHour.setText(DateTools.getHours(calendar.getTime()));
            setDateTimeOutward(calendar.getTime());
        }

        // set calendars
        hoursOutward = new ArrayList<>();
        // Only CreateAdHourSelectionLayout children of the first table row are collected. Their
        // order in the row gives the day index used everywhere else.
        TableRow outwardTableRow = (TableRow) selectHoursOutward.getChildAt(0);
        for (int i = 0; i < outwardTableRow.getChildCount(); i++) {
            View childAt = outwardTableRow.getChildAt(i);
            if (childAt instanceof CreateAdHourSelectionLayout) {
                hoursOutward.add((CreateAdHourSelectionLayout) childAt);
            }
        }

        hoursReturn = new ArrayList<>();
        TableRow returnTableRow = (TableRow) selectHoursReturn.getChildAt(0);
        for (int i = 0; i < returnTableRow.getChildCount(); i++) {
            View childAt = returnTableRow.getChildAt(i);
            if (childAt instanceof CreateAdHourSelectionLayout) {
                hoursReturn.add((CreateAdHourSelectionLayout) childAt);
            }
        }
    }

    /**
     * Each day toggle is linked to the outward and return selectors at the same child index i, and
     * each selector reports back to that toggle once an hour is set. This needs the hour rows to
     * have their selectors at the same positions as the day row.
     */
    private void setDays() {
        daysText = new ArrayList<>();
        TableRow tableRow = (TableRow) selectDays.getChildAt(0);
        for (int i = 0; i < tableRow.getChildCount(); i++) {
            View childAt = tableRow.getChildAt(i);
            if (childAt instanceof ToggleTextViewLayout) {
                daysText.add((ToggleTextViewLayout) childAt);

                ((ToggleTextViewLayout) childAt).addTooglable(hoursOutward.get(i));
                ((ToggleTextViewLayout) childAt).addTooglable(hoursReturn.get(i));

                hoursOutward.get(i).setHourSetListener(((ToggleTextViewLayout) childAt));
                hoursReturn.get(i).setHourSetListener(((ToggleTextViewLayout) childAt));
            }
        }
        // getShortWeekdays is indexed by Calendar day constants, from 1 for Sunday to 7 for
        // Saturday. getIntWeekDays maps the i-th toggle to Monday through Sunday. Each label is
        // cut to two characters with the first upper-cased; for example, an English "Mon" becomes
        // "Mo".
        String[] dateSymbols = DateFormatSymbols.getInstance().getShortWeekdays();
        int[] intWeekDays = getIntWeekDays();
        int i = 0;
        for (ToggleTextViewLayout item : daysText) {
            String shortName = dateSymbols[intWeekDays[i]];
            String textView = shortName.substring(0, 2);
            textView = Character.toUpperCase(textView.charAt(0)) + textView.substring(1);
            item.getTextView().setText(textView);
            i++;
        }
    }

    private void setDaysHoursRegularAd() {
        // set days, hours for regular Ad
        if (rideSharingAd.getTriptype().equals("REGULAR")) {
            List<CalendarRideSharingAd> calendars = rideSharingAd.getCalendars();
            if (calendars != null && !calendars.isEmpty()) {
                for (CalendarRideSharingAd calendarRideSharingAd : calendars) {
                    // Calendar day numbers start at 1. Day 1 maps to index 0, which is the toggle
                    // that setDays labels with Monday's name.
                    int indice = calendarRideSharingAd.getDay() - 1;
                    daysText.get(indice).performClick();
                    CreateAdHourSelectionLayout hourSelectionLayoutOut = hoursOutward.get(indice);
                    CreateAdHourSelectionLayout hourSelectionLayoutRet = hoursReturn.get(indice);
                    // Each selector gets the hour text to show and the matching minimum date from
                    // the ad's calendar entry.
                    hourSelectionLayoutOut.setRidesharingCalendar(calendarRideSharingAd.getOutwardHourToDisplay(), calendarRideSharingAd.getDateOutwardMinHour());
                    hourSelectionLayoutRet.setRidesharingCalendar(calendarRideSharingAd.getReturnHourToDisplay(), calendarRideSharingAd.getDateReturnMinHour());
                }
            }
        }
    }

    private int[] getIntWeekDays() {
        // Calendar day-of-week values, starting on Monday
        int[] ret = {2, 3, 4, 5, 6, 7, 1};
        return ret;
    }

    /**
     * The first tab is added as selected, and the ad then picks the tab that is actually shown. A
     * one-off ad selects tab 0 and any other ad selects tab 1.
     */
    private void configureTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.create_ad_unique_journey)), true);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.create_ad_regular_journey)));
        tabLayout.setTabTextColors(getResources().getColor(R.color.black_semi_transparent), getResources().getColor(R.color.networkPrimaryColor));
        // select the tabLayout with the type selected
        int i = rideSharingAd.isOnewayRoundtrip() ? 0 : 1;
        tabLayout.getTabAt(i).select();
        switchJourneyType(rideSharingAd.isOnewayRoundtrip());
        disableTabLayout();
    }

    /**
     * Child 0 of the TabLayout is treated as the strip that holds the tab views. Making each tab
     * unclickable leaves the tabs as a display of the ad's type only.
     */
    private void disableTabLayout() {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setEnabled(false);
        for(int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(false);
        }
    }

    private void listeners() {
        // Fixed hours collapse the per-day tables and show the single outward and return hour
        // labels. Variable hours do the reverse. Both branches also record the mode in
        // variableHours, which validDatesHours reads.
        radioSelectType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (R.id.fixedHours == checkedId) {
                NavigationTools.collapse(selectHoursOutward);
                NavigationTools.collapse(selectHoursReturn);
                hourOutwardTextView.setVisibility(View.VISIBLE);
                hourReturnTextView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                divider2.setVisibility(View.VISIBLE);
                variableHours = false;
            } else if (R.id.variableHours == checkedId) {
                NavigationTools.expand(selectHoursOutward);
                NavigationTools.expand(selectHoursReturn);
                hourOutwardTextView.setVisibility(View.INVISIBLE);
                hourReturnTextView.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
                divider2.setVisibility(View.INVISIBLE);
                variableHours = true;
            }
        });

        hourOutwardTextView.setOnClickListener(view -> showTimePicker(REGULAR_JOURNEY_HOUR, hourOutwardTextView));

        hourReturnTextView.setOnClickListener(view -> showTimePicker(REGULAR_JOURNEY_HOUR_ARRIVAL, hourReturnTextView));

        editAdButton.setOnClickListener(view -> EditAdFragment.this.editAd());

        uniqueJourney.setOnClickListener(view -> switchJourneyType(true));

        regularJourney.setOnClickListener(view -> switchJourneyType(false));

        uniqueJourneyDate.setOnClickListener(view -> showDatePicker(UNIQUE_JOURNEY_DATE, uniqueJourneyDate));

        uniqueJourneyHour.setOnClickListener(view -> showTimePicker(UNIQUE_JOURNEY_HOUR, uniqueJourneyHour));

        // Checking free ride disables the price picker and both payment boxes. Unchecking it
        // re-enables the price and the cash box, and re-enables the online box only when the user
        // has a wallet.
        freeRide.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                setFreeRide();
                disablePaymentMode();
            } else {
                enablePrice();
                enablePaymentMode();
            }
        });
    }

    private void disablePaymentMode() {
        int textColor = getActivity().getResources().getColor(R.color.grey_dark_light);
        cashPayment.setTextColor(textColor);
        cashPayment.setEnabled(false);
        cb.setTextColor(textColor);
        cb.setEnabled(false);
    }

    /**
     * Shown only when the network enables wallets. If the user has no wallet, the online box is
     * greyed and disabled and a warning panel appears.
     */
    private void disablePmeIfNedded() {
        if (Contents.get().getNetwork().enableWallet()) {
            choosePaymentMode.setVisibility(View.VISIBLE);
            if (noWallet()) {
                infosWarningNotPme.setVisibility(View.VISIBLE);
                int grey_dark_light = Tools.color(R.color.grey_dark_light);
                cb.setTextColor(grey_dark_light);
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
     * The online box is left unchanged when the user has no wallet, so it stays disabled.
     */
    private void enablePaymentMode() {
        boolean noWallet = noWallet();
        int textColor = getActivity().getResources().getColor(R.color.grey_dark);

        cashPayment.setTextColor(textColor);
        cashPayment.setEnabled(true);
        if (!noWallet) {
            cb.setTextColor(textColor);
            cb.setEnabled(true);
        }
    }

    /**
     * Returns "" when communities are disabled, when the user has no community or when the box is
     * unchecked. Otherwise it returns the user's own community id, not the one stored on the ad.
     */
    public String getCommunity() {
        if (noCommuntiy()) {
            return "";
        }

        User user = Contents.get().getUserManager().getUser();

        return visibleToCommunityOnly.isChecked() ? user.getCommunityId() : "";
    }

    public String getComment() {
        return comment != null ? comment.getText().toString() : "";
    }

    public String getOptions() {
        return avoidTolls.isChecked() ? "AVOIDTOLLS" : "";
    }

    public boolean getMatchingNotifications() {
        return matchingNotifications.isChecked();
    }

    private boolean noCommuntiy() {
        if (!Contents.get().getNetwork().enableCommunities()) {
            return true;
        }

        User user = Contents.get().getUserManager().getUser();

        return StringTools.isEmpty(user.getCommunityId());
    }

    /**
     * A missing user counts as having a wallet here, so a null user never greys out the online
     * payment box.
     */
    private boolean noWallet() {
        User user = Contents.get().getUserManager().getUser();
        return user != null && !user.isHasWallet();
    }

    private void enablePrice() {
        pricePicker.enablePicker();
    }

    /**
     * The buttons' selected state and the visible container follow this flag. isUnique also
     * decides which validation branch runs.
     */
    private void switchJourneyType(boolean unique) {
        isUnique = unique;
        if (unique) {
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
     * The dialog opens on today's date. Only the one-off date type copies the chosen day into
     * uniqueDateDeparture, and that copy keeps the time already stored there.
     */
    private void showDatePicker(final int type, final TextView textView) {
        final Calendar cal = new GregorianCalendar();
        Calendar minDate = new GregorianCalendar();
        DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month,
                                  int day) {
                // The date is read back from the DatePicker itself rather than from the callback
                // arguments. The two hold the same values.
                cal.set(Calendar.YEAR, datePicker.getYear());
                cal.set(Calendar.MONTH, datePicker.getMonth());
                cal.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                Date dateSelected = cal.getTime();
                textView.setText(DateTools.getDateAsString(dateSelected, new CreateAdUniqueJourneyDateFormat()));
                if (type == UNIQUE_JOURNEY_DATE) {
                    if (uniqueDateDeparture == null) {
                        uniqueDateDeparture = Calendar.getInstance();
                    }
                    uniqueDateDeparture.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                    uniqueDateDeparture.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                    uniqueDateDeparture.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                }
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.AlertDialogCustom, callback,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The earliest selectable date is the earlier of the current departure and now. A
        // departure already in the past therefore stays selectable.
        if (uniqueDateDeparture != null) {
            dialog.getDatePicker().setMinDate(Math.min(uniqueDateDeparture.getTime().getTime(), minDate.getTime().getTime()));
        } else {
            dialog.getDatePicker().setMinDate(minDate.getTime().getTime());
        }
        dialog.show();
    }

    /**
     * The dialog is seeded from the stored value of the given type, so that value must be set
     * before the dialog opens. For the one-off hour, setDateTimeOutward sets it when the ad is
     * bound.
     */
    private void showTimePicker(final int type, final TextView textView) {
        // init calendar with actual hour
        final Calendar calendar = Calendar.getInstance();
        switch (type) {
            case UNIQUE_JOURNEY_DATE:
                calendar.setTime(uniqueDateDeparture.getTime());
                break;
            case REGULAR_JOURNEY_HOUR:
                calendar.setTime(hourFixedOutward);
                break;
            case REGULAR_JOURNEY_HOUR_ARRIVAL:
                calendar.setTime(hourFixedReturn);
                break;
            default:
                break;
        }
        // saves the picked time
        TimePickerDialog.OnTimeSetListener callback = (timePicker, hour, minute) -> {

            // The picked hour and minute overwrite the seeded calendar. The label shows the result
            // through DateTools.getHours.
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
            textView.setText(DateTools.getHours(calendar.getTime()));
            switch (type) {
                case UNIQUE_JOURNEY_DATE:
                    if (uniqueDateDeparture == null) {
                        uniqueDateDeparture = Calendar.getInstance();
                    }
                    // Only the time-of-day fields are copied, so the date chosen in the date
                    // picker is kept.
                    uniqueDateDeparture.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    uniqueDateDeparture.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    uniqueDateDeparture.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    break;
                case REGULAR_JOURNEY_HOUR:
                    hourFixedOutward = calendar.getTime();
                    break;
                case REGULAR_JOURNEY_HOUR_ARRIVAL:
                    hourFixedReturn = calendar.getTime();
                    break;
                default:
                    break;
            }
        };

        // The final argument true shows the picker as a 24-hour clock.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), R.style.AlertDialogCustom,
            callback,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true);

        dialog.show();
    }

    /**
     * One date feeds both the fixed outward hour and the one-off departure. After this call the
     * two fields are separate objects, and later picks update only one of them.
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
     * Used for the one-off date label. It gives the day without a leading zero, an abbreviated
     * month name and a four-digit year.
     */
    private class CreateAdUniqueJourneyDateFormat implements DateFormatInterface {

        @Override
        public String getDateFormat() {
            return "d MMM yyyy";
        }
    }

    /**
     * Only the origin and destination labels change. The price lookup that follows still reads the
     * ids stored on the ad.
     */
    public void onEvent(MapSelectPOIActivity.MapSelectPOIEvent event) {
        if (event.getIdRes() == R.id.origin) {
            origin.setText(event.getPoiSelected().getData().getDisplayName());
        } else if (event.getIdRes() == R.id.destination) {
            destination.setText(event.getPoiSelected().getData().getDisplayName());
        }
        computePriceIfNeeded();
    }

    /**
     * Asks for a car route between the ad's two place ids, with an empty third argument. Only the
     * first path of the first journey is used.
     */
    public void getRoadInfos() {
        Call<JourneysReponse> callGetRoadInfos = Contents.get().getInstantServicev3().getJourneysCar(rideSharingAd.getFrom().getId(), rideSharingAd.getTo().getId(), "");
        callGetRoadInfos.enqueue(new Callback<JourneysReponse>() {
            @Override
            public void onResponse(Call<JourneysReponse> call, Response<JourneysReponse> response) {
                if (response.isSuccessful()) {
                    final JourneysReponse journeysReponse = response.body();
                    // A successful reply with no journeys or no paths leaves the price block as it
                    // was.
                    if (journeysReponse != null && journeysReponse.getJourneycount() > 0) {
                        Journey journey = journeysReponse.getJourneys().get(0);
                        if (journey != null && !journey.getPaths().isEmpty()) {
                            Path path = journey.getPaths().get(0);
                            if (null != path) {
                                // The price block is shown only once road info has arrived.
                                // getPrice ignores the picker while the block is hidden.
                                priceContainer.setVisibility(View.VISIBLE);
                                pricePicker.setRoadInfos(path.getRoadinfos());
                                disablePmeIfNedded();
                            }
                        }
                    }
                } else {
                    // An unsuccessful HTTP reply and a network failure are handled the same way: a
                    // toast is shown and the price block is hidden.
                    Tools.toast(getActivity(), getString(R.string.createad_error_compute_price));
                    priceContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JourneysReponse> call, Throwable t) {
                Tools.toast(getActivity(), getString(R.string.createad_error_compute_price));
                priceContainer.setVisibility(View.GONE);
                Timber.w(t);
            }
        });
    }

    /**
     * Hour validation runs before the payment check. Only one error toast is shown per tap, and
     * the request is sent only when both checks pass.
     */
    public void editAd() {
        if (!validDatesHours()) {
            Tools.toast(getActivity(), getResources().getString(R.string.error_message_valid_hours));
        } else if (checkPaymentMode()) {
            editAdRequest();
        }
    }

    /**
     * One-off: the departure must not be before now. Fixed hours: the outward hour must be
     * strictly before the return hour. Variable hours: for every checked day, the outward selector
     * must not be after the return selector, and days with no check are skipped.
     */
    private boolean validDatesHours() {
        if (isUnique) {
            Date nowDate = DateTools.getNowDate(new JourneyDateFormatRequest());
            if (uniqueDateDeparture.getTime().before(nowDate)) {
                return false;
            }
        } else {
            if (!variableHours) {
                return hourFixedOutward.before(hourFixedReturn);
            } else {
                for (ToggleTextViewLayout dayButton : daysText) {
                    if (dayButton.isChecked()) {
                        int indice = daysText.indexOf(dayButton);
                        CreateAdHourSelectionLayout hourSelectionLayoutOut = hoursOutward.get(indice);
                        CreateAdHourSelectionLayout hourSelectionLayoutRet = hoursReturn.get(indice);
                        if (hourSelectionLayoutOut != null && hourSelectionLayoutRet != null) {
                            if (hourSelectionLayoutOut.after(hourSelectionLayoutRet)) {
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
     * At least one of online payment, cash or free ride must be checked. For example, a free ride
     * with both payment boxes disabled still passes.
     */
    private boolean checkPaymentMode() {
        boolean error = false;
        if (!cb.isChecked() && !cashPayment.isChecked() && !freeRide.isChecked()) {
            error = true;
        }
        if (error) {
            Tools.toast(getActivity(), getString(R.string.error_message_no_payment_mode));
        }
        return !error;
    }

    private void editAdRequest() {
        Tools.hideKeyboard(getActivity());
        // The dialog is dismissed by the request callback. If no user is logged in, no
        // request is sent, the dialog is dismissed at once and an error is shown.
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.attempt_create_ad),
                true);

        // The progress dialog is already shown before this check. The not-logged-in branch
        // dismisses it itself, because no callback will run.
        if (Contents.get().getUserManager().userLogged()) {
            // get id user
            long idUser = Contents.get().getUserManager().getUser().getId();

            // 0 is sent as the vehicle id when the user has no vehicle view.
            int idVehicle = null != userVehicleView ? userVehicleView.getVehicleId() : 0;

            if (rideSharingAd.isOnewayRoundtrip()) {
                // A one-off ad gets the same string as its minimum and maximum outward departure.
                // A new RideSharingAd is used only as the date format for that string.
                String uniqueDepartDate = DateTools.getDateAsString(uniqueDateDeparture.getTime(), new RideSharingAd());
                rideSharingAd.setOutwardmindeparturedate(uniqueDepartDate);
                rideSharingAd.setOutwardmaxdeparturedate(uniqueDepartDate);
            } else {
                // A regular ad always takes its schedule from the per-day selectors, which matches
                // the variable-hours mode set while binding.
                rideSharingAd.setCalendar(getSchedulesWithVariablesHours());
            }
            rideSharingAd.setPrice(getPrice());
            rideSharingAd.setPaymentmodesFromEnum(getPaymentMode());
            rideSharingAd.setCommunityid(getCommunity());
            rideSharingAd.setComment(getComment());
            rideSharingAd.setOptions(getOptions());
            rideSharingAd.setMatchingNotifications(getMatchingNotifications());

            // The update sends "U", the ad id, the user and vehicle ids and the ad fields just
            // written. Return dates are passed through unchanged from the ad.
            Call<CreateAdResponse> editAdCall = Contents.get().getInstantService()
                .updateAd("U",
                    rideSharingAd.getId(),
                    idUser,
                    idVehicle,
                    rideSharingAd.getOutwardmindeparturedate(),
                    rideSharingAd.getOutwardmaxdeparturedate(),
                    rideSharingAd.getReturnmindeparturedate(),
                    rideSharingAd.getReturnmaxdeparturedate(),
                    rideSharingAd.getCalendar(),
                    rideSharingAd.getPrice(),
                    rideSharingAd.getPaymentmodesAsString(),
                    rideSharingAd.getCommunityid(),
                    rideSharingAd.getComment(),
                    rideSharingAd.getOptions(),
                    rideSharingAd.getMatchingNotifications()
            );
            editAdCall.enqueue(buildCallback(progressDialog));
        } else {
            progressDialog.dismiss();
            Tools.toast(getActivity(), getString(R.string.ad_edit_error));
        }
    }

    private String getRideSharingType() {
        return isUnique ? "ONEWAY" : "REGULAR";
    }

    /**
     * Free rides cost 0. Otherwise the picker value is used only when the network charges for
     * rides, the price block is visible and the picker holds a price; every other case gives 0.
     */
    private int getPrice() {
        if (freeRide.isChecked()) {
            return 0;
        } else if (!Contents.get().getNetwork().isRideSharingFree()
            && priceContainer.getVisibility() == View.VISIBLE
            && pricePicker.hasPrice()) {
            return pricePicker.getCurrentValue();
        } else {
            return 0;
        }
    }

    /**
     * The list order is online first, then cash. It is empty when only free ride is checked.
     */
    public List<PaymentModeEnum> getPaymentMode() {
        List<PaymentModeEnum> paymentModeEnumList = new ArrayList<>();
        if (cb.isChecked()) {
            paymentModeEnumList.add(PaymentModeEnum.ONLINE_MANGOPAY);
        }

        if (cashPayment.isChecked()) {
            paymentModeEnumList.add(PaymentModeEnum.CASH);
        }

        return paymentModeEnumList;
    }

    /**
     * Each checked day adds "day;outStart;outEnd;retStart;retEnd|". The day number is the toggle's
     * position counted from 1, and each end is its start plus 15 minutes. Fields for unset hours
     * stay empty. For example, if getHours prints HH:mm, checking only the first day with outward
     * 08:00 and no return gives "1;08:00;08:15;;|".
     */
    private String getSchedulesWithVariablesHours() {
        StringBuilder stringBuilder = new StringBuilder();
        int indice = 1;

        for (ToggleTextViewLayout dayButton : daysText) {
            if (dayButton.isChecked()) {
                CreateAdHourSelectionLayout hourSelectionLayoutOut = hoursOutward.get(indice - 1);
                CreateAdHourSelectionLayout hourSelectionLayoutRet = hoursReturn.get(indice - 1);

                stringBuilder.append(indice).append(";")
                    .append(!hourSelectionLayoutOut.isHourUnSet() ? hourSelectionLayoutOut.getTextView().getText() : "").append(";")
                    .append(!hourSelectionLayoutOut.isHourUnSet() ? DateTools.getHours(DateTools.addMin(hourSelectionLayoutOut.getDateTime(), 15)) : "").append(";")
                    .append(!hourSelectionLayoutRet.isHourUnSet() ? hourSelectionLayoutRet.getTextView().getText() : "").append(";")
                    .append(!hourSelectionLayoutRet.isHourUnSet() ? DateTools.getHours(DateTools.addMin(hourSelectionLayoutRet.getDateTime(), 15)) : "");
                stringBuilder.append("|");
            }
            // The counter advances on every day, checked or not, so the day number stays tied to
            // position.
            indice++;
        }
        return stringBuilder.toString();
    }

    private String getSchedulesWithFixedHours() {
        StringBuilder stringBuilder = new StringBuilder();
        int indice = 1;
        for (ToggleTextViewLayout dayButton : daysText) {
            if (dayButton.isChecked()) {
                stringBuilder.append(indice).append(";")
                    .append(hourOutwardTextView.getText().toString()).append(";")
                    .append(DateTools.getHours(DateTools.addMin(hourFixedOutward, 15))).append(";")
                    .append(hourReturnTextView.getText().toString()).append(";")
                    .append(DateTools.getHours(DateTools.addMin(hourFixedReturn, 15)));
                stringBuilder.append("|");
            }
            indice++;
        }
        return stringBuilder.toString();
    }

    /**
     * Every path dismisses the progress dialog. A non-success HTTP reply or an empty body shows no
     * message.
     */
    private Callback<CreateAdResponse> buildCallback(ProgressDialog progressDialog) {
        return new Callback<CreateAdResponse>() {
            @Override
            public void onResponse(Call<CreateAdResponse> call, Response<CreateAdResponse> response) {
                if (response.isSuccessful()) {
                    CreateAdResponse createAdResponse = response.body();
                    if (createAdResponse != null) {
                        // Error code "0" means success. In that case the host activity gets
                        // RESULT_OK with an empty intent and is finished.
                        if ("0".equals(createAdResponse.getErrorcode())) {
                            progressDialog.dismiss();
                            Tools.toast(getActivity(), getString(R.string.ad_edited));
                            getActivity().setResult(Activity.RESULT_OK, new Intent());
                            getActivity().finish();
                        } else {
                            progressDialog.dismiss();
                            // On a server-side error, the reply's French error message is appended
                            // to the toast.
                            Tools.toast(getActivity(), getString(R.string.ad_edit_error) + " : " + createAdResponse.getErrormessagefr());
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CreateAdResponse> call, Throwable e) {
                progressDialog.dismiss();
                Tools.toast(getActivity(), getString(R.string.ad_creation_error));
                Timber.w(e);
            }
        };
    }

    /**
     * The bundle is expected to hold the ad as a parcelable under "intent_ad", because the form
     * reads that ad unconditionally.
     */
    public static EditAdFragment newInstance(Bundle data) {
        EditAdFragment createAdFragmentMobile = new EditAdFragment();
        createAdFragmentMobile.setArguments(data);
        return createAdFragmentMobile;
    }
}
