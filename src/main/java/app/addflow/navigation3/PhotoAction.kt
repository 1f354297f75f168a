/*
 * Shows the serial scanner as a dialog in the activity's content view. The scanner is built from
 * EvtaNexImpl's scanner factory with the photo URI and the SerialScanner result key.
 */
package app.addflow.navigation3

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import onekey.addflow.velreTra.EvtaNex
import serialnumber.scanner.ScannerFragment

class PhotoAction(
    private val navigation: EvtaNexImpl,
    private val photoUri: String
) : AltFragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        val creator = navigation.serialScannerFactory.create(EvtaNex.ResultsKey.SerialScanner, photoUri)
        // The tag is ScannerFragment's class name whatever photoUri is.
        fragmentHost.showDialogOnce(ScannerFragment::class.java.name, creator, android.R.id.content)
    }
}
