/*
 * Hosts the person management screen on top of BaseBindingActivity. It inflates its view binding
 * through a stored lambda and looks up its navigation from the components in
 * NearbyDevicesRegistry. The start screen comes from that navigation's personManagement effect,
 * which the base class reads through getInitialFragment().
 */
package com.ralvalia.mymilwaukee.people.management

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.ralvalia.mymilwaukee.databinding.ActivityPersonManagementBinding
import app.nav.core.FragmentEffect
import nearby.NearbyDevicesRegistry
import observers.BaseBindingActivity

/**
 * Activity that hosts the person management screen.
 */
class PersonManagementActivity : BaseBindingActivity<ActivityPersonManagementBinding>() {

    companion object {

        /**
         * Explicit intent with no extras, so the screen needs no arguments to start.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, PersonManagementActivity::class.java)
        }

    }

    /**
     * Runs when the activity object is constructed, before onCreate. first() throws
     * NoSuchElementException if no PersonManagementActivityComponent is registered. If several are
     * registered, the earliest in the list wins.
     */
    val navigation: PersonManagementActivityNavigation = NearbyDevicesRegistry.components
        .filterIsInstance<PersonManagementActivityComponent>()
        .first()
        .personManagementActivityNavigation

    /**
     * Kept as a field so getBindingFactory() hands back the same lambda on every call.
     */
    private val bindingInflater: (LayoutInflater) -> ActivityPersonManagementBinding = { layoutInflater ->
        ActivityPersonManagementBinding.inflate(layoutInflater)
    }

    override fun getBindingFactory(): (LayoutInflater) -> ActivityPersonManagementBinding = bindingInflater

    /**
     * Reads navigation.personManagement on every call rather than caching it.
     */
    override fun getInitialFragment(): FragmentEffect = navigation.personManagement

}
