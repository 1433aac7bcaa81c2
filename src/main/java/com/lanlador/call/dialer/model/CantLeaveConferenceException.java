package com.lanlador.call.dialer.model;

/** Thrown when a participant cannot be split from its conference. */
public final class CantLeaveConferenceException extends Exception {
}
