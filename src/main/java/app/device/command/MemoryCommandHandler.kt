/*
 * The two page fetches share one read helper. It sends READ_MEMORY with the page number in two
 * bytes and leaves cutting the answer to the caller's builder. Fetching by ids instead sends
 * WRITE_MEMORY with the ids as content and ignores the answer's bytes. Every request addresses its
 * place by the scope's value in four bytes, under the memory value tag.
 */
package app.device.command

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.devices.CommandRequest
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import device.scope.ItemScope
import onekey.openlink.data.address.ObjectAddress
import result.Result

/**
 * The tool memory's reads and writes: each names its place by its address (four bytes) and the tool's memory value
 * ([ToolCommandRegistry.ReadValues.memoryValue]); a read sends the page that it asks for.
 */
class MemoryCommandHandler(interactionQueue: InteractionQueue) : BaseCommandHandler(interactionQueue), ItemListSource {
    /**
     * Expects no answer bytes and always yields an empty list, so a successful fetch by ids
     * carries no items.
     */
    private val accepted = PayloadBuilder<List<BinaryData>>(0) { emptyList() }

    /**
     * An ObjectAddress goes into the ItemScope helper unchanged, so it is an ItemScope; both page
     * fetches behave the same.
     */
    override suspend fun fetchItemsPage(
        scopeAddress: ObjectAddress, pageIndex: Int, payload: PayloadBuilder<List<BinaryData>>, lockCode: LockCode,
    ) = read(scopeAddress, pageIndex, payload, lockCode)

    override suspend fun fetchAddressItems(
        scopeAddress: ItemScope, pageIndex: Int, payload: PayloadBuilder<List<BinaryData>>, lockCode: LockCode,
    ) = read(scopeAddress, pageIndex, payload, lockCode)

    /**
     * The ids are sent as raw bytes, one per id, after the address and tag.
     */
    override suspend fun fetchItemsByIds(scopeAddress: ItemScope, itemIds: List<Byte>, lockCode: LockCode): Result<List<BinaryData>> {
        val payload = CommandPayload(
            address(scopeAddress), ToolCommandRegistry.ReadValues.memoryValue.value, PayloadType.Default,
            listOf(DataFactoryImpl.fromBytes(itemIds)),
        )
        return interactionQueue.queue(CommandRequest(CommandType.WRITE_MEMORY, payload, lockCode, accepted))
    }

    /**
     * Page 0 is the first page; the page number goes out in two bytes.
     */
    private suspend fun read(place: ItemScope, page: Int, extractor: PayloadBuilder<List<BinaryData>>, lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            address(place), ToolCommandRegistry.ReadValues.memoryValue.value, PayloadType.Default,
            listOf(DataFactoryImpl.fromNumber(2, page)),
        )
        return interactionQueue.queue(ReadRequest(CommandType.READ_MEMORY, payload, lockCode, extractor))
    }

    /**
     * The scope's value is sent as four bytes.
     */
    private fun address(place: ItemScope) = DataFactoryImpl.fromNumber(4, place.value)
}
