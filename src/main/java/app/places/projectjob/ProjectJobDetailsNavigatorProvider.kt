package app.places.projectjob

import app.support.Factory

object ProjectJobDetailsNavigatorProvider : Factory<ProjectJobDetailsNavigator> {

    override fun get(): ProjectJobDetailsNavigator {
        return ProjectJobDetailsNavigator()
    }

}
