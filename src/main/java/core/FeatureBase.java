package core;

import callbacks.FeatureSettingChangeListener;
import components.SettingsSnapshot;
import java.util.Collections;
import java.util.List;
import onekey.tools.moded.values.featureitem.Feature;
import onekey.tools.moded.values.featureitem.FeatureSetting;
import onekey.tools.moded.values.featureitem.FeatureStaticSetting;
import onekey.tools.moded.values.permutation.Permutation;
import types.FeatureType;
import types.Selection;

/**
 * One feature of a tool's setup: its components (the values that a screen adjusts), the values it
 * sends to the tool in order, and its type. A change of a component is passed on to the listener
 * (the setup that owns the feature).
 *
 * Subclasses give their components and values under either pair of names
 * (getComponents/snapshots, getValues/values, getType/featureType); callers read the get names.
 */
public abstract class FeatureBase {
    private final FeatureSettingChangeListener listener;
    private Feature feature;
    private final Permutation permutation;
    private final int initialValue;
    private boolean enabled;
    private boolean linked;

    protected FeatureBase(
            FeatureSettingChangeListener listener,
            Feature feature,
            Permutation permutation,
            int initialValue) {
        this.listener = listener;
        this.feature = feature;
        this.permutation = permutation;
        this.initialValue = initialValue;
        this.enabled = feature != null && feature.getEnabledByDefault();
        initComponents();
    }

    /** Builds the components; runs once, from the constructor. */
    protected abstract void initComponents();

    public FeatureSettingChangeListener getListener() {
        return listener;
    }

    public Feature getFeature() {
        return feature;
    }

    /** The feature's id in the tool data, null for a feature that it doesn't give. */
    public Integer getId() {
        return feature == null ? null : feature.getFeatureId();
    }

    public Permutation getPermutation() {
        return permutation;
    }

    public int getInitialValue() {
        return initialValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Whether the feature is on, under the name that setup screens read it by. */
    public boolean getEnabled() {
        return enabled;
    }

    /** Switching the feature on or off is a change of its settings. */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            notifyLinked();
        }
    }

    public boolean isLinked() {
        return linked;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    /** Tells the listener that a setting of this feature changed. */
    public void notifyLinked() {
        if (listener != null) {
            listener.onSettingChanged();
        }
    }

    /** Called by a component after its value changed. */
    public void onComponentUpdated(SettingsSnapshot component) {
        notifyLinked();
    }

    public List<SettingsSnapshot> getComponents() {
        return snapshots();
    }

    public List<SettingsSnapshot> snapshots() {
        return Collections.emptyList();
    }

    public List<Integer> getValues() {
        return values();
    }

    public List<Integer> values() {
        return Collections.emptyList();
    }

    public FeatureType getType() {
        return featureType();
    }

    public FeatureType featureType() {
        return null;
    }

    /** Takes the feature's settings and static settings, and the permutation if it has one. */
    public void applyFeature(Feature feature) {
        this.feature = feature;
        applySettings(feature.getSettings());
        applyStaticSettings(feature.getStaticSettings());
        if (permutation != null) {
            applyPermutation(permutation);
        }
    }

    /** {@link #applyFeature}, under the name that the digital torque wrench's setups call it by. */
    public void k(Feature feature) {
        applyFeature(feature);
    }

    public void applySettings(List<FeatureSetting> featureSettings) {
    }

    public void applyStaticSettings(List<FeatureStaticSetting> featureStaticSettings) {
    }

    public void applyPermutation(Permutation permutation) {
    }

    /** Told when the end of cut that the setup's features follow changes (null for none). */
    public void onEndOfCutChanged(Selection endOfCut) {
    }
}
