package search;

import app.nav.core.FragmentEffect;
import app.nav.core.NavigationEffect;
import app.productsearch.ProductSearch;

/**
 * The product search's ways out (its view model's navigator), which the evtanex.VelreTraNavigator
 * implements: a found product opens the multi-item add for it, made by the manufacturer [toolId]; back pops the search.
 * Java, so that the view model reads pop as a property and the navigator overrides getPop() as its callers give them.
 */
public interface Navigator {
    FragmentEffect velreTra(ProductSearch productSearch, long toolId);

    NavigationEffect getFinish();

    FragmentEffect getPop();
}
