package com.ralvalia.mymilwaukee.people.detail

import android.view.LayoutInflater
import androidx.core.content.IntentCompat
import app.nav.core.BundleStore
import app.nav.core.FragmentEffect
import app.people.nav.PersonManagementAction
import com.ralvalia.mymilwaukee.databinding.ActivityPersonManagementBinding
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import com.ralvalia.mymilwaukee.people.management.PersonManagementViewModel
import keys.bundleKey
import observers.BaseBindingActivity

/**
 * The host of a person's screens, opened with PeopleDetailParams under its bundle key. The detail
 * screen itself (PeopleDetailFragment, its view model in pending/) isn't in the build, so the host
 * opens what the detail's edit button opens: the person screen for that person, with delete
 * offered, leaving by finishing this activity.
 */
class PeopleDetailActivity : BaseBindingActivity<ActivityPersonManagementBinding>() {

    override fun getBindingFactory(): (LayoutInflater) -> ActivityPersonManagementBinding = ActivityPersonManagementBinding::inflate

    override fun getInitialFragment(): FragmentEffect {
        val params = checkNotNull(IntentCompat.getParcelableExtra(intent, PeopleDetailActivity::class.bundleKey().key, PeopleDetailParams::class.java))
        BundleStore.putBundle(PersonManagementParams.EditPerson(params.personId, allowDelete = true, shouldPopOnExit = false), PersonManagementViewModel::class.java)
        return PersonManagementAction()
    }
}
