// Part of the server stand-in (see StubServer).
package stubserver;

final class ChatRoutes {
    static void register(StubServer s) {
    }
}
