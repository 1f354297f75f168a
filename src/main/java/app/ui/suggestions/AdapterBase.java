package app.ui.suggestions;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

/**
 * A list adapter over the rows of [cursor]; its filter ({@link SuggestionsFilter}) runs the query
 * for the typed text and swaps the returned rows in.
 */
public abstract class AdapterBase extends BaseAdapter implements Filterable, SuggestionsFilter.SuggestionsOwner {

    public Cursor cursor;

    private SuggestionsFilter filter;

    /** A new row view for the cursor's current row. */
    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    /** Shows the cursor's current row in [view]. */
    public abstract void bindView(View view, Context context, Cursor cursor);

    /** The text that picking the cursor's current row puts in the search field. */
    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }

    /** Shows [newCursor]'s rows and closes the rows shown before. */
    public void changeCursor(Cursor newCursor) {
        if (newCursor == cursor) return;
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null) old.close();
        if (newCursor != null) notifyDataSetChanged();
        else notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (cursor == null || !cursor.moveToPosition(position)) return null;
        return cursor;
    }

    @Override
    public long getItemId(int position) {
        if (cursor == null || !cursor.moveToPosition(position)) return 0;
        int column = cursor.getColumnIndex("_id");
        return column < 0 ? position : cursor.getLong(column);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        Context context = parent.getContext();
        View view = convertView != null ? convertView : newView(context, cursor, parent);
        bindView(view, context, cursor);
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SuggestionsFilter();
            filter.mClient = this;
        }
        return filter;
    }
}
