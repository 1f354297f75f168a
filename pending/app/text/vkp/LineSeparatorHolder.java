/*
 * Builds once, at class load, a shared G2_2 whose c field holds a newline.
 */
package app.text.vkp;

import com.google.android.gms.internal.measurement.G2_2;

public final class LineSeparatorHolder {

    public static final G2_2 LINE_SEPARATOR;

    static {
        G2_2 separator = new G2_2();
        separator.c = "\n"; // 换行符
        LINE_SEPARATOR = separator;
    }
}
