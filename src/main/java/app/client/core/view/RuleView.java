package app.client.core.view;

/**
 * A screen that shows a loaded rule text, or that loading it failed.
 */
public interface RuleView<T> {

    void showRule(T data);

    void showError();
}
