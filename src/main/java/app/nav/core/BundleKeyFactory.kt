package app.nav.core

/** [TwoKeyBundle.BundleKeyFactory], under the name that the inventory list's actions import. */
typealias BundleKeyFactory = TwoKeyBundle.BundleKeyFactory
