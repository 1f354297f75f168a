/*
 * Holds PayloadBuilder instances, each wrapped in unsafeLazy, that pair an integer with a lambda
 * decoding bytes through the injected codec. Their results are an enum, a one-item list, an ASCII
 * string, a raw value, an unsigned value, an Int, Unit, a Boolean, a four-part firmware version or
 * unsigned text. Only listCache is exposed as the built builder, through listDecoder; the other
 * public ones are handed out still wrapped.
 */
package app.firmware

import app.core.BinaryData
import app.core.DataFactoryImpl
import device.connection.PayloadBuilder
import enums.ByteEnumLookup

class DecoderRegistry(private val codec: DataFactoryImpl) {
    private object EmptyDecoderFactory : () -> PayloadBuilder<Unit> {
        override fun invoke(): PayloadBuilder<Unit> = PayloadBuilder(0, EmptyListDecoder)
    }

    /**
     * The decoded value is narrowed to Int then Byte, so only its low eight bits reach
     * ByteEnumLookup; e.g. 0x1FF becomes 0xFF.
     */
    val byteEnumCache = unsafeLazy {
        PayloadBuilder(0) { bytes: List<Byte> ->
            ByteEnumLookup.fromByte(
                codec.fromBytes(bytes).value.toInt().toByte(),
            )
        }
    }

    /**
     * Declared with by, unlike the others, so listCache reads as the PayloadBuilder itself, which
     * listDecoder returns.
     */
    val listCache by unsafeLazy {
        PayloadBuilder(0) { bytes: List<Byte> ->
            listOf(codec.fromBytes(bytes))
        }
    }

    val fieldCache = unsafeLazy {
        PayloadBuilder(0) { bytes: List<Byte> ->
            AsciiStringDecoder(bytes)
        }
    }

    private val valueCache = unsafeLazy {
        PayloadBuilder(0) { bytes: List<Byte> ->
            codec.fromBytes(bytes).value
        }
    }

    /**
     * Returns the unsigned form of the decoded value rather than text.
     */
    private val stringConverter = unsafeLazy {
        PayloadBuilder(0) { bytes: List<Byte> ->
            val value = codec.fromBytes(bytes.toList())
            value.toUnsigned()
        }
    }

    private val intConverter = unsafeLazy {
        PayloadBuilder(0) { bytes: List<Byte> ->
            val fromBytes = codec.fromBytes(bytes.toList())
            fromBytes.value.toInt()
        }
    }

    /**
     * Uses EmptyDecoderFactory, so this builder pairs 0 with EmptyListDecoder and decodes any
     * bytes to Unit.
     */
    private val emptyDecoder = unsafeLazy(EmptyDecoderFactory)

    /**
     * Only the first byte is read: 1 gives true, any other value such as 2 gives false, and empty
     * input throws.
     */
    private val booleanFieldCache = unsafeLazy {
        PayloadBuilder(2) { bytes: List<Byte> ->
            codec.fromByte(bytes[0]).value == 1L
        }
    }

    /**
     * Each of the first four bytes is decoded alone and a missing byte counts as 0; bytes 1, 2
     * give major 1, minor 2, patch 0, build 0.
     */
    val fourFieldCache = unsafeLazy {
        PayloadBuilder(4) { bytes: List<Byte> ->
            val major = codec.fromBytes(listOf(bytes.getOrElse(0) { 0 })).value
            val minor = codec.fromBytes(listOf(bytes.getOrElse(1) { 0 })).value
            val patch = codec.fromBytes(listOf(bytes.getOrElse(2) { 0 })).value
            val build = codec.fromBytes(listOf(bytes.getOrElse(3) { 0 })).value

            FirmwareVersion(major, minor, patch, build)
        }
    }

    /**
     * Decodes all bytes as one value and returns its unsigned form as text through toString.
     */
    val chunkCache = unsafeLazy {
        PayloadBuilder(8) { bytes: List<Byte> ->
            val chunk = codec.fromBytes(bytes.toList())
            chunk.toUnsigned().toString()
        }
    }

    fun listDecoder(): PayloadBuilder<List<BinaryData>> = listCache
}
