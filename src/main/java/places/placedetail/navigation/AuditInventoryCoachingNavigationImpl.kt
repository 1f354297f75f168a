package places.placedetail.navigation

import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingNavigation

/**
 * The audit coaching's way on (no file implements its navigation): the place's audit, as the place detail's navigator
 * opens it; pop, finish and the others are the interface's own.
 */
class AuditInventoryCoachingNavigationImpl(placeDetail: PlaceDetailNavigation) : AuditInventoryCoachingNavigation {
    override val auditInventory: FragmentEffect = placeDetail.auditInventory
}
