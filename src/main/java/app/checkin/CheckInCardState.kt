/*
 * Describes the content of a check-in card: a contraction state, whether a map shows, several
 * optional texts, an optional map position and icons, and an optional click action. A secondary
 * constructor builds the common static card with fewer arguments.
 */
package app.checkin

import app.stepper.CardIcon
import com.google.android.gms.maps.model.LatLng

/**
 * Only contractionState and showMap are non-null; every other field may be null.
 */
data class CheckInCardState(
    val contractionState: ContractionState,
    val showMap: Boolean,
    val pillText: String?,
    val mainText: String?,
    val descTextOne: String?,
    val descTextTwo: String?,
    val sinceText: String?,
    val subtext: String?,
    val latLng: LatLng?,
    val icons: List<CardIcon>?,
    val onClick: (() -> Unit)?,
) {

    /**
     * The shorter constructor fixes contractionState to STATIC and leaves pillText and subtext
     * null. mainText and onClick have no defaults, so callers must pass them, even if only as
     * null.
     */
    constructor(
        showMap: Boolean = false,
        mainText: String?,
        descTextOne: String? = null,
        descTextTwo: String? = null,
        sinceText: String? = null,
        latLng: LatLng? = null,
        icons: List<CardIcon>? = null,
        onClick:  (() -> Unit)?,
    ) : this(
        ContractionState.STATIC,
        showMap,
        null,
        mainText,
        descTextOne,
        descTextTwo,
        sinceText,
        null,
        latLng,
        icons,
        onClick,
    )
}
