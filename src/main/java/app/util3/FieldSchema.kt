package app.util3

/** The schema of a field, which [FieldDescriptors] holds beside its descriptors. */
interface FieldSchema

/** The encoder of a field, which [FieldDescriptors] holds beside its descriptors. */
interface Encoder
