package backend;

/**
 * Backend stand-in, school tab: SchoolApi (api/api-school/*, api/api-pay/pay-course, api/api-pay/pay-together).
 * Empty until that area's endpoints are added here.
 */
public class SchoolRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
