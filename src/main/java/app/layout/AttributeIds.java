/*
 * Nine consecutive attribute resource IDs in ascending order, held in one public static array.
 */
package app.layout;

public final class AttributeIds {
    public static final int[] attrIds = {2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778};
}
