package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.DialogHost
import app.util.convert.ValueHelpers
import onekey.base.ui.navigation.results.ResultKey

/**
 * Placeholder for pending/com/ralvalia/mymilwaukee/places/list/placedetail/transferitems/coaching/TransferCoachingDialogFragment.kt,
 * in its shape (a dialog taking its result key under its class's bundle key), until that file comes in: its
 * constructor's `TransferCoachingViewModel.Source` waits beside it, and `screen.ArgScreen` and its binding are held by
 * no file, so this one takes no constructor argument (the host's fragment factory makes it). The transfer coaching
 * that the place detail's navigator shows (transferCoaching); it shows nothing and answers no result.
 */
class TransferCoachingDialogFragment : DialogFragment(), DialogHost, BundleKeyProvider<ResultKey<Boolean>> {
    override val BUNDLE_KEY: BundleKey<ResultKey<Boolean>> get() = ValueHelpers.bundleKeyOf(this::class)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
