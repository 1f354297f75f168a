/*
 * Mutable settings holder; each new instance starts from the values below.
 */
package app.layout;

public final class ViewDefaults {
    /**
     * Starts at Java's default of zero.
     */
    public int marginParam;
    public int widthParam = -1;
    public int heightParam = -1;
    public int gravityParam = -1;
    public int backgroundResId = 2130837533;
    public int paddingParam = 0;
    public int iconResId = 2131231571;
    public int visibilityParam = 0;
    public int textGravity = 17;
}
