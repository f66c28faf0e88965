package app.view;

import java.util.List;

/**
 * A paged list screen: the first page, a further page, the end, nothing found, or a failed load.
 */
public interface ListView<T> {

    void onRefreshData(List<T> list);

    void onLoadMoreData(List<T> list);

    void onNoMoreData();

    void onEmptyData();

    void onLoadError();
}
