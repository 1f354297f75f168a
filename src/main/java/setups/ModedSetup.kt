package setups

/** What makes a setup of one type, under the name that the setup factory's provider takes it by. */
typealias ModedSetup = modedsetup.ModedSetupCreator
