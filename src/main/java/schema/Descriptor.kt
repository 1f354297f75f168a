package schema

/** A descriptor of a schema, with its fields ([DescriptorField]), as app.util3.FieldDescriptors holds them. */
interface Descriptor {
    interface DescriptorField
}
