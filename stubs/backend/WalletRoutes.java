/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of wallet: coins, points, withdrawal, union earnings, real-name. */
package backend;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void add(Backend backend) {
    }
}
