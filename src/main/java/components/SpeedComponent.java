package components;

import core.FeatureBase;

/** A component whose value is a speed that stays within the setting's range. */
public class SpeedComponent extends SettingsSnapshot {
    public SpeedComponent(FeatureBase feature) {
        super(feature);
    }

    public SpeedComponent(FeatureBase feature, int value) {
        super(feature, value);
    }

    /** Stores the speed held within low and high, on a step of the increment. */
    public void setSpeed(int speed) {
        int held = Math.max(low, Math.min(high, speed));
        setValue(low + (held - low) / increment * increment);
    }
}
