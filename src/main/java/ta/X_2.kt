package ta

/** kotlin-reflect's value parameter, under the name that the code calls it by. */
typealias X_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
