package setup

import modedsetup.ModedSetup

/** A moded setup made of features ([FeatureSetupBase]) that a [SetupFactory] makes for the tool data's setup. */
interface FeatureSetup : ModedSetup {
    /** Told of the changes of a feature setup: the [listener] that the setup factory was handed for it. */
    class Listener(val listener: ModedSetup.Listener) : ModedSetup.Listener
}
