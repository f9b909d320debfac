/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of sign-in paths beyond the ones in Backend. */
package backend;

final class SignInRoutes {

    private SignInRoutes() {
    }

    static void add(Backend backend) {
    }
}
