package components;

import core.FeatureBase;
import onekey.tools.moded.values.featureitem.FeatureSetting;
import onekey.tools.moded.values.permutation.PermutationSetting;

/**
 * One adjustable value of a feature with the range that the feature's setting gives it (low to
 * high in steps of increment). A seek bar shows it as a position from 0 to sliderMax. Each change
 * is reported to the owning feature.
 */
public class SettingsSnapshot {
    protected final FeatureBase feature;
    protected int value;
    protected int low;
    protected int high;
    protected int increment = 1;
    protected int defaultValue;
    protected String uiLow;
    protected String uiHigh;
    protected String title;

    public SettingsSnapshot(FeatureBase feature) {
        this.feature = feature;
    }

    public SettingsSnapshot(FeatureBase feature, int value) {
        this.feature = feature;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The value, under the name that the digital torque wrench's setups read it by. */
    public int getMode() {
        return value;
    }

    public void setValue(int value) {
        if (this.value == value) {
            return;
        }
        this.value = value;
        feature.onComponentUpdated(this);
    }

    public int getLow() {
        return low;
    }

    public int getHigh() {
        return high;
    }

    public int getIncrement() {
        return increment;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    /** The value that the setting gives as its default; a component holding it is aligned. */
    public int getReferenceValue() {
        return defaultValue;
    }

    /** The count at which the tool shuts off; a plain component reports its value. */
    public int getShutdownCount() {
        return value;
    }

    /** Takes the range, default and value from the feature's setting; a null setting is skipped. */
    public void applySetting(FeatureSetting setting) {
        if (setting == null) {
            return;
        }
        low = setting.getLow();
        high = setting.getHigh();
        increment = setting.getIncrement() > 0 ? setting.getIncrement() : 1;
        defaultValue = setting.getDefaultValue();
        uiLow = setting.getUiLow();
        uiHigh = setting.getUiHigh();
        title = setting.getName();
        value = setting.getDefaultValue();
    }

    public void setFromSetting(FeatureSetting setting) {
        applySetting(setting);
    }

    /** A permutation setting without a number leaves the value. */
    public void setFromPermutation(PermutationSetting setting) {
        if (setting != null && setting.getNumberValue() != null) {
            setValue(setting.getNumberValue().intValue());
        }
    }

    public int getSliderMax() {
        return Math.max(0, (high - low) / increment);
    }

    public int getSliderValue() {
        return Math.max(0, (value - low) / increment);
    }

    /** Sets the value from a seek bar position. */
    public void setSliderValue(int position) {
        setValue(low + position * increment);
    }

    public String getSpeedMinRange() {
        return uiLow != null ? uiLow : String.valueOf(low);
    }

    public String getSpeedMaxRange() {
        return uiHigh != null ? uiHigh : String.valueOf(high);
    }

    public String getSpeedSetting() {
        return String.valueOf(value);
    }

    /** The value as a setup's summary shows it. */
    public String getDisplayValue() {
        return getSpeedSetting();
    }

    /** The seek bar's range, its position and its end labels, under the names that setup screens read them by. */
    public int getSeekBarMax() {
        return getSliderMax();
    }

    public int seekBarMax() {
        return getSliderMax();
    }

    public int getSeekBarValue() {
        return getSliderValue();
    }

    public int seekBarValue() {
        return getSliderValue();
    }

    /** The value at a seek bar [position] as text. */
    public String formatValue(int position) {
        return String.valueOf(low + position * increment);
    }

    /** The name of the setting that gave the range, null before one is applied. */
    public String getTitle() {
        return title;
    }

    public String getMinLabel() {
        return getSpeedMinRange();
    }

    public String getMaxLabel() {
        return getSpeedMaxRange();
    }
}
