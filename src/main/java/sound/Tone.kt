package sound

/**
 * The tone that a tool's buzzer plays to be found (`DeviceWriteApi.playBuzzer`): the find-item screen's three tones,
 * each sent to the tool as its [code].
 */
enum class Tone(val code: Byte) { ONE(1), TWO(2), THREE(3) }
