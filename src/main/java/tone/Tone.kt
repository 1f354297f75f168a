package tone

/** The buzzer's tone ([sound.Tone]), under the name that the find-item screen imports. */
typealias Tone = sound.Tone
