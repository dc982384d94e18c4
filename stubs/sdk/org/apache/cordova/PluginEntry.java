/* Stand-in for Apache Cordova 3 (org.apache.cordova): a configured plugin (the app passes none). */
package org.apache.cordova;

/** A plugin a web view is configured with (the app names only the type). */
public class PluginEntry {
}
