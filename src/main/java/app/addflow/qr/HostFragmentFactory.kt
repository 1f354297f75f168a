package app.addflow.qr

import app.nav.core.FragmentHost

/** The host's fragment factory, under the getter's name that the QR scan's add-item action calls. */
internal fun FragmentHost.getFragmentFactory() = fragmentFactory
