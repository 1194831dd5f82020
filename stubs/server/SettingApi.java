/*
 * Part of the stand-in backend (see StandInServer): the endpoints of settings and help (activity/setting).
 */
package server;

class SettingApi {
    static void register(StandInServer server) {
    }
}
