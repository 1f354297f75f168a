package devices

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.request.devices.ToolCommandRegistry as Registry

/**
 * Where a light keeps what its legacy session reads and writes, in the codes of the app's registry
 * (`app.device.request.devices.ToolCommandRegistry`): its registers' object, its bank, and its brightness with the
 * value that ends a brightness write; and where a moded tool keeps a mode ([readMode]).
 */
object ToolCommandRegistry {
    /** The read of the header of the mode at [modeId] (hex), its first eight bytes in the tool's memory. */
    fun readMode(modeId: String) = commands.Command(
        false, true, commands.CommandType.READ_MEMORY, DataFactoryImpl.fromNumber(4, modeId.toInt(16)).hexString,
        Registry.ReadValues.memoryValue.value.hexString + "08",
    )

    object ConstantValues {
        /** The object that holds the light's registers: the tool itself. */
        fun registerCommand(): BinaryData = Registry.ConstantValues.defaultValue()
    }

    object ReadValues {
        /** The light's bank: which of its banks of lamps shine, one byte. */
        val prideTor = lazy { DataFactoryImpl.fromNumber(2, 0x0408) }
    }

    object WriteValues {
        /** The size of the bank in bytes, which its read asks for. */
        val prideTorSize = lazy { DataFactoryImpl.fromNumber(2, 1) }
    }

    object Addresses {
        fun defaultAddress(): BinaryData = Registry.ConstantValues.defaultValue()
    }

    object Registers {
        val brightnessRegister: BinaryData get() = Registry.ReadValues.lightBrightness.value
    }

    object Parameters {
        val brightnessSuffix: BinaryData get() = Registry.WriteValues.lightBrightnessFooter.value
    }
}
