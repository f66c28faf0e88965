package app.common.core.view;

/**
 * A screen told the result of a payment order request (code 200 with the order), or that it failed.
 */
public interface PayView<T> {

    void onPayResult(int code, T data);

    void onPayError();
}
