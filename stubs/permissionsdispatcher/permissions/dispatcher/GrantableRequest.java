// Stand-in for PermissionsDispatcher (permissions.dispatcher, not served by a registry).
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
