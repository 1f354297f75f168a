package com.ralvalia.mymilwaukee.people.detail

import android.view.LayoutInflater
import androidx.core.content.IntentCompat
import app.nav.core.FragmentEffect
import app.people.nav.PeopleDetailNavigationImpl
import com.ralvalia.mymilwaukee.databinding.ActivityPersonManagementBinding
import keys.bundleKey
import observers.BaseBindingActivity

/**
 * The host of a person's screens, opened with PeopleDetailParams under its bundle key: it starts
 * on the person's detail (PeopleDetailFragment), from which the person screen opens.
 */
class PeopleDetailActivity : BaseBindingActivity<ActivityPersonManagementBinding>() {

    private val navigation: PeopleDetailActivityNavigation = PeopleDetailNavigationImpl()

    override fun getBindingFactory(): (LayoutInflater) -> ActivityPersonManagementBinding = ActivityPersonManagementBinding::inflate

    override fun getInitialFragment(): FragmentEffect {
        val params = checkNotNull(IntentCompat.getParcelableExtra(intent, PeopleDetailActivity::class.bundleKey().key, PeopleDetailParams::class.java))
        return navigation.peopleDetail(params)
    }
}
