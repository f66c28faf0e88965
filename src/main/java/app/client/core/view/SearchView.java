package app.client.core.view;

import java.util.List;

/**
 * A search result tab: the paged results and the result counts of the four kinds.
 */
public interface SearchView<T> {

    void showResults(List<T> list);

    void loadMoreResults(List<T> list);

    void showNoMoreData();

    void showSummary(int courseCount, int bookCount, int knowledgeCount, int infoCount);

    void showEmpty();

    void showError();
}
