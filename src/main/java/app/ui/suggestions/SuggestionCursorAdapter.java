/*
 * Abstract adapter adding two layout ids and an inflater as mutable fields.
 */
package app.ui.suggestions;

import android.view.LayoutInflater;

public abstract class SuggestionCursorAdapter extends AdapterBase {

    public int layoutId;

    public int layout;

    public LayoutInflater inflater;
}
