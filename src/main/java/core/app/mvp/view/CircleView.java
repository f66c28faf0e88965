package core.app.mvp.view;

import java.util.List;

/**
 * The check-in record screen: the report count and the paged check-in log.
 */
public interface CircleView<T> {

    void showLog(List<T> list);

    void appendLog(List<T> list);

    void noMoreLog();

    void showEmptyLog();

    void showReport(int report);

    void showError();
}
