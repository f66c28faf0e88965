package backend;

/**
 * Backend stand-in, shared calls: PublicApi and LoginApi.getRule (api/api-public/*), UserInformationApi
 * (api/api-user-information/*).
 * Empty until that area's endpoints are added here.
 */
public class PublicRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
