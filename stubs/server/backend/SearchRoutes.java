package backend;

/**
 * Backend stand-in, search: HomeApi's four search calls (api/api-search/search).
 * Empty until that area's endpoints are added here.
 */
public class SearchRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
