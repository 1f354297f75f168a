package sound

/** The tones that a tool's buzzer plays to be found (`DeviceWriteApi.playBuzzer`; the find-item screen offers these three). */
enum class Tone { ONE, TWO, THREE }
