/*
 * Read-only view of a version number and an admin flag, implemented by HelloServer.
 */
package midetec;

public interface HelloInfo {
    int getVersion();
    boolean isAdmin();
}
