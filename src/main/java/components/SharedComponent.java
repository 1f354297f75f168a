package components;

import core.FeatureBase;

/** A speed component that starts from a value shared by the components of its feature. */
public class SharedComponent extends SpeedComponent {
    public SharedComponent(FeatureBase feature, int value) {
        super(feature, value);
    }
}
