package app.util4

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import onekey.base.ui.fragment.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this)
