/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of in-room gifts, broadcasts, music, H5 pages, administration, reports. */
package backend;

final class RoomExtraRoutes {

    private RoomExtraRoutes() {
    }

    static void add(Backend backend) {
    }
}
