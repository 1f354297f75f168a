package addsingleitem

/** Clears the chosen kit and shows an error when the kit is no longer at the expected place. */
internal suspend fun AddSingleItemViewModel.validateKitIsAtGivenPlace(expectedKitPlaceId: Int) {
    // Nothing happens when no kit is chosen or fetchKit returns null.
    placeState.placeId?.let { kitId ->
        kitRepository.fetchKit(kitId)?.let { kitDetails ->
            val actualKitPlaceId = kitDetails.placeId
            // A kit with no place counts as moved. The Int id is widened to Long to match the
            // kit's place id.
            if (actualKitPlaceId == null || expectedKitPlaceId.toLong() != actualKitPlaceId) {
                placeState.placeId = null
                updateState {
                    it.copy(
                        assignmentInfo = it.assignmentInfo.copy(
                            errorText = appendErrorText(
                                it.assignmentInfo.errorText,
                                resources.getString(R.string.kit_was_removed_from_selected_place)
                            )
                        )
                    )
                }
            }
        }
    }
}
