/*
 * Routes a transfer tap. With transferReworkEnabled it needs an activePlace, returning silently
 * when there is none. It then picks between a bottom sheet and renroRio based on the
 * don't-show-again flag.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

internal suspend fun PlaceDetailViewModel.transferClicked() {
  if (transferReworkEnabled) {
    val place = activePlace ?: return

    // This is true only when the place holds at least one item. A count of 0 turns off
    // transfer-from.
    val showFromPlace = inventoryItems.countItemsInPlace(place.id) > 0

    when (coaching.getPlaceTransfersDontShowAgain2()) {
      true -> showPlaceTransferBottomSheet(showFromPlace)
      false -> sendViewEffect(
        navigation.renroRio(
          placeId = place.id,
          transferFromEnabled = showFromPlace,
        )
      )
    }
  } else {
    when (coaching.getPlaceTransfersDontShowAgain2()) {
      true -> startTransfer()
      false -> sendViewEffect(navigation.transferCoaching)
    }
  }
}
