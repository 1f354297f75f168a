/*
 * Runs search-suggestion queries for an Android Filter. performFiltering runs off the UI thread
 * and asks the owning SearchSuggestionAdapter for a cursor matching the typed text; publishResults
 * runs on the UI thread and swaps that cursor into the adapter. The owner in mClient must be both
 * a SearchSuggestionAdapter and an AdapterBase, or the casts throw ClassCastException.
 */
package app.ui.suggestions;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import search.SearchSuggestionAdapter;

public final class SuggestionsFilter extends Filter {

        public SuggestionsOwner mClient;

        public interface SuggestionsOwner {
        }

        @Override
        public final CharSequence convertResultToString(Object resultValue) {
            return ((SearchSuggestionAdapter)mClient).convertToString((Cursor) resultValue);
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence constraint) {
            Cursor cursor;
            SearchSuggestionAdapter suggestionsAdapter = (SearchSuggestionAdapter)mClient;
            // A null constraint is queried as the empty string, so an empty search box still asks
            // for suggestions.
            if(constraint == null)
            {
                constraint = "";
            }else
            {
                suggestionsAdapter.getClass();
                constraint = constraint.toString();
            }

            View view = suggestionsAdapter.searchView;
            // Zero is View.VISIBLE: when the search view or its window is hidden, no query runs
            // and the result is empty.
            if(view.getVisibility() != 0 || view.getWindowVisibility() != 0)
                cursor = null;
            else
                try
                {
                    cursor = suggestionsAdapter.querySuggestions(suggestionsAdapter.searchable, ((String) (constraint)));
                    if(cursor != null)
                        cursor.getCount();
                }
                catch(RuntimeException runtimeexception)
                {
                    // A failing query is logged and treated as no results instead of breaking the
                    // filter.
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", runtimeexception);
                    cursor = null;
                }
            FilterResults results = new FilterResults();
            if(cursor != null)
            {
                results.count = cursor.getCount();
                results.values = cursor;
            } else
            {
                results.count = 0;
                results.values = null;
            }
            return results;

        }

        @Override
        public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
            SuggestionsOwner suggestionsOwner = mClient;
            Cursor oldCursor = ((app.ui.suggestions.AdapterBase)suggestionsOwner).cursor;
            // An empty result, or the cursor already shown, leaves the adapter untouched, so the
            // old suggestions stay visible rather than being cleared.
            if (results.values != null && results.values != oldCursor) {
                ((SearchSuggestionAdapter)suggestionsOwner).changeCursor((Cursor)results.values);
            }
        }
}
