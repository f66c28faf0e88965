package backend;

/**
 * Backend stand-in, mine tab: UserApi (api/api-user/*, api/api-user-order/*, api/api-use-order/*).
 * Empty until that area's endpoints are added here.
 */
public class MineRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
