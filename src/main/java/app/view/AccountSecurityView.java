package app.view;

/**
 * The account security screen: the loaded security state, or that loading it failed.
 */
public interface AccountSecurityView<T> {

    void showData(T data);

    void showError();
}
