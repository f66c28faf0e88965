package backend;

/**
 * Backend stand-in, find tab: SearchApi (api/api-find/*).
 * Empty until that area's endpoints are added here.
 */
public class FindRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
