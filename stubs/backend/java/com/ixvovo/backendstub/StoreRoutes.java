/* Stand-in backend: the store part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
