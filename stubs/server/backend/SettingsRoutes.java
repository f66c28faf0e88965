package backend;

/**
 * Backend stand-in, mine tab part 2: account safety, phone, password, third-party binding,
 * cancelling the account, feedback, customer service and VIP (api/api-user-account/*,
 * api/api-pay/pay-vip, api/api-user/open-vip).
 */
public class SettingsRoutes implements Routes {

    @Override
    public void register(Router router) {
    }
}
