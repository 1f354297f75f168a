package base;

import callbacks.FeatureSettingChangeListener;
import onekey.tools.moded.values.featureitem.Feature;

/** A feature of one component whose value is a percent of the tool's range. */
public abstract class PercentFeatureBase extends SingleComponentFeatureBase {
    protected PercentFeatureBase(
            FeatureSettingChangeListener listener, Feature feature, int initialValue) {
        super(listener, feature, initialValue);
    }
}
