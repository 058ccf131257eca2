/*
 * Constant ids for data binding properties; _all is the id that signals every property changed.
 */
package com.evvidor.team;

/**
 * Ids of the observable properties and layout variables the binding classes use. The bindings and
 * view models pass the other ids as literals; only these two have names in the tree.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 69;
}
