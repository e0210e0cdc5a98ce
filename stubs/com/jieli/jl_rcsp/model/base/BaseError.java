/*
 * Stand-in for BaseError of the JieLi RCSP protocol AAR (jl_rcsp), which no registry serves.
 * The app only receives it in JieliDialCallback.error and calls none of its members.
 */
package com.jieli.jl_rcsp.model.base;

public class BaseError {
}
