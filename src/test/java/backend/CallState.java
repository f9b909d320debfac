/*
 * Subtracts millis from the room's connectedAt under the ChatRoutes class lock, so any duration
 * measured from it grows by millis.
 */
package backend;

/** Test helper: moves a connected call's start back, as if the call had lasted that much longer. */
public class CallState {

    public static void lastedLonger(String roomId, long millis) {
        synchronized (ChatRoutes.class) {
            ChatRoutes.ROOMS.get(Long.parseLong(roomId)).connectedAt -= millis;
        }
    }
}
