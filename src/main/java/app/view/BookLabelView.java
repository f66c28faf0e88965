package app.view;

import java.util.List;

/**
 * A screen that shows one loaded list (labels, tabs, names...), or that loading it failed.
 */
public interface BookLabelView<T> {

    void onListLoaded(List<T> list);

    void onListError();
}
