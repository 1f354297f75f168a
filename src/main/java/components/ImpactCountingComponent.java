package components;

import core.FeatureBase;
import onekey.tools.moded.values.featureitem.FeatureSetting;

/** A component whose setting's alternate value is the impact count at which the tool shuts off. */
public class ImpactCountingComponent extends SettingsSnapshot {
    private int shutdownCount;

    public ImpactCountingComponent(FeatureBase feature) {
        super(feature);
    }

    @Override
    public void applySetting(FeatureSetting setting) {
        super.applySetting(setting);
        String alternate = setting != null ? setting.getAlternateSettings().getValue() : null;
        if (alternate != null && !alternate.trim().isEmpty()) {
            try {
                shutdownCount = Integer.parseInt(alternate.trim());
            } catch (NumberFormatException e) {
                // Not a plain integer: keep the current shutdown count.
            }
        }
    }

    @Override
    public int getShutdownCount() {
        return shutdownCount;
    }
}
