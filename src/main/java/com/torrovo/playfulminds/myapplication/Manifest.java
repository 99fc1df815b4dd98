/*
 * Holds one custom permission name as a string constant.
 */
package com.torrovo.playfulminds.myapplication;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.unifysystems.playfulminds.permission.C2D_MESSAGE";
  }
}
