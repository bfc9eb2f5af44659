/*
 * Root of an XML document read with the Simple XML framework. Each inline Table element becomes
 * one entry in table.
 */
package com.ixvovo.ymtrevsapp.model.backend.consumption;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Dataset {
    @ElementList(entry = "Table", inline = true)
    public List<Table> table;
}
