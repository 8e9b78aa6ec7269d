/*
 * Stand-in for SuperSLIM's LinearSLM (com.tonicartos:superslim, not served here): the id of the
 * linear section layout that rows ask for.
 */
package com.tonicartos.superslim;

public class LinearSLM {
    public static final int ID = 1;
}
