/* Stand-in backend: the notify part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class NotifyRoutes {

    private NotifyRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
