/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrorel.watch_app.utils;

public class GaodeLocation {
}
