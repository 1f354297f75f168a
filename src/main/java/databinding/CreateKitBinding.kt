package databinding

/** The create-kit screen's binding ([kitbinding.CreateKitBinding]) under the name that CreateKitFragment imports. */
typealias CreateKitBinding = kitbinding.CreateKitBinding
