package app.fragment.launch

import androidx.fragment.app.FragmentFactory
import app.nav.core.FragmentHost

/** The host's [FragmentHost.fragmentFactory], in the form of its getter, as the mode setup routes call it. */
fun FragmentHost.getFragmentFactory(): FragmentFactory = fragmentFactory
