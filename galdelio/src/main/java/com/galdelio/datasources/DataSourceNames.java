/*
 * Defines two data source name constants, "first" and "second", as interface fields.
 */
package com.galdelio.datasources;

public interface DataSourceNames {
	String FIRST = "first";
	String SECOND = "second";
}
