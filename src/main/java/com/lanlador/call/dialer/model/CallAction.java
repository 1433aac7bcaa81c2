package com.lanlador.call.dialer.model;

/**
 * The actions offered on a number (a recent-call row's quick actions). Callers switch on the
 * ordinal, so the order is fixed: RecentCallActions handles 0, 2, 3, 4, 6, 7, 8, 9 and 10.
 */
public enum CallAction {
    OPEN_OR_ADD_CONTACT,
    VIDEO_CALL,
    SEND_MESSAGE,
    DELETE,
    BLOCK,
    CALL,
    WHATSAPP,
    WHATSAPP_BUSINESS,
    DETAILS,
    SHARE,
    COPY
}
