/*
 * Starts UnauthenticatedActivity as a new task and places the constructor's Boolean in the launch
 * bundle.
 */
package app.unauth.nav

import app.nav.core.ContextHost
import app.nav.core.NavigationEffect

import app.util.activity.ActivityLauncher
import app.util.bundle.BundleBuilder
import app.util.convert.ValueHelpers

import android.content.Intent

import onekey.unauthenticated.activity.UnauthenticatedActivity

class UnauthenticatedNavigationAction(
    private val value: Boolean
) : NavigationEffect {

    override fun invoke(host: ContextHost) {
        val context = host.screenContext
        val intent = Intent(host.screenContext, UnauthenticatedActivity::class.java)

        // The Boolean is stored under a key derived from the UnauthenticatedActivity class, so the
        // activity must read it back with that same ValueHelpers key.
        ActivityLauncher.start(intent, BundleBuilder.build(
            ValueHelpers.bundleKeyFor(UnauthenticatedActivity::class).name to value,
        ), Intent.FLAG_ACTIVITY_NEW_TASK, context, intent)
    }
}
