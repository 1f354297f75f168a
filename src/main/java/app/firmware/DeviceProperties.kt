/*
 * Holds the payload readers for a device's answers, each a PayloadBuilder pairing an integer with
 * a function from the answer's bytes to a typed value. Each builder is made inside an unsafeLazy
 * block, and the reader classes get this object and read its api when they run, so every decoded
 * value goes through the one DataFactory passed in. Several names share one builder: the four MX
 * builders, simpleBuilder and otaPayloadBuilder all resolve to channels, and
 * powerTrowelHoursBuilder resolves to rawValues.
 */
package app.firmware

import app.core.BinaryData
import app.core.DataFactory
import app.core.DataFactoryImpl
import device.connection.PayloadBuilder

class DeviceProperties(val api: DataFactory) {
    /**
     * Made fresh for each instance and distinct from api, which is what the readers here decode
     * through.
     */
    val state = DataFactoryImpl()

    /** How the values of a record's payload are made (its [api]). */
    val data: DataFactory get() = api

    /** A record's header: its first eight bytes as four two-byte fields, the payload's length first. */
    val payloadBuilder: Lazy<PayloadBuilder<List<BinaryData>>> = unsafeLazy {
        // Takes at most eight bytes and splits them into pairs, so a ten-byte input gives four
        // values and a five-byte input gives three (two pairs and a last single byte).
        PayloadBuilder(8) { bytes -> bytes.take(8).chunked(2).map { api.wrapList(it) } }
    }

    /**
     * Passes this, not api, so the reader looks up api when it decodes; simpleBuilder, the MX
     * aliases and otaPayloadBuilder all return this same builder, so changing it changes all of
     * them.
     */
    val channels: PayloadBuilder<List<BinaryData>> by unsafeLazy {
        PayloadBuilder(0, ChannelListReader(this))
    }

    /** The MX tools' values as the MX command set reads them (a light's power source, brightness and schedule, a battery's description and state): the answer's values, as [channels] reads them. */
    val simpleBuilder: Lazy<PayloadBuilder<List<BinaryData>>> = unsafeLazy { channels }
    /**
     * Each of these getters returns the same Lazy instance, so they and simpleBuilder resolve to
     * one shared PayloadBuilder.
     */
    val powerSourceBuilder: Lazy<PayloadBuilder<List<BinaryData>>> get() = simpleBuilder
    val batteryDescriptionBuilder: Lazy<PayloadBuilder<List<BinaryData>>> get() = simpleBuilder
    val lightBatteryStateBuilder: Lazy<PayloadBuilder<List<BinaryData>>> get() = simpleBuilder
    val lightScheduleBuilder: Lazy<PayloadBuilder<List<BinaryData>>> get() = simpleBuilder

    /** A power trowel's hours in use: the answer's bytes, as [rawValues] reads them. */
    val powerTrowelHoursBuilder: Lazy<PayloadBuilder<BinaryData>> = unsafeLazy { rawValues }

    /**
     * Hands back the whole answer as one wrapped value; powerTrowelHoursBuilder resolves to this
     * same builder.
     */
    val rawValues: PayloadBuilder<BinaryData> by unsafeLazy {
        PayloadBuilder(0, RawValuesReader(this))
    }

    /**
     * Reads the whole answer as one number through wrapList(...).value.
     */
    val singleValue: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(0, SingleValueReader(this))
    }

    /**
     * Yields a single Byte, the answer's first; an empty answer makes FirstByteReader throw.
     */
    val byteList: PayloadBuilder<Byte> by unsafeLazy {
        PayloadBuilder(1, FirstByteReader)
    }
    /**
     * Hex text built through wrapList; channelSum builds the same kind of text through wrapBytes
     * instead.
     */
    private val sum: PayloadBuilder<String> by unsafeLazy {
        PayloadBuilder(0, SumReader(this))
    }
    /**
     * The Long from wrapBytes is cut to Int with toInt, which keeps only its low 32 bits.
     */
    val count: PayloadBuilder<Int> by unsafeLazy {
        PayloadBuilder(0, IntValueReader(this))
    }
    /**
     * The reader ignores its bytes and yields Unit for any answer.
     */
    val mode: PayloadBuilder<Unit> by unsafeLazy {
        PayloadBuilder(0) { bytes ->
        }
    }

    /** What the tool answers when it is told to run its new firmware image: the answer's values, as [channels] reads them. */
    val otaPayloadBuilder: PayloadBuilder<List<BinaryData>> get() = channels

    /**
     * Decodes up to four bytes into a FirmwareVersion; VersionReader fills positions a short
     * answer lacks.
     */
    val version: PayloadBuilder<FirmwareVersion> by unsafeLazy {
        PayloadBuilder(4, VersionReader(this))
    }

    /**
     * True only when the first byte's value through api.ofByte is exactly 1, so 2 or any other
     * value reads as false.
     */
    val flag: PayloadBuilder<Boolean> by unsafeLazy {
        PayloadBuilder(2, FlagReader(this))
    }

    /**
     * scaledValue and scaledValueAlt differ only in the bounds their readers pass to
     * ValueHelpers.clamp: 5 and 177 against 15 and 172.
     */
    val scaledValue: PayloadBuilder<Int> by unsafeLazy {
        PayloadBuilder(1, ScaledValueReader(this))
    }
    private val scaledValueAlt: PayloadBuilder<Int> by unsafeLazy {
        PayloadBuilder(1, ScaledValueAltReader(this))
    }
    /**
     * valueAlt and every builder from boundedRecord through chunkUnsigned share one reader, the
     * whole answer's wrapList value; they differ only in the integer given to PayloadBuilder.
     */
    private val valueAlt: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(2) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }

    val boundedRecord: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(2) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val record: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(2) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val fieldSplit: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(66) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val quadChunk: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(12) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val byteListMapper: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(16) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val byteListCopy: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(12) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val pairChunk: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(13) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val shortHeaderSplit: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(8) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val eightByteSplit: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(8) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val chunkUnsigned: PayloadBuilder<Long> by unsafeLazy {
        PayloadBuilder(36) { bytes ->
            api.wrapList(bytes.toList()).value
        }
    }
    val channelSum: PayloadBuilder<String> by unsafeLazy {
        PayloadBuilder(6, ChannelSumReader(this))
    }
    /**
     * Converts each byte with toInt, which keeps the sign, so a 0xFF byte gives -1 rather than
     * 255.
     */
    val intField: PayloadBuilder<List<Int>> by unsafeLazy {
        PayloadBuilder(4) { bytes ->
            bytes.map { it.toInt() }
        }
    }

    /**
     * channelList, booleanList and byteValueList ignore the answer and return an empty list
     * whatever bytes arrive.
     */
    val channelList: PayloadBuilder<List<BinaryData>> by unsafeLazy {
        PayloadBuilder(0) { listOf() }
    }
    val booleanList: PayloadBuilder<List<Boolean>> by unsafeLazy {
        PayloadBuilder(32) { listOf() }
    }
    val byteValueList: PayloadBuilder<List<Int>> by unsafeLazy {
        PayloadBuilder(4) { listOf<Int>() }
    }
    /**
     * True when any byte is non-zero; an empty answer gives false.
     */
    val byteFlagList: PayloadBuilder<Boolean> by unsafeLazy {
        PayloadBuilder(1, NonZeroBytesCheck)
    }
}
