package backend;

/**
 * Backend stand-in, check-in tab: HomeApi's api/api-check-in/* and api/api-book/*.
 * Empty until that area's endpoints are added here.
 */
public class CheckInRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
