package setup

import callbacks.FeatureSettingChangeListener

/** The setup that a feature belongs to, as its features see it: told of their changes. */
interface SetupContext : FeatureSettingChangeListener

/** A setup that is made of features ([FeatureSetupBase]) and gives its feature-based tool states. */
interface FeatureSetupMarker
