package com.yc.healthcare.ui;

/**
 * A 养生 article, shown as a 药膳 one is.
 */
public class DetailsNewActivity extends OneDetailsActivity {
}
