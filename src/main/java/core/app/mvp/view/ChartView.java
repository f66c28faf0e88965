package core.app.mvp.view;

/**
 * A screen that draws a chart from one loaded bean, or shows that loading it failed.
 */
public interface ChartView<T> {

    void showChart(T data);

    void showError();
}
