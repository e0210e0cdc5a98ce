/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.pelrorel.watch_app;

public class DataBindingTriggerClass {
}
