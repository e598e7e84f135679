/*
 * Holds the generated data-binding id table, whose only entry, _all, is zero.
 */
package com.quavolia.liveplaysmartersplayers;

public class BR {
  public static final int _all = 0;
}
