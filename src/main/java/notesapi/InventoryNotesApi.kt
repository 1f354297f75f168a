/*
 * Retrofit interface for the current account's inventory notes: create, list by item, update and
 * delete, all suspend calls returning Result. Notes are addressed by string id in the path, and
 * create and update send the same InventoryItemNoteRequest body.
 */
package notesapi

import app.core.Result
import onekey.data.ItemsResponse
import onekey.inventory.notes.data.core.InventoryItemNoteRequest
import onekey.inventory.notes.data.core.InventoryItemNoteResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface InventoryNotesApi {

    /**
     * The leading slash makes each path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @POST("/accounts/me/notes")
    suspend fun createNote(
        @Body requestBody: InventoryItemNoteRequest
    ): Result<InventoryItemNoteResponse>

    /**
     * Filters by item through the userItemId query parameter.
     */
    @GET("/accounts/me/notes")
    suspend fun getNotes(
        @Query("userItemId") inventoryItemId: Int
    ): Result<ItemsResponse<InventoryItemNoteResponse>>

    @PUT("/accounts/me/notes/{noteId}")
    suspend fun updateNote(
        @Path("noteId") noteId: String,
        @Body requestBody: InventoryItemNoteRequest
    ): Result<Unit>

    /**
     * No request body; update and delete both return Result<Unit>.
     */
    @DELETE("/accounts/me/notes/{noteId}")
    suspend fun deleteNote(
        @Path("noteId") noteId: String
    ): Result<Unit>

}
