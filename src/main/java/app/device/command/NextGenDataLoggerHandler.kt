package app.device.command

import app.core.BinaryData
import app.core.DataFactoryImpl
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import onekey.openlink.data.address.ObjectAddress
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import onekey.openlink.data.gen4datalogger.VariableDefinition
import result.Result

/**
 * Reads a tool's data log from its memory ([MemoryCommandHandler]). The header's static section is object 0
 * ([STATIC_SIZE] bytes: six addresses of four bytes, then the realtime valid bytes, the sequential and the realtime
 * definition counts and the partial CRC, two bytes each, most significant first); the definitions follow at
 * [DEFINITIONS_ADDRESS], four bytes each (id, then size, two bytes each), the sequential ones first; event n
 * lies at the header's `addressOfEvent(n)`.
 */
class NextGenDataLoggerHandler(interactionQueue: InteractionQueue) : BaseCommandHandler(interactionQueue), NextGenDataLoggerCommands {
    private val memory = MemoryCommandHandler(interactionQueue)
    private val whole = PayloadBuilder<List<BinaryData>>(0) { listOf(DataFactoryImpl.fromBytes(it)) }

    private suspend fun read(address: ObjectAddress, lockCode: LockCode): Result<List<Byte>> =
        when (val answer = memory.fetchItemsPage(address, 0, whole, lockCode)) {
            is Result.Success -> Result.Success(answer.value.firstOrNull()?.bytes.orEmpty())
            is Result.Failure -> answer
            is Result.Unavailable -> answer
            is Result.Cancelled -> answer
        }

    override suspend fun readStaticHeader(address: ObjectAddress, priority: LockCode): Result<NextGenDataLoggerHeader.Static> {
        val bytes = read(address, priority).successOrNull()?.value ?: return Result.Error
        if (bytes.size < STATIC_SIZE) return Result.Unavailable
        val address = { at: Int -> ObjectAddress.ConcreteObjectAddress(bytes.number(at, 4)) }
        return Result.Success(
            NextGenDataLoggerHeader.Static(
                sequentialEnd = address(0), realtimeCurrent = address(4), realtimeTop = address(8),
                realtimeSectionStart = address(12), realtimeDataStart = address(16), realtimeBottom = address(20),
                realtimeValidBytes = bytes.number(24, 2), sequentialDefinitionCount = bytes.number(26, 2),
                realtimeDefinitionCount = bytes.number(28, 2), partialCrc = bytes.number(30, 2),
            )
        )
    }

    override suspend fun readHeaderDefinitions(static: NextGenDataLoggerHeader.Static, priority: LockCode): Result<NextGenDataLoggerHeader.Definitions> {
        val bytes = if (static.definitionCount == 0) emptyList() else {
            read(ObjectAddress.ConcreteObjectAddress(DEFINITIONS_ADDRESS), priority).successOrNull()?.value ?: return Result.Error
        }
        if (bytes.size < static.definitionLength) return Result.Unavailable
        val definitions = (0 until static.definitionCount).map { VariableDefinition(bytes.number(4 * it, 2), bytes.number(4 * it + 2, 2)) }
        return Result.Success(
            NextGenDataLoggerHeader.Definitions(
                sequential = definitions.take(static.sequentialDefinitionCount),
                realtime = definitions.drop(static.sequentialDefinitionCount),
                partialCrc = static.partialCrc,
                expectedCrc = static.partialCrc,
            )
        )
    }

    override suspend fun <Event> readEvents(parser: NextGenDataLoggerHeader.EventParser<Event>, range: IntRange, priority: LockCode): Result<List<Event>> {
        val events = ArrayList<Event>()
        for (number in range) {
            val address = parser.header.addressOfEvent(number) ?: return Result.Unavailable
            val bytes = read(address, priority).successOrNull()?.value ?: return Result.Error
            if (bytes.size < parser.header.eventSize) return Result.Unavailable
            events += parser.parse(number, DataFactoryImpl.fromBytes(bytes))
        }
        return Result.Success(events)
    }

    /** The unsigned number of [length] bytes at [at], most significant first. */
    private fun List<Byte>.number(at: Int, length: Int) = (at until at + length).fold(0) { n, i -> (n shl 8) or (this[i].toInt() and 0xFF) }

    companion object {
        const val STATIC_SIZE = 32
        const val DEFINITIONS_ADDRESS = 0x0020
    }
}
