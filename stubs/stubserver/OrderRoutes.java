// Part of the server stand-in (see StubServer).
package stubserver;

final class OrderRoutes {
    static void register(StubServer s) {
    }
}
