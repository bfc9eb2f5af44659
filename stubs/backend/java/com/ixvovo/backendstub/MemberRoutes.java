/* Stand-in backend: the member part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
