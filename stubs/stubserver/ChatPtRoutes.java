// Part of the server stand-in (see StubServer).
package stubserver;

final class ChatPtRoutes {
    static void register(StubServer s) {
    }
}
