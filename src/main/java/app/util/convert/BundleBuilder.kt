package app.util.convert

/** The bundle builder ([app.util.bundle.BundleBuilder]) under the name that the add flow's navigation imports. */
typealias BundleBuilder = app.util.bundle.BundleBuilder
