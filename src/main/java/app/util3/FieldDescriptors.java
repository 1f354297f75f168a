/*
 * Immutable holder bundling three descriptor fields, a descriptor, a field schema and an encoder
 * so they travel as one value; the constructor stores each argument unchanged, with no null
 * checks.
 */
package app.util3;

import schema.Descriptor;

public final class FieldDescriptors {

    public final Descriptor.DescriptorField field;

    public final Descriptor.DescriptorField element;

    public final Descriptor descriptor;

    public final FieldSchema descriptor1;

    public final Encoder descriptor2;

    public final Descriptor.DescriptorField descriptor3;

    public FieldDescriptors(Descriptor.DescriptorField field, Descriptor.DescriptorField element, Descriptor descriptor, FieldSchema descriptor1, Encoder descriptor2, Descriptor.DescriptorField descriptor3){
        this.field = field;
        this.element = element;
        this.descriptor = descriptor;
        this.descriptor1 = descriptor1;
        this.descriptor2 = descriptor2;
        this.descriptor3 = descriptor3;
    }
}
