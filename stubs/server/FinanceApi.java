/*
 * Part of the stand-in backend (see StandInServer): the endpoints of money plans, loans, labourer salaries.
 */
package server;

class FinanceApi {
    static void register(StandInServer server) {
    }
}
