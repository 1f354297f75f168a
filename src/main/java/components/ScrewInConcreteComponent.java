package components;

import core.FeatureBase;

/** The anchor setting of the screw-in concrete anchor feature. */
public class ScrewInConcreteComponent extends SettingsSnapshot {
    public ScrewInConcreteComponent(FeatureBase feature) {
        super(feature);
    }
}
