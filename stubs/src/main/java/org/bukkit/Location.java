// Stand-in for the Bukkit API: a place; the stand-in has no world.
package org.bukkit;

/**
 * Empty; Bukkit's has coordinates.
 */
public class Location {
}
