/* Stand-in backend: the event part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class EventRoutes {

    private EventRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
