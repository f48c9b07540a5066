package com.TalneTo.newjvm;

/**
 * Picture helper that Edit_Profile keeps; the rounding itself is done by Rounder.
 */
public class GraphicsUtil {
}
