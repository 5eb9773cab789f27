package com.yc.basis.dialog;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public interface BaseDialogListener {

    void ok(Object o);
}
