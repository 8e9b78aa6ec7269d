package com.is.android.domain.trip.tripparameteroption;

/**
 * One option of a trip search (modes, walk speed, avoid tolls ...): a value that either follows the
 * default (the user's settings, read afresh each time) or was set by hand for this search.
 *
 * @param <T> the type of the value
 */
public abstract class BaseTripParameterOption<T> {

    /**
     * The value set by hand, or the default taken when the option was put back on it.
     */
    protected T value;

    /**
     * True while the option follows the default.
     */
    protected boolean fixedOnDefaultValue = true;

    /**
     * The value the option takes when not set by hand.
     */
    public abstract T getDefaultValue();

    /**
     * The default while the option follows it, else the value set by hand.
     */
    public T getValue() {
        return fixedOnDefaultValue ? getDefaultValue() : value;
    }

    public void setToDefaultValue() {
        fixedOnDefaultValue = true;
        value = getDefaultValue();
    }

    public void setManualValue(T manualValue) {
        fixedOnDefaultValue = false;
        value = manualValue;
    }

    /**
     * Sets the value by hand unless it is the one already there.
     */
    public void setManualValueIfChanged(T manualValue) {
        if (manualValue != null && !manualValue.equals(getValue())) {
            setManualValue(manualValue);
        }
    }

    /**
     * True when the option follows the default or holds the default's value.
     */
    public boolean isDefaultValue() {
        if (fixedOnDefaultValue) return true;
        T defaultValue = getDefaultValue();
        return defaultValue == null ? value == null : defaultValue.equals(value);
    }

    public boolean isNotFixedOnDefaultValue() {
        return !fixedOnDefaultValue;
    }
}
