/* Stand-in backend: the fuel part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class FuelRoutes {

    private FuelRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
