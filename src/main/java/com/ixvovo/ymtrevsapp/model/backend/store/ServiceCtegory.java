/*
 * Service category record holding an id, a title and its MapMarker imagery, read through getters
 * only.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

public class ServiceCtegory {
	
    private String   		id;
    private String 			title;
    private MapMarker 		map_marker;
    
    public ServiceCtegory() { }

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * A null map_marker builds a new MapMarker on every call, so any bitmaps set on that marker
	 * are lost.
	 */
	public MapMarker getMap_marker() {
		return map_marker == null ? new MapMarker() : map_marker;
	}
}
