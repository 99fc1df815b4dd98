/*
 * Returns the reference unchanged, or throws NullPointerException carrying String.valueOf of the
 * message when it is null; the class cannot be instantiated.
 */
package com.bartoszlipinski.constraint.internal;

import android.support.annotation.NonNull;

public final class Preconditions {

  @NonNull
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  private Preconditions() {
    throw new AssertionError();
  }
}
