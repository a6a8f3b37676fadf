/*
 * Holds the app's custom permission names as string constants for code references.
 */
package com.rennotra;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.example.dailynews.permission.C2D_MESSAGE";
    public static final String RECEIVE_ADM_MESSAGE="com.example.dailynews.permission.RECEIVE_ADM_MESSAGE";
  }
}
