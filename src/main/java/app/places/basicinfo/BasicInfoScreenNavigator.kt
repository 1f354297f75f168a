package app.places.basicinfo

import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoNavigation

/**
 * Stopgap: the basic info step's navigator in place of the first commit's BasicInfoNavigationImpl
 * (pending/app/places/basicinfo), which opens the home base, project/job and vehicle details
 * screens; those wait in pending/ (README), so each details effect here opens nothing. Drop this
 * file when BasicInfoNavigationImpl comes in.
 */
class BasicInfoScreenNavigator : BasicInfoNavigation {
    override val homeBaseDetails = FragmentEffect { }

    override val vehicleDetails = FragmentEffect { }

    override val projectJobDetails = FragmentEffect { }

    override val pop: FragmentEffect get() = PopScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()
}
