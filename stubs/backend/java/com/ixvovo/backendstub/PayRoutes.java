/* Stand-in backend: the pay part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
