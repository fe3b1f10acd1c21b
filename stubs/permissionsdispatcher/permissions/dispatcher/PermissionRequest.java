// Stand-in for PermissionsDispatcher (permissions.dispatcher, not served by a registry).
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
