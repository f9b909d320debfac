/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of settings and account security. */
package backend;

final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void add(Backend backend) {
    }
}
