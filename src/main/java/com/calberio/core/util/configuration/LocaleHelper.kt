package com.calberio.core.util.configuration

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build

import androidx.annotation.StringRes
import androidx.core.util.Pair
import androidx.preference.PreferenceManager

import com.calberio.core.R
import com.calberio.log.Timber

import java.util.Locale

import kotlin.jvm.JvmStatic

object LocaleHelper {

    const val PREF_LANGUAGES = "pref_app_locale_language"

    /**
     * Set the custom Locale chosen by user activity to globally apply it on whole
     * application.
     *
     *
     * If the language hasn't been updated, it will respectively use the device default
     * locale or English language.
     *
     *
     * The list of languages code is set in [R.array.settings_languages_codes],
     * where the first element is always default (so the system language).
     */
    @JvmStatic
    fun setDefaultLocale(context: Context): Context {
        return setLocale(context, getSavedLocale(context))
    }

    /**
     * Return the user saved choice inside SharedPreferences
     *
     * @return The user locale chosen
     */
    private fun getSavedLocale(context: Context): Pair<Locale?, String?> {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The preference is stored as a string index; "0" selects the first entry of the language
        // list, which is the system language.
        val localeLanguageIndex = sharedPreferences.getString(PREF_LANGUAGES, "0")!!
        return Pair(localeFromLanguageSelector(context, Integer.parseInt(localeLanguageIndex)), localeLanguageIndex)
    }

    /**
     * Returns the [Locale] linked to the user language preference index.
     */
    @JvmStatic
    fun localeFromLanguageSelector(context: Context, index: Int): Locale? {
        var locale: Locale? = null
        val localeList = context.resources.getStringArray(R.array.settings_languages_codes)
        // Index 0 maps to the system locale only when the list actually holds a "default" entry;
        // otherwise index 0 is read as a normal language code.
        if (index == 0 && localeList.contains("default")) {
            // Use default system language
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }
        } else if (index != -1) {
            try {
                // The country is always "GB". An index outside the array throws here, is logged,
                // and leaves the result null.
                locale = Locale(localeList[index], "GB")
            } catch (e: Exception) {
                Timber.w(e, "The given locale index [$index] from localeList[${localeList.size}] returned null")
            }
        }
        return locale
    }

    /**
     * Update the Context to apply a forced Locale (by default, please use [.setDefaultLocale])
     *
     * @param context  The app context
     * @param localeWithIndex The locale to apply
     */
    @JvmStatic
    fun setLocale(context: Context, localeWithIndex: Pair<Locale?, String?>): Context {
        val res: Resources
        val config = updateNewConfiguration(context, localeWithIndex)
        // From N onward a new configured context is returned; before N the given context's
        // resources are updated in place and the same context is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(config)
        } else {
            res = context.resources
            res.updateConfiguration(config, context.resources.displayMetrics)
            context
        }
    }

    /**
     * Get a new [Resources.getConfiguration] with the Locale to apply
     */
    @JvmStatic
    fun getNewConfig(context: Context): Configuration {
        return updateNewConfiguration(context, getSavedLocale(context))
    }

    /**
     * Update the Context to apply a forced Locale (by default, please use [.setDefaultLocale])
     *
     * @param context  The app context
     * @param localeWithIndex The locale to apply
     */
    @JvmStatic
    fun updateNewConfiguration(context: Context, localeWithIndex: Pair<Locale?, String?>): Configuration {
        val res = context.resources
        val config = res.configuration
        val locale = localeWithIndex.first

        // A null locale leaves the current configuration untouched instead of clearing it; callers
        // still receive a usable Configuration.
        if (locale == null) {
            Timber.w(Exception("The given locale index [${localeWithIndex.second}] returned null"))
            return config
        }

        try {
            // Changing the JVM default locale also affects Locale.getDefault() readers such as
            // getLocaleLanguage, not just resources.
            Locale.setDefault(locale)
        } catch (e: SecurityException) {
            Timber.w(e, "Could not change locale because security manager didn't allow the operation")
        }
        config.setLocale(locale)
        return config
    }

    /**
     * This method has been made with [R] in mind:
     * - Needs to reformat the locale to avoid adding "rFR" (e.g.: "fr")
     * - Needs to add the networkId as parameter
     * @param link The link to format
     * @param networkId The networkId of the data to fetch
     * @param resources The resources to get the current locale
     * @param prefs We fetch the selected locale language directly form the preferences, not the default device locale
     * @return The formatted link with the format: "{link}/{networkId}_{locale}.pdf".
     * e.g: "https://files.example/disclaimer/9_en.pdf"
     */
    @JvmStatic
    fun formatLinkWithNetworkIdAndLang(@StringRes link: Int,
                                       networkId: Int,
                                       resources: Resources,
                                       prefs: SharedPreferences): String {
        val finalLocale = getLocaleLanguage(resources, prefs)
        // French links take no language suffix, e.g. network 9 gives "9" for French and "9_en" for
        // English.
        return if (finalLocale == "fr") {
            resources.getString(link, networkId.toString())
        } else {
            resources.getString(link, "${networkId}_${finalLocale}")
        }
    }

    private fun getLocaleLanguage(resources: Resources, prefs: SharedPreferences): String {
        val disclaimerLangCodes = resources.getStringArray(R.array.disclaimers_languages_codes)
        val localeLanguageIndex = prefs.getString(PREF_LANGUAGES, "0")!!.toInt()
        // Index 0 reads Locale.getDefault(), which setDefaultLocale may already have replaced with
        // the saved locale.
        val currentLocaleLang =
                if (localeLanguageIndex == 0) Locale.getDefault().language.toLowerCase() else Locale(resources.getStringArray(R.array.settings_languages_codes)[localeLanguageIndex]).language.toLowerCase()
        // Any language without a disclaimer falls back to French, so the link always has a known
        // suffix.
        return disclaimerLangCodes.firstOrNull { it == currentLocaleLang } ?: "fr"
    }
}
