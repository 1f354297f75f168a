package base;

import callbacks.FeatureSettingChangeListener;
import components.SettingsSnapshot;
import components.SpeedComponent;
import core.FeatureBase;
import java.util.Arrays;
import java.util.List;
import onekey.tools.moded.values.featureitem.Feature;
import onekey.tools.moded.values.featureitem.FeatureSetting;
import onekey.tools.moded.values.permutation.Permutation;

/**
 * A feature of two speed components. The first takes setting 0 and the second the setting at
 * secondSettingIndex (1 unless given), so that both may share one setting.
 */
public abstract class PairedComponentFeatureBase extends FeatureBase {
    protected SpeedComponent firstComponent;
    protected SpeedComponent secondComponent;
    private final int secondSettingIndex;
    private SpeedComponent cachedSetting;

    protected PairedComponentFeatureBase(
            FeatureSettingChangeListener listener,
            Feature feature,
            Permutation permutation,
            int initialValue) {
        this(listener, feature, permutation, initialValue, 1);
    }

    protected PairedComponentFeatureBase(
            FeatureSettingChangeListener listener,
            Feature feature,
            Permutation permutation,
            int initialValue,
            int secondSettingIndex) {
        super(listener, feature, permutation, initialValue);
        this.secondSettingIndex = secondSettingIndex;
    }

    public SpeedComponent getFirstComponent() {
        return firstComponent;
    }

    public SpeedComponent getSecondComponent() {
        return secondComponent;
    }

    /** The component that a screen adjusts, once createSetting has chosen it. */
    public SpeedComponent getCachedSetting() {
        return cachedSetting;
    }

    /** {@link #getCachedSetting()}, under the name that the drive control setup reads. */
    public SpeedComponent getSettings() {
        return cachedSetting;
    }

    public SpeedComponent createSetting() {
        cachedSetting = firstComponent;
        return cachedSetting;
    }

    /** Sets both components to the value. */
    public void setValue(int value) {
        firstComponent.setValue(value);
        secondComponent.setValue(value);
    }

    @Override
    public List<SettingsSnapshot> getComponents() {
        return Arrays.asList(firstComponent, secondComponent);
    }

    @Override
    public List<Integer> getValues() {
        return Arrays.asList(firstComponent.getValue(), secondComponent.getValue());
    }

    @Override
    public void applySettings(List<FeatureSetting> featureSettings) {
        firstComponent.applySetting(featureSettings.get(0));
        secondComponent.applySetting(featureSettings.get(secondSettingIndex));
    }
}
