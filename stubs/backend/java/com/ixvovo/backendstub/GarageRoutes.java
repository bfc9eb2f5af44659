/* Stand-in backend: the garage part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class GarageRoutes {

    private GarageRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
