// Part of the server stand-in (see StubServer).
package stubserver;

final class CircleRoutes {
    static void register(StubServer s) {
    }
}
