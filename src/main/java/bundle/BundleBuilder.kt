package bundle

/** The bundle builder ([app.util.bundle.BundleBuilder]: `bundleOf`, `build`), under the package that the item detail and the inventory list's actions import. */
typealias BundleBuilder = app.util.bundle.BundleBuilder
