package search;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.suggestions.SuggestionCursorAdapter;

/**
 * The suggestions of a search field: the rows that the searchable's suggestion provider gives for
 * the typed text, one line each (the row's first text column).
 */
public class SearchSuggestionAdapter extends SuggestionCursorAdapter {

    public final View searchView;

    public final SearchableInfo searchable;

    private final Context context;

    public SearchSuggestionAdapter(Context context, View searchView, SearchableInfo searchable) {
        this.context = context;
        this.searchView = searchView;
        this.searchable = searchable;
        layoutId = android.R.layout.simple_dropdown_item_1line;
        layout = layoutId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The provider's rows for [query]: content://authority/path/search_suggest_query, with the
     * query as the selection's argument when the searchable names a selection, else as the last
     * path segment. No suggestion authority gives no rows.
     */
    public Cursor querySuggestions(SearchableInfo searchable, String query) {
        if (searchable == null || searchable.getSuggestAuthority() == null) return null;
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(searchable.getSuggestAuthority());
        if (searchable.getSuggestPath() != null) uri.appendEncodedPath(searchable.getSuggestPath());
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] arguments = null;
        if (selection != null) arguments = new String[] {query};
        else uri.appendPath(query);
        return context.getContentResolver().query(uri.build(), null, selection, arguments, null);
    }

    /** The row's query column, else its first text column. */
    @Override
    public CharSequence convertToString(Cursor cursor) {
        if (cursor == null) return null;
        String query = column(cursor, SearchManager.SUGGEST_COLUMN_QUERY);
        return query != null ? query : column(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(column(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index < 0 ? null : cursor.getString(index);
    }
}
