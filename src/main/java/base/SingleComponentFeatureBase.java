/*
 * Gives subclasses one component field to fill, as MaxSpeedFeatureBase does in initComponents, and
 * routes the base's component list, values and setting application through that one field.
 */
package base;

import callbacks.FeatureSettingChangeListener;
import components.SettingsSnapshot;
import components.SpeedComponent;
import core.FeatureBase;
import java.util.Collections;
import java.util.List;
import onekey.tools.moded.values.featureitem.Feature;
import onekey.tools.moded.values.featureitem.FeatureSetting;

/** A feature of one speed component, which takes the first setting and is its one value. */
public abstract class SingleComponentFeatureBase extends FeatureBase {
    protected SpeedComponent component;

    protected SingleComponentFeatureBase(
            FeatureSettingChangeListener listener, Feature feature, int initialValue) {
        // Passes null where the paired base passes a permutation.
        super(listener, feature, null, initialValue);
    }

    public SpeedComponent getComponent() {
        return component;
    }

    public SpeedComponent getSetting() {
        return component;
    }

    @Override
    public List<SettingsSnapshot> getComponents() {
        return Collections.singletonList(component);
    }

    @Override
    public List<Integer> getValues() {
        // Throws NullPointerException while component is still unset.
        return Collections.singletonList(component.getValue());
    }

    @Override
    public void applySettings(List<FeatureSetting> featureSettings) {
        // An empty list throws IndexOutOfBoundsException, and any settings after the first are
        // ignored.
        component.applySetting(featureSettings.get(0));
    }
}
