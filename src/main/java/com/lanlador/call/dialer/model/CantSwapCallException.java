package com.lanlador.call.dialer.model;

/** Thrown when the telecom call lacks the capability to swap. */
public final class CantSwapCallException extends Exception {
}
