package units

/** The torque unit that `setup.TorqueUnitSetting` reads and sets; types only: no built file makes or reads one. */
class TorqueUnit
