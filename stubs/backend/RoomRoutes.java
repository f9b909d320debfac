/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of audio rooms: enter, host, seats, chat, members. */
package backend;

final class RoomRoutes {

    private RoomRoutes() {
    }

    static void add(Backend backend) {
    }
}
