/*
 * Lists eleven actions. Because callers rely on the ordinals, new constants belong at the end, and
 * none may be reordered.
 */
package com.lanlador.call.dialer.model;

/**
 * The actions offered on a number (a recent-call row's quick actions). Some callers switch on the
 * ordinal, so the order is fixed.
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
