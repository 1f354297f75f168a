package sound

/** The tone that a tool's buzzer plays to be found (`DeviceWriteApi.playBuzzer`): a type only, as no file in the build names a tone. */
enum class Tone
