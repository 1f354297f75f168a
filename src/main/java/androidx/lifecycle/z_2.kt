package androidx.lifecycle

/** [LifecycleOwner], under the shrunk name that the audit summary's items name it by. */
typealias z_2 = LifecycleOwner
