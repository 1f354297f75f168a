/*
 * Exposes one static array of three int constants, kept in fixed order.
 */
package app.styles;

public final class ThemeAttrs {
    public static final int[] attrs = {16842904, 16843087, 2130969065};
}
