package sound

/** The tone that a tool's buzzer plays to be found (`DeviceWriteApi.playBuzzer`): the find-item screen's three tones. */
enum class Tone { ONE, TWO, THREE }
