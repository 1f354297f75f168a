package components;

import core.FeatureBase;

/** A component that holds one value that its setting gives. */
public class ConstantComponent extends SettingsSnapshot {
    public ConstantComponent(FeatureBase feature, int value) {
        super(feature, value);
    }
}
