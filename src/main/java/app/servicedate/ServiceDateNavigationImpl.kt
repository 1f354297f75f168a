/*
 * Gives an injectable ServiceDateNavigation that declares no members.
 */
package app.servicedate

import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateNavigation
import javax.inject.Inject

internal class ServiceDateNavigationImpl @Inject constructor() : ServiceDateNavigation {
}
