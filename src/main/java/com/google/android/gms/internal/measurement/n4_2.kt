package com.google.android.gms.internal.measurement

/** The UTF-8 checks that the app's helpers call under this name. */
object n4_2 {
    /**
     * The state of a UTF-8 sequence that [end] cuts short: its lead byte is bytes[index - 1] and
     * the bytes from [index] on follow it. -1 when the bytes so far can't start a code point (a lead
     * above F4 or a byte that is no continuation byte), else the bytes so far packed into an Int,
     * lead byte lowest, which is never 0.
     */
    @JvmStatic
    fun d(bytes: ByteArray, index: Int, end: Int): Int {
        val lead = bytes[index - 1].toInt()
        if (lead > 0xF4.toByte()) return -1
        var state = lead
        for (i in index until end) {
            val next = bytes[i].toInt()
            if (next > 0xBF.toByte()) return -1
            state = state xor (next shl (8 * (i - index + 1)))
        }
        return state
    }
}
