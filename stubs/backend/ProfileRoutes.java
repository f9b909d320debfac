/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of profiles, following, editing, anchor certification, videos, levels. */
package backend;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void add(Backend backend) {
    }
}
