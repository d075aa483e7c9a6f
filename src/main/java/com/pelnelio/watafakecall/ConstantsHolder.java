/*
 * Declares an empty final class that holds no constants or methods.
 */
package com.pelnelio.watafakecall;

public final class ConstantsHolder {
}
