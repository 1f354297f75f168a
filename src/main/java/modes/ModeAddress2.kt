package modes

import android.os.Parcelable
import app.util.convert.toHexPadded
import kotlinx.parcelize.Parcelize
import xl.MemoryAddress

/**
 * Where a moded tool keeps one of its modes in its memory: the mode's settings are read from and written to this
 * address. The numbered slots are one set of addresses, which each generation names in its own way (`FirstMode`,
 * `Persistent1`, `Mode1`, `Custom1`, `ModeA` are the first slot).
 */
@Parcelize
data class ModeAddress2(override val value: Int) : MemoryAddress, Parcelable {
    override fun toHexString() = value.toHexPadded(8)

    fun hex() = toHexString()

    fun hexString() = toHexString()

    val prettyPrint get() = "mode 0x${hex()}"

    companion object {
        private const val GLOBAL = 0x4000
        private const val PLAYGROUND = 0x4100
        private const val FIRST_SLOT = 0x4200
        private const val SLOT_SIZE = 0x100

        private fun slot(number: Int) = ModeAddress2(FIRST_SLOT + (number - 1) * SLOT_SIZE)

        /** The settings that apply to every mode of the tool. */
        val Global = ModeAddress2(GLOBAL)

        /** Where settings are tried out before they are kept in a mode. */
        val Playground = ModeAddress2(PLAYGROUND)

        val FirstMode = slot(1)
        val SecondMode = slot(2)
        val ThirdMode = slot(3)
        val FourthMode = slot(4)
        val Persistent1 = slot(1)
        val Persistent2 = slot(2)
        val Persistent3 = slot(3)
        val Persistent4 = slot(4)
        val Custom1 = slot(1)
        val Custom2 = slot(2)
        val Custom3 = slot(3)
        val Mode1 = slot(1)
        val Mode2 = slot(2)
        val Mode3 = slot(3)
        val Mode4 = slot(4)
        val Mode5 = slot(5)
        val Mode6 = slot(6)
        val Mode7 = slot(7)
        val Mode8 = slot(8)
        val Mode9 = slot(9)
        val Mode10 = slot(10)
        val Mode11 = slot(11)
        val Mode12 = slot(12)
        val Mode13 = slot(13)
        val Mode14 = slot(14)
        val Mode15 = slot(15)
        val ModeA = slot(1)
        val ModeB = slot(2)
        val ModeC = slot(3)
        val ModeD = slot(4)
        val ModeE = slot(5)
    }
}

/** The mode address under the name that most of the tool's mode lists use. */
typealias ModeAddress = ModeAddress2

/** The mode address as the second generation's tools name their modes (ModeA to ModeE). */
typealias Gen2ModeAddress = ModeAddress2
