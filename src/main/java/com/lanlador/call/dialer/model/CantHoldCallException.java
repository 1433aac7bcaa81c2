package com.lanlador.call.dialer.model;

/** Thrown when the telecom call lacks the capability to hold. */
public final class CantHoldCallException extends Exception {
}
