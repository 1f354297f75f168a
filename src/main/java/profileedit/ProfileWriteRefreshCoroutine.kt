/*
 * Writes the entity to the profile store, then sends the refresh effect.
 */
package profileedit

import onekey.tools.moded.profiles.ToolProfileEntity

suspend fun ProfileEditViewModel.profileWriteRefresh(entity: ToolProfileEntity) {
    toolProfileStore.write(profileEntity = entity)
    sendViewEffect(effects.refresh)
}
