package setups

typealias ModedSetup = modedsetup.ModedSetup
