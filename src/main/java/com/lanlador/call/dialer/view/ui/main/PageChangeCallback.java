package com.lanlador.call.dialer.view.ui.main;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback registered on the main pager; it does not react to any page event.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {}
