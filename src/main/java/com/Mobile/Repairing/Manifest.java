/*
 * Holds one permission name string as the constant Manifest.permission.MAPS_RECEIVE.
 */
package com.Mobile.Repairing;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE="com.example.permission.MAPS_RECEIVE";
  }
}
