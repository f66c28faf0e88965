/*
 * Stand-in for SnsPlatform of the UMeng share SDK (com.umeng.socialize), which no registry serves: a
 * platform's entry on the share board.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
