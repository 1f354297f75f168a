package app.profiles.dao

import onekey.tools.moded.profiles.ToolProfileEntity

/** Where the app keeps the tool profiles that a profile edit writes. */
interface ToolProfileDao {
    suspend fun write(profileEntity: ToolProfileEntity)
}
