package com.ixvovo.backendstub;

import com.google.gson.JsonObject;

/** For the tests: what the stand-in holds on the stores' side (notices, chat pictures). */
public final class StoreSide {
    private StoreSide() {
    }

    public static JsonObject seed(BackendStandIn backend) {
        return backend.seed;
    }
}
