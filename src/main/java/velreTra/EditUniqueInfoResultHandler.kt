/*
 * Returns a copy of the given state whose primary and secondary info come from the params, keeping
 * every other field of the state.
 */
package velreTra

import onekey.addflow.editUniqueInfo.EditUniqueInfoParams

class EditUniqueInfoResultHandler(
    private val params: EditUniqueInfoParams
) {
    suspend fun invoke(state: UniqueInfo, group: ItemGroup, entry: ItemGroupEntry): UniqueInfo {
        return state.copy(primaryInfo = params.primaryInfo, secondaryInfo = params.secondaryInfo)
    }
}
