package app.view;

/**
 * A screen that shows one loaded bean, or that loading it failed.
 */
public interface DataView<T> {

    void showData(T data);

    void showError();
}
