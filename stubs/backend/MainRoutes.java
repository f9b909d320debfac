/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of main screen, home, discovery and the Me tab. */
package backend;

final class MainRoutes {

    private MainRoutes() {
    }

    static void add(Backend backend) {
    }
}
