/*
 * Rows are matched by the viewType code, which differs from the ordinal for DATE_HEADER.
 */
package com.lanlador.call.dialer.model;

/**
 * Row kinds of the recent-calls list with the codes getItemViewType returns; the entry with
 * ordinal 2 (code 10) is the date header.
 */
public enum ViewType {
    AD(0),
    CALL(1),
    DATE_HEADER(10);

    public final int viewType;

    ViewType(int viewType) {
        this.viewType = viewType;
    }
}
