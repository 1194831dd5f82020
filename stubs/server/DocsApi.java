/*
 * Part of the stand-in backend (see StandInServer): the endpoints of announcements, document circulation, news, progress.
 */
package server;

class DocsApi {
    static void register(StandInServer server) {
    }
}
