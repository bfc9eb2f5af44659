/*
 * A subclass of WMCRMButtonModel that adds nothing, giving entries in the settings section their
 * own element type.
 */
package com.ixvovo.ymtrevsapp.model.local;

public class Setting extends WMCRMButtonModel {
}
