/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pritedex.game.clashmyface;

class ReservedPlaceholder {}
