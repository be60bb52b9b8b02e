/*
 * Declares a final class with no fields or methods, only the default constructor.
 */
package com.pritedex.ads;

public final class EmptyHolder {
}
