/*
 * Declares an empty final class with no fields or methods.
 */
package com.quavozo.questionbank;

public final class IdHolder {
}
