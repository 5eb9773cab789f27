package com.yc.basis.base;

import android.view.View;

/** Stand-in for the maker's base library (com.yc.basis), which is not to be had. */
public interface BaseClickListener extends View.OnClickListener {
}
