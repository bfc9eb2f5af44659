/* Stand-in backend: the coupon part's routes, on BackendStandIn's state. */
package com.ixvovo.backendstub;

final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(BackendStandIn b) {
    }
}
