/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of 1:1 chat, video calls and the message centre. */
package backend;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void add(Backend backend) {
    }
}
