/*
 * Static helpers shared by the app's Android screens: toasts and snackbars, toolbar and menu-icon
 * styling by ToolbarMode, conversion of places and points of interest into the id strings sent to
 * the web service, JSON mapping with a Jackson mapper that falls back to Gson, and building
 * contact emails. The class has no mutable fields of its own. The shared state it reads is the
 * location, database and network held by Contents, the application context from ISApp, and
 * preference files. Every toolbar overload ends in the six-argument configureToolbar, which calls
 * setSupportActionBar first and then the three-argument configureToolbar for colors.
 * handleContactItem chooses between a web view, one mail, or a dialog of contacts, and each mail
 * goes through sendMailTo, getSendEmailIntent and getDeviceInfoForBody.
 */
package com.is.android.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.mapper.JsonMapper;
import com.is.android.domain.network.Contact;
import com.is.android.domain.network.Network;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.PlaceType;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.poi.POI;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.views.base.BaseContentWebViewActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Tools {

    /**
     * Name of the preference file where getDensity caches the screen density under the key
     * DENSITY.
     */
    private static final String UI_PREFERENCES = "UI_PREFERENCES";
    /**
     * Provider name that positionForWs treats as a placeholder location, so no coordinates are
     * sent for it.
     */
    private static final String LOCATION_DEFAULT = "DEFAULT";
    /**
     * Resource type given to getIdentifier by getStringResourceByName.
     */
    private static final String STRING_FOLDER = "string";
    public static final int defaultImageSize = 500;

    /**
     * A null context is ignored rather than passed to Toast.makeText.
     */
    public static void toast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void toastShort(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds "lat,lon" from the current location held by Contents; a location at latitude 45.19
     * and longitude 5.72 gives "45.19,5.72". When there is no location, or its provider is the
     * DEFAULT placeholder, it returns an empty string.
     */
    public static String positionForWs() {
        Location location = Contents.get().getLocation();
        if (location != null && !location.getProvider().equals(LOCATION_DEFAULT)) {
            return location.getLatitude() + "," + location.getLongitude();
        } else {
            return "";
        }
    }

    /**
     * Sends an asynchronous GET on a new OkHttpClient that follows redirects, wrapped by
     * FirebasePerfOkHttpClient so the call is measured. If the url cannot be parsed, the problem
     * is only logged and the callback is never invoked, so callers must not wait on it in that
     * case.
     */
    public static void downloadFile(String url, Callback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            Timber.w(new Exception("Url to download is not valid : " + url));
        } else {
            Request request = new Request.Builder().url(httpUrl).build();
            FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().followRedirects(true).build().newCall(request), callback);
        }
    }

    /**
     * Treats floats within 1e-7 of each other as equal. getDensity relies on this:
     * isFloatNotEqual(-1, -1) is false, which is how it detects the unset -1 value.
     */
    public static boolean isFloatNotEqual(float a, float b) {
        return Math.abs(a - b) > 0.0000001f;
    }

    /**
     * Returns true when the two doubles differ by less than about 1e-7.
     */
    public static boolean isDoubleEqual(double a, double b) {
        return Math.abs(a - b) < 0.0000001f;
    }

    /**
     * Returns the density cached in UI_PREFERENCES. If nothing is cached (the -1 default) and the
     * context is an Activity, it reads the display metrics, caches them and returns them. Any
     * other context, including null, gives 1 when nothing is cached.
     */
    public static float getDensity(Context context) {
        SharedPreferences sharedPreferences;
        float density = -1;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(UI_PREFERENCES, 0);
            density = sharedPreferences.getFloat("DENSITY", -1);
        } else {
            sharedPreferences = null;
        }
        // -1 means the density has not been stored yet
        if (!isFloatNotEqual(density, -1)) {
            // Only an Activity gives access to the window manager's default display here. Other
            // contexts fall back to 1 without caching it, so a later call from an Activity can
            // still store the real value.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                density = metrics.density;
                // sharedPreferences is non-null here, because a null context can never pass the
                // instanceof Activity test.
                SharedPreferencesHelper.INSTANCE.setFloatPreference(sharedPreferences, "DENSITY", density);
            } else {
                density = 1;
            }
        }
        return density;
    }

    /**
     * Copies the values in SparseArray index order, which is ascending key order, and drops the
     * keys. A null array gives the immutable Collections.emptyList, so callers must not add to
     * that result.
     */
    public static <C> List<C> asList(SparseArray<C> sparseArray) {
        if (sparseArray == null) {
            return Collections.emptyList();
        }
        List<C> arrayList = new ArrayList<C>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            arrayList.add(sparseArray.valueAt(i));
        }
        return arrayList;
    }

    /**
     * To get lines by Modes
     *
     * @param lines transportLines
     * @param modes modes Array
     */
    public static List<Line> getLinesWithModes(List<Line> lines, Modes... modes) {
        // Keeps, in input order, every line whose mode string equals getMode() of any given mode.
        // Lines with an empty mode never match. Null or empty lines, or null modes, give a new
        // empty mutable list.
        List<Line> transportLines = new ArrayList<>();
        if (lines == null || lines.isEmpty() || modes == null) {
            return transportLines;
        }
        for (Line line : lines) {
            for (Modes mode : modes) {
                if (!TextUtils.isEmpty(line.getMode()) && line.getMode().equals(mode.getMode())) {
                    transportLines.add(line);
                    // The break stops a line from being added once per matching mode when the same
                    // mode is passed twice.
                    break;
                }
            }
        }
        return transportLines;
    }

    /**
     * Removes the lines of the given mode that share a short name with an earlier one
     *
     * @param lines transportLines
     * @param mode  mode linetype
     */
    public static List<Line> removeDoublonsByMode(List<Line> lines, Modes mode) {
        // Only lines of the given mode are deduplicated by short name, and the first occurrence
        // wins. Lines of other modes always pass through. Example: [A(tram,"T1"), B(bus,"T1"),
        // C(tram,"T1")] filtered for tram gives [A, B].
        ArrayList<Line> tramLines = new ArrayList<>();
        Set<String> shortNames = new HashSet<>();
        if (lines == null || lines.isEmpty()) {
            return tramLines;
        }


        for (Line line : lines) {
            // uniquement pour enlever les doublons (sname). Doit être amélioré si on a besoin d'autres filtrages.
            if (line.getMode().equals(mode.getMode()) && !shortNames.add(line.getSname())) {
                continue;
            }
            tramLines.add(line);
        }
        return tramLines;
    }

    /**
     * Wraps the JSON text in a request body typed as application/json with the UTF-8 charset.
     */
    public static RequestBody geTypedOutput(String jsonDatas) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonDatas.getBytes());
    }

    /**
     * A zero-length body with the JSON media type, for calls that need a body but send no content.
     */
    public static RequestBody emptyBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "".getBytes());
    }

    /**
     * Returns a color resource id, not a color int, so resolve it with color() before use. A
     * chance of 0.98 or more gives green, 0.7 up to 0.98 gives orange, and anything lower gives
     * red; 0.75 gives is_orange.
     */
    public static int getAvailableChanceColorBike(double chance) {
        if (chance >= 0.98) {
            return R.color.is_green;
        } else if (chance >= 0.7) {
            return R.color.is_orange;
        } else {
            return R.color.is_red;
        }
    }

    /**
     * Bike thresholds: 5 or more is green, 1 to 4 is orange, 0 is red, and negative counts return
     * -1 instead of a resource id.
     */
    public static int getContainerColorBike(Integer place) {
        if (place >= 5) {
            return R.color.is_green;
        } else if (place < 5 && place > 0) {
            return R.color.is_orange;
        } else if (place == 0) {
            return R.color.is_red;
        }
        return -1;
    }

    /**
     * Same scheme as getContainerColorBike with a threshold of 10: 12 gives green, 7 gives orange,
     * 0 gives red, and negative counts give -1.
     */
    public static int getContainerColorPark(Integer place) {
        if (place >= 10) {
            return R.color.is_green;
        } else if (place < 10 && place > 0) {
            return R.color.is_orange;
        } else if (place == 0) {
            return R.color.is_red;
        }
        return -1;
    }

    /**
     * Serializes with the shared Jackson mapper. On JsonProcessingException or OutOfMemoryError it
     * logs and serializes again with a fresh Gson. tClass is used only in the log message.
     */
    public static String getJsonStringFromObject(Class tClass, Object object) {
        String value;
        try {
            value = JsonMapper.INSTANCE.mapper().writeValueAsString(object);
        } catch (JsonProcessingException | OutOfMemoryError e) {
            Timber.w(e, "getJsonStringFromObject error parse json class %s", tClass);
            Gson gson = new Gson();
            value = gson.toJson(object);
        }
        return value;
    }

    /**
     * Reads with Jackson first. JsonProcessingException extends IOException, so parse errors also
     * reach the Gson fallback. Errors thrown by Gson are not caught and reach the caller.
     */
    public static Object getObjectFromJsonString(Class tClass, String json) {
        Object object;
        try {
            object = JsonMapper.INSTANCE.mapper().readValue(json, tClass);
        } catch (IOException e) {
            Timber.w(e, "getObjectFromJsonString error parse json class %s", tClass);
            Gson gson = new Gson();
            object = gson.fromJson(json, tClass);
        }
        return object;
    }

    /**
     * Weights the raw 0–255 channels with the Rec. 709 luminance coefficients, without gamma
     * correction, and returns true at 80% of the maximum or more. Pure yellow (255,255,0) gives
     * 236.6/255 ≈ 0.93, which is true. Pure green gives 0.715, which is false.
     */
    public static boolean isTooBright(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        double luminance = (0.2126 * r + 0.7152 * g + 0.0722 * b);
        if (luminance / 255 >= 0.8) {
            return true;
        }
        return false;
    }

    /**
     * Both showSnack overloads go through showSnackBar, so text titles and resource titles get the
     * same white-on-snackbar_background styling.
     */
    public static void showSnack(View view, String title, int duration) {
        showSnackBar(Snackbar.make(view, title, duration));
    }

    public static void showSnack(View view, int title, int duration) {
        showSnackBar(Snackbar.make(view, title, duration));
    }

    /**
     * Styled like showSnackBar, except that the background color is resolved through the given
     * view's resources instead of the application context.
     */
    public static void showErrorSnack(View view, String title, int duration) {
        Snackbar snackBar = Snackbar.make(view, title, duration);
        View snackBarView = snackBar.getView();

        // snackbar_text is the message TextView inside the Material Snackbar layout. The white
        // text color depends on this lookup finding it.
        TextView textTitre = snackBarView.findViewById(R.id.snackbar_text);
        textTitre.setTextColor(Color.WHITE);
        snackBarView.setBackgroundColor(view.getResources().getColor(R.color.snackbar_background));

        snackBar.show();
    }

    /**
     * The background is resolved through color(), which uses the application context.
     */
    private static void showSnackBar(Snackbar snackBar) {
        View snackBarView = snackBar.getView();

        TextView textTitre = snackBarView.findViewById(R.id.snackbar_text);
        textTitre.setTextColor(Color.WHITE);
        snackBarView.setBackgroundColor(color(R.color.snackbar_background));

        snackBar.show();
    }

    /**
     * Shows the up arrow and makes home clickable. The six-argument configureToolbar calls this as
     * its last step.
     */
    private static void setStyleToolbar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Retourne si on chercher les lignes scolaires
     */
    public static boolean scholarOption(Context context) {
        // Reads the boolean "pref_school_lines_general" from the default shared preferences, and
        // false when it is unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_school_lines_general", false);
    }

    /**
     * The same preference as a 1/0 int, for callers that need a numeric flag.
     */
    public static int scholar(Context context) {
        return scholarOption(context) ? 1 : 0;
    }

    /**
     * Tries the network-specific drawable first: the name "ic_bus" with network "abc" looks up
     * "ic_bus_abc". When that id is 0 or less it falls back to "ic_bus". It returns 0 when neither
     * drawable exists.
     */
    public static int getResourcesFromModeName(Context context, String resourcesName) {
        String resourcesWithNetwork = resourcesName + "_" + Parameters.getNetwork(context);
        Resources resources = context.getResources();
        int imageId = resources.getIdentifier(resourcesWithNetwork, "drawable", context.getPackageName());
        if (imageId <= 0) imageId = resources.getIdentifier(resourcesName, "drawable", context.getPackageName());
        return imageId;
    }

    public static int getResourcesFromName(Context context, String resourcesName) {
        // getIdentifier returns 0 when no drawable has this name.
        return context.getResources().getIdentifier(resourcesName, "drawable", context.getPackageName());
    }

    /**
     * Uses the application context, so it can be called without a context. It returns 0 when no
     * string resource has this name.
     */
    public static int getStringResourceByName(String aString) {
        Context context = ISApp.getAppContext();
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(aString, STRING_FOLDER, packageName);
    }

    /**
     * Multiplies by densityDpi/160: 16dp on a 480dpi screen gives 16 × 3 = 48px. A null context
     * returns 0.
     */
    public static float convertDpToPixel(float dp, Context context) {
        if (context == null) return 0;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static SQLiteDatabase getReadableSQLiteDatabase() {
        // Opens the database through getWritableDatabase on the database helper held by Contents.
        return Contents.get().getDatabase().getWritableDatabase();
    }

    public static SQLiteDatabase getWritableSQLiteDatabase() {
        return Contents.get().getDatabase().getWritableDatabase();
    }

    /**
     * Checks for the package by asking for its info: NameNotFoundException means it is not
     * installed. The activity info requested with GET_ACTIVITIES is not read.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Walks every descendant of viewGroup depth-first, in pre-order, but not viewGroup itself, and
     * collects each view whose class is clazz or a subclass of it.
     */
    public static <V extends View> Collection<V> findChildrenByClass(ViewGroup viewGroup, Class<V> clazz) {
        return gatherChildrenByClass(viewGroup, clazz, new ArrayList<>());
    }

    private static <V extends View> Collection<V> gatherChildrenByClass(ViewGroup viewGroup, Class<V> clazz, Collection<V> childrenFound) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            // isAssignableFrom also matches subclasses, so a search for TextView also returns
            // Buttons. The cast is unchecked but follows this test.
            if (clazz.isAssignableFrom(child.getClass())) {
                childrenFound.add((V) child);
            }
            // A ViewGroup that matches is both collected and searched, so nested matches inside it
            // are found too.
            if (child instanceof ViewGroup) {
                gatherChildrenByClass((ViewGroup) child, clazz, childrenFound);
            }
        }

        return childrenFound;
    }

    /**
     * Toolbar color schemes used by configureToolbar. DEFAULT uses the toolbar color resources,
     * TRANSPARENT shows white text on a transparent background, and WHITE shows dark text on
     * white.
     */
    public enum ToolbarMode {
        DEFAULT,
        TRANSPARENT,
        WHITE
    }

    /**
     * Recoloring happens only when getToolbarMode() is WHITE. An item with an icon is tinted
     * through configureIcon. An item without one is checked for a SearchView action view, whose
     * parts are tinted instead.
     */
    public static void configureMenuItem(Activity activity, MenuItem menuItem) {
        if (menuItem == null || getToolbarMode() != ToolbarMode.WHITE) {
            return;
        }
        final Drawable drawable = menuItem.getIcon();

        if (drawable != null) {
            configureIcon(activity, drawable);
        } else {
            final View actionView = menuItem.getActionView();
            if (actionView instanceof androidx.appcompat.widget.SearchView) {
                configureSearchActionView(activity, (androidx.appcompat.widget.SearchView) actionView);
            }
        }
    }

    /**
     * Looks up the search, close and magnifier icons by their appcompat ids and tints each one
     * through configureIcon. The query text gets networkPrimaryColor and the hint gets grey_400.
     * Any part the view lacks is skipped.
     */
    public static void configureSearchActionView(Activity activity, androidx.appcompat.widget.SearchView searchView) {
        if (searchView == null) {
            return;
        }
        final ImageView search_button = searchView.findViewById(androidx.appcompat.R.id.search_button);
        if (search_button != null) {
            configureIcon(activity, search_button.getDrawable());
        }
        final ImageView search_close_btn = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        if (search_close_btn != null) {
            configureIcon(activity, search_close_btn.getDrawable());
        }

        final ImageView icon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        if (icon != null) {
            configureIcon(activity, icon.getDrawable());
        }
        final androidx.appcompat.widget.SearchView.SearchAutoComplete search_text = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (search_text != null) {
            search_text.setTextColor(ContextCompat.getColor(activity, R.color.networkPrimaryColor));
            search_text.setHintTextColor(ContextCompat.getColor(activity, R.color.grey_400));
        }
    }

    /**
     * Starts another app's launcher activity from the application context. It returns false when
     * the package has no launch intent, or when starting the activity throws; that exception is
     * logged.
     */
    public static boolean openApp(String packageName) {
        Context context = ISApp.getAppContext();
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                return false;
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * A vector or other non-bitmap drawable is always tinted. A bitmap is tinted only when Palette
     * reports white as its dominant color, and white is also the default Palette returns when it
     * finds no dominant swatch. mutate() keeps the tint from spreading to other users of the same
     * drawable state.
     */
    public static void configureIcon(Activity activity, Drawable drawable) {
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // Palette.generate() runs synchronously on the calling thread, which here is the
                // UI thread.
                if (bitmap != null && Palette.from(bitmap).generate().getDominantColor(Color.WHITE) == Color.WHITE) {
                    drawable.mutate().setColorFilter(ContextCompat.getColor(activity, R.color.networkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                drawable.mutate().setColorFilter(ContextCompat.getColor(activity, R.color.networkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public static ToolbarMode getToolbarMode() {
        // Every overload that takes no explicit mode uses the value returned here.
        return ToolbarMode.DEFAULT;
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, int toolbarId) {
        // Passes R.string.nothing as the title resource, so it goes through the resource-resolving
        // overload.
        return configureToolbar(activity, toolbarId, R.string.nothing, getToolbarMode());
    }

    public static void addContentDescriptionOnToolbar(AppCompatActivity activity) {
        // Uses the toolbar with id R.id.toolbar and the default go-back description.
        addContentDescriptionOnToolbar(activity, null, R.id.toolbar);
    }

    /**
     * As a side effect, this makes the found toolbar the activity's support action bar, replacing
     * any earlier one.
     */
    public static void addContentDescriptionOnToolbar(AppCompatActivity activity, String contentDescription, int toolbarId) {
        if (activity == null) {
            return;
        }
        // Get the toolbar from our activity
        final Toolbar toolbar = activity.findViewById(toolbarId);
        // The support action bar exists only after this call, which is why the check below follows
        // it.
        activity.setSupportActionBar(toolbar);
        // Ensure we're not calling this before the call to setSupportActionBar() or, if using AppCompatDelegate in a BaseActivity, before onPostCreate()
        if (activity.getSupportActionBar() != null) {
            addContentDescriptionOnToolbar(activity, activity.getSupportActionBar(), contentDescription);
        }
    }

    /**
     * A null contentDescription falls back to the toolbar_go_back string. supportActionBar must
     * not be null.
     */
    public static void addContentDescriptionOnToolbar(Context context, ActionBar supportActionBar, String contentDescription) {
        //Add a content description clearly indicating that this button navigates back when selected.
        supportActionBar.setHomeActionContentDescription(contentDescription == null ? context.getResources().getString(R.string.toolbar_go_back) : contentDescription);
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, int toolbarId, int resId) {
        // resId is a string resource for the title, resolved by the four-argument overload.
        return configureToolbar(activity, toolbarId, resId, getToolbarMode());
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, int toolbarId, ToolbarMode mode) {
        // Passes -1 as resId. The fallback at the end of the next overload then calls
        // findViewById(-1), which finds no view, so the action bar shows an empty title.
        return configureToolbar(activity, toolbarId, -1, mode);
    }

    /**
     * A positive resId is resolved to a string and passed to the String overload. If it is not a
     * string resource, the error is logged and the fallback runs. That fallback passes resId on as
     * the title-view id of the six-argument overload, with an empty title.
     */
    public static Toolbar configureToolbar(AppCompatActivity activity, int toolbarId, int resId, ToolbarMode mode) {
        if (resId > 0) {
            try {
                return configureToolbar(activity, toolbarId, activity.getResources().getString(resId), mode);
            } catch (Resources.NotFoundException e) {
                Timber.e(e);
            }
        }
        return configureToolbar(activity, activity.findViewById(toolbarId), null, "", resId, mode);
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, int toolbarId, String title, ToolbarMode mode) {
        // Looks up the toolbar by id. The title then goes to the R.id.ToolbarTitle view when the
        // activity has one, and otherwise to the toolbar itself.
        return configureToolbar(activity, activity.findViewById(toolbarId), null, title, mode);
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, int resId) {
        // Here resId is the id of the title view, not a string. The title is null, so a custom
        // title view keeps its text, and without one the toolbar and activity titles are cleared.
        return configureToolbar(activity, toolbar, null, null, resId, getToolbarMode());
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, View.OnClickListener onClickListener, String title) {
        // Uses R.id.ToolbarTitle as the title view and the default toolbar mode.
        return configureToolbar(activity, toolbar, onClickListener, title, R.id.ToolbarTitle, getToolbarMode());
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, View.OnClickListener onClickListener, String title, ToolbarMode mode) {
        return configureToolbar(activity, toolbar, onClickListener, title, R.id.ToolbarTitle, mode);
    }

    public static androidx.appcompat.widget.Toolbar configureToolbar(AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, View.OnClickListener onClickListener, String title, @IdRes int resId) {
        return configureToolbar(activity, toolbar, onClickListener, title, resId, getToolbarMode());
    }

    /**
     * setSupportActionBar must run first, because the rest works through getSupportActionBar(),
     * which returns null when no bar was installed. In that case the method returns null without
     * styling anything.
     */
    public static Toolbar configureToolbar(AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, View.OnClickListener onClickListener, String title, @IdRes int resId, ToolbarMode mode) {
        activity.setSupportActionBar(toolbar);
        // Ensure we're not calling this before the call to setSupportActionBar() or, if using AppCompatDelegate in a BaseActivity, before onPostCreate()
        if (activity.getSupportActionBar() == null) {
            return null;
        }
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        // Below API 21 the navigation click is wired explicitly: to the given listener, or to
        // finish() when the listener is null.
        if (Build.VERSION.SDK_INT < 21) {
            toolbar.setNavigationOnClickListener(onClickListener == null ? (view) -> activity.finish() : onClickListener);
        }
        // Chooses the title color by mode. TRANSPARENT and WHITE both use grey_dark here, even
        // though the three-argument overload sets white for TRANSPARENT.
        int toolbarMainForegroundColor;
        switch (mode) {
            case TRANSPARENT:
                toolbarMainForegroundColor = R.color.grey_dark;
                break;
            case WHITE:
                toolbarMainForegroundColor = R.color.grey_dark;
                break;
            case DEFAULT:
            default:
                toolbarMainForegroundColor = R.color.toolbarForegroundColor;
                break;
        }
        // Sets the toolbar background and tints the navigation icon before the title is styled.
        configureToolbar(activity, toolbar, mode);
        View titleView = activity.findViewById(resId);
        // findViewById searches the whole activity, not only the toolbar. When a title view with
        // id resId exists, the action bar's own title is hidden and a TextView there receives the
        // text and color; a null or empty title leaves its current text. When the view does not
        // exist, the toolbar title is set and the activity title becomes the title or "".
        activity.getSupportActionBar().setDisplayShowTitleEnabled(titleView == null);
        if (titleView instanceof TextView) {
            TextView titleTextView = (TextView) titleView;
            titleTextView.setTextColor(activity.getResources().getColor(toolbarMainForegroundColor));
            if (title != null && !TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
            }
        } else {
            toolbar.setTitleTextColor(activity.getResources().getColor(toolbarMainForegroundColor));
            toolbar.setTitle(title);
            activity.setTitle(title == null || TextUtils.isEmpty(title) ? "" : title);
        }
        setStyleToolbar(activity.getSupportActionBar());
        return toolbar;
    }

    /**
     * Parses with a fresh Gson. It returns null for null input, and also when parsing throws; that
     * exception is logged rather than passed to the caller.
     */
    public static Object getObjectFromRetrofitBody(Class objectClass, String value) {
        if (value == null) {
            return null;
        }
        Object object = null;
        try {
            Gson gson = new Gson();
            object = gson.fromJson(value, objectClass);
        } catch (Exception e) {
            Timber.e(e);
        }
        return object;
    }

    /**
     * Sets the title and background colors by mode. The navigation icon is tinted in WHITE and
     * DEFAULT modes and left as is in TRANSPARENT. mutate() keeps the tint from changing the same
     * icon shown elsewhere.
     */
    public static void configureToolbar(AppCompatActivity activity, Toolbar toolbar, ToolbarMode mode) {
        int toolbarMainBackgroundColor = R.color.toolbarBackgroundColor;
        int toolbarMainForegroundColor = R.color.toolbarForegroundColor;
        switch (mode) {
            case TRANSPARENT:
                toolbarMainBackgroundColor = R.color.transparent;
                toolbarMainForegroundColor = R.color.white;
                break;
            case WHITE:
                toolbarMainBackgroundColor = R.color.white;
                toolbarMainForegroundColor = R.color.grey_dark;
                if (toolbar.getNavigationIcon() != null) {
                    final int color;
                    // Compares resolved color ints, so an icon color that resolves to white would
                    // not show on the white toolbar; networkPrimaryColor is used instead.
                    if (ContextCompat.getColor(activity, R.color.toolbarIconColor) == ContextCompat.getColor(activity, R.color.white)) {
                        color = R.color.networkPrimaryColor;
                    } else {
                        color = R.color.toolbarIconColor;
                    }

                    toolbar.getNavigationIcon()
                            .mutate()
                            .setColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_ATOP);
                }
                break;
            case DEFAULT:
            default:
                if (toolbar.getNavigationIcon() != null) {
                    toolbar.getNavigationIcon()
                            .mutate()
                            .setColorFilter(ContextCompat.getColor(activity, R.color.toolbarIconColor), PorterDuff.Mode.SRC_ATOP);
                }
                break;
        }

        toolbar.setTitleTextColor(activity.getResources().getColor(toolbarMainForegroundColor));
        toolbar.setBackgroundColor(activity.getResources().getColor(toolbarMainBackgroundColor));
    }

    public static String getIdPlaceForWS(Place place) {
        // Delegates to formatIdPlaceForWS, which reads place without a null check, so place must
        // not be null.
        return formatIdPlaceForWS(place);
    }

    public static int getPlaceMode(Place place) {
        // A null place, an empty type or an unknown type falls back to POI.MODE_ADDRESS. STOPPOINT
        // and STOPAREA share POI.MODE_STOP.
        if (place == null || TextUtils.isEmpty(place.getType())) {
            return POI.MODE_ADDRESS;
        }
        switch (place.getType()) {
            case "ADDRESS":
                return POI.MODE_ADDRESS;
            case "PARK":
                return 5;
            case "PARKANDRIDE":
                return 4;
            case "BIKESHARINGSTATION":
                return 3;
            case "CARSHARINGSTATION":
                return 6;
            case "STOPPOINT":
            case "STOPAREA":
                return POI.MODE_STOP;
            case "STOPPLACE":
                return 16;
            case "FLIGHT":
                return 7;
            case "EXTERNALLOCATION":
                return 8;
            case "RIDESHARINGPARK":
                return 9;
            default:
                return POI.MODE_ADDRESS;
        }
    }

    public static String getIdPlaceForWS(POI poi) {
        // Returns "" for a null poi or a poi without data. A MY_POSITION poi without data also
        // shows the error_retreive_location toast first.
        if (poi == null) {
            return "";
        }
        if (poi.getMode() == POI.MODE_MY_POSITION && poi.getData() == null) {
            toast(ISApp.getAppContext(), ISApp.getAppContext().getString(R.string.error_retreive_location));
            return "";
        }

        if (poi.getData() == null) {
            return "";
        } else {
            return formatIdPlaceForWS(poi.getData());
        }
    }

    /**
     * Builds the id in one of three forms. If PlaceType.startsWith accepts the position id, it is
     * sent as is. Otherwise a non-empty type is joined with "|": type "STOPAREA" and id "123" give
     * "STOPAREA|123". Without a type, the result is "ADDRESS|" followed by getPositionId(true).
     */
    private static String formatIdPlaceForWS(Place place) {
        String type = place.getType();
        // TODO : input parameter to select stop point or areapoint or point of interest
        if (PlaceType.startsWith(place.getPositionId())) {
            return place.getPositionId();
        } else if (StringTools.isNotEmpty(type)) {
            return type + "|" + place.getPositionId();
        } else {
            return "ADDRESS|" + place.getPositionId(true);
        }
    }

    public static POI getPlaceFromAddress(Address address) {
        Place place = new Place();
        place.setLat(address.getLatitude());
        place.setLon(address.getLongitude());

        StringBuilder builder = new StringBuilder();
        builder.append(address.getAddressLine(0));
        if (address.getAddressLine(1) != null) {
            builder.append(" " + address.getAddressLine(1));
        }
        place.setName(builder.toString());
        return new POI(POI.MODE_ADDRESS, place);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view has focus. With
     * HIDE_NOT_ALWAYS, a keyboard shown with SHOW_FORCED stays visible.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) applicationContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Focuses the view first so the input method targets it. toggleSoftInput toggles the keyboard,
     * so calling this while the keyboard is already showing implicitly can hide it. Exceptions are
     * logged and not passed to the caller.
     */
    public static void showKeyboard(Activity activity, View view) {
        try {
            if (view != null) {
                view.requestFocus();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Opens the in-app web view activity, passing the url as INTENT_HTML and the title resource as
     * INTENT_TITLE. Nothing happens unless StringTools.isNotEmpty accepts the url.
     */
    public static void openInternalViewInBrowser(Context context, String urlWeb, Integer titleId) {
        if (StringTools.isNotEmpty(urlWeb)) {
            Intent intent = new Intent(context, BaseContentWebViewActivity.class);
            intent.putExtra("INTENT_HTML", urlWeb);
            intent.putExtra("INTENT_TITLE", titleId);
            context.startActivity(intent);
        }
    }

    /**
     * Hands the url to any app that handles ACTION_VIEW for it. Nothing happens unless
     * StringTools.isNotEmpty accepts the url.
     */
    public static void openExternalViewInBrowser(final Context context, final String urlWeb) {
        if (StringTools.isNotEmpty(urlWeb)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWeb));
            context.startActivity(intent);
        }
    }


    public static void keepScreenOn(Activity activity) {
        // The flag applies only to this activity's window and stays set until it is cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Integer division truncates: 1999 gives "1 km" and 999 gives "999 m".
     */
    public static String formatMeters(int length) {
        if (length >= 1_000) {
            return length / 1_000 + " km";
        } else {
            return length + " m";
        }
    }

    public static void colorImage(ImageView image, int color) {
        // SRC_ATOP keeps the image's alpha shape and replaces its colors with the given color.
        image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static boolean hasLocationPermission(Context context) {
        boolean result = false;
        if (context != null) {
            // Either fine or coarse location permission is enough for true. A null context gives
            // false.
            result = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    public static int color(int recordId) {
        // Resolves a color resource through the application context, so it needs no caller
        // context.
        return ISApp.getAppContext().getResources().getColor(recordId);
    }

    public static int dimen(int recordId) {
        // Returns the dimension in whole pixels for the current screen.
        return ISApp.getAppContext().getResources().getDimensionPixelSize(recordId);
    }

    /**
     * price is in hundredths. With no currency code it uses the default locale's currency format,
     * so 250 becomes 2.50 in the locale currency. With a code such as "EUR", it prints two
     * decimals followed by that currency's symbol; the decimal separator follows the default
     * locale.
     */
    public static String getPrice(String devise, int price) {
        if (TextUtils.isEmpty(devise)) {
            return NumberFormat.getCurrencyInstance().format(price / 100F);
        }
        return String.format("%.2f %s", price / 100.F, Currency.getInstance(devise).getSymbol());
    }

    public static PackageInfo getVersion(Context context) {
        try {
            // Falls back to an empty PackageInfo whose fields are unset if the app's own package
            // is not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /**
     * show() runs before setContentView, so the later call replaces the dialog's default progress
     * layout with dialog_progress_transparent. A BadTokenException from show() is logged, and the
     * dialog is still configured and returned.
     */
    public static ProgressDialog createTransparentProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            Timber.e(e);
        }
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_progress_transparent);
        return dialog;
    }

    /**
     * Separator between mode strings in the stored form used by serializeForStorage and
     * deserializeForStorage.
     */
    private static final String SEPARATOR_STRING = "####";

    /**
     * Joins the getMode() strings with "####": modes whose strings are "a" and "b" give "a####b".
     * A null or empty list gives null rather than "".
     */
    public static String serializeForStorage(List<Modes> modes) {
        if (modes == null || modes.isEmpty()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Modes mode : modes) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SEPARATOR_STRING);
            }
            stringBuilder.append(mode.getMode());
        }
        return stringBuilder.toString();
    }

    /**
     * Reverses serializeForStorage: splits on "####", skips empty pieces, and maps each piece
     * through Modes.Companion.fromEnum. Both null and "" give an empty list.
     */
    public static List<Modes> deserializeForStorage(String selectedModes) {
        List<Modes> modes = new ArrayList<>();
        if (selectedModes == null) {
            return modes;
        }
        for (String string : selectedModes.split(SEPARATOR_STRING)) {
            if (!TextUtils.isEmpty(string)) {
                modes.add(Modes.Companion.fromEnum(string));
            }
        }
        return modes;
    }

    /**
     * Returns -1 in these cases: an argument is missing, the RecyclerView has no adapter, the view
     * is not inside an item, or the holder has no adapter position (NO_POSITION, -1), as happens
     * while an adapter update is pending.
     */
    public static int getItemPositionForDescendantView(RecyclerView recyclerView, View descendantView) {
        if (recyclerView == null || descendantView == null || recyclerView.getAdapter() == null) {
            return -1;
        }
        final RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(descendantView);
        if (viewHolder == null) {
            return -1;
        }
        final int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition == -1) {
            return -1;
        }
        return adapterPosition;
    }

    /**
     * Colors the selection divider through reflection on pre-Lollipop devices.
     */
    public static void setDividerColor(NumberPicker picker) {
        // On API 21 and later it returns at once. Earlier versions set the private NumberPicker
        // field mSelectionDivider by reflection, stop at the first field with that name, and log
        // any failure.
        if (Build.VERSION.SDK_INT >= 21) {
            return;
        }
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(ISApp.getAppContext().getResources().getColor(R.color.networkPrimaryColor)));
                } catch (Exception e) {
                    Timber.w(e);
                }
                break;
            }
        }
    }

    /**
     * The action given at construction is replaced by ACTION_SEND_MULTIPLE, so the returned intent
     * carries that action. Recipients, subject and body are added only when they are not null.
     */
    public static Intent getSendEmailIntent(String[] recipients, String subject, String message) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.setAction(Intent.ACTION_SEND_MULTIPLE);

        if (recipients != null) {
            email.putExtra(Intent.EXTRA_EMAIL, recipients);
        }
        // Object
        if (subject != null) {
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // Body
        if (message != null) {
            email.putExtra(Intent.EXTRA_TEXT, message);
        }
        return email;
    }

    /**
     * Builds a text block for support mails: an optional header line, then the app name, the
     * version name ("" when the package info is missing) with the build label written as the
     * literal 1, the OS release with its SDK level, and manufacturer-model, then an optional
     * footer line.
     */
    public static String getDeviceInfoForBody(boolean addHeader, boolean addFooter) {
        final Context context = ISApp.getAppContext();
        StringBuilder stringBuilder = new StringBuilder();
        if (addHeader) {
            stringBuilder.append("\n\n\n\n########################");
        }
        stringBuilder.append("\n\nApp Name : ").append(context.getResources().getString(R.string.app_name));
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e);
        }
        String version = "";
        if (pInfo != null) {
            version = pInfo.versionName;
        }
        stringBuilder.append("\nApp Version : ").append(version).append(" (build ").append(1).append(")");
        stringBuilder.append("\nAndroid Version : ").append(android.os.Build.VERSION.RELEASE).append(" (").append(android.os.Build.VERSION.SDK_INT).append(")");
        stringBuilder.append("\nAndroid Model : ").append(android.os.Build.MANUFACTURER).append("-").append(android.os.Build.MODEL);
        if (addFooter) {
            stringBuilder.append("\n########################\n");
        }
        return stringBuilder.toString();
    }


    /**
     * A null or empty email falls back to contact_email_is. pathname is used as the mail subject.
     * The body starts with blank lines and a "--" signature marker, followed by
     * settings_contact_body and the device info.
     */
    private static void sendMailTo(final Context context, String pathname, String email) {
        final String emailAddress;
        if (email == null || TextUtils.isEmpty(email)) {
            emailAddress = context.getString(R.string.contact_email_is);
        } else {
            emailAddress = email;
        }
        String body = "\n\n\n\n--\n" + context.getString(R.string.settings_contact_body) + getDeviceInfoForBody(true, true);
        Intent sendEmail = getSendEmailIntent(
                new String[]{emailAddress},
                pathname,
                body);
        context.startActivity(sendEmail);
    }

    /**
     * Takes one of three paths. Without additional contacts, it opens the contact web view when
     * the contact_from_webview flag is set, and otherwise mails the network's main contact. With
     * additional contacts, it shows a dialog listing them, and the ArrayAdapter labels each one
     * through toString(). The network from Contents must not be null.
     */
    public static void handleContactItem(final Context context) {
        final Network network = Contents.get().getNetwork();
        if (!network.hasAdditionalContact()) {
            if (context.getResources().getBoolean(R.bool.contact_from_webview)) {
                Intent intent = new Intent(context, BaseContentWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", R.string.pref_contact_us);
                intent.putExtra("INTENT_HTML", context.getResources().getString(R.string.contact_from_webview_url));
                context.startActivity(intent);
            } else {
                sendMailTo(context, getMailSubject(), network.getContact());
            }
            return;
        }
        final ArrayAdapter<Contact> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, network.getAdditionalcontacts());
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.contact_select_address));
        // -1 preselects no item. which indexes into getAdditionalcontacts() again, so that list
        // must keep the same order while the dialog is open. Picking an item sends the mail and
        // dismisses the dialog. Cancel does nothing else.
        builder.setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> {
            sendMailTo(context, getMailSubject(), network.getAdditionalcontacts().get(which).getMail());
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.contact_us_cancel, null);
        builder.show();
    }

    private static String getMailSubject() {
        // mail_object is a format string that receives the app name as its argument.
        return ISApp.getAppContext().getResources().getString(R.string.mail_object, ISApp.getAppContext().getResources().getString(R.string.app_name));
    }

    /**
     * Returns true only when accessibility is enabled and touch exploration is on, as with a
     * screen reader that uses explore-by-touch. Accessibility services without touch exploration
     * give false.
     */
    public static boolean isAccessibilityOn() {
        final AccessibilityManager accessibilityManager = (AccessibilityManager) ISApp.getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityOn = accessibilityManager != null && accessibilityManager.isEnabled();
        boolean isExploreByTouchOn = false;
        if (isAccessibilityOn) {
            isExploreByTouchOn = accessibilityManager.isTouchExplorationEnabled();
        }
        return isAccessibilityOn && isExploreByTouchOn;
    }
}
