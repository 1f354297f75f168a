package battery

/** Which of a tool's batteries are in: its main one, its backup (secondary) one, none, or both. */
enum class ChargeState { PRIMARY, SECONDARY, NONE, BOTH }

/** How full a battery is, in the bars of its gauge (none to four). */
enum class FuelLevel { EMPTY, LOW, MEDIUM, HIGH, FULL }
