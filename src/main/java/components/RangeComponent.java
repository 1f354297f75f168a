package components;

import core.FeatureBase;

/**
 * A speed component that starts at a given value. Before a setting gives it a range, its range is
 * 0 to maxPercent.
 */
public class RangeComponent extends SpeedComponent {
    public RangeComponent(FeatureBase feature, int value) {
        super(feature, value);
    }

    public RangeComponent(FeatureBase feature, int maxPercent, int value) {
        super(feature, value);
        this.high = maxPercent;
    }

    /** The seek bar's most position. */
    public int getMax() {
        return getSliderMax();
    }
}
