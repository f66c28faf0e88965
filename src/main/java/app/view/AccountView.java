package app.view;

/**
 * A screen told that a request succeeded (with the server's message), or that it failed.
 */
public interface AccountView {

    void showResult(String msg);

    void showError();
}
