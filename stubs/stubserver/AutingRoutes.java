// Part of the server stand-in (see StubServer).
package stubserver;

final class AutingRoutes {
    static void register(StubServer s) {
    }
}
