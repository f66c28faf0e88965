package backend;

/**
 * Backend stand-in: one area's endpoints. Each area class registers its paths with the router;
 * BackendServer.AREAS lists the classes.
 */
public interface Routes {

    void register(Router router);
}
