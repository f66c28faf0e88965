package backend;

/**
 * Backend stand-in, the app's start: what the four tabs load first (the check-in home with its
 * version info, the school home, find's tabs, the mine home).
 */
public class HomeRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
