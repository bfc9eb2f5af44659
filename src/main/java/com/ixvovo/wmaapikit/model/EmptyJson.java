package com.ixvovo.wmaapikit.model;

/**
 * The body of a request that sends no fields: Gson writes it as {}.
 */
public class EmptyJson {
}
