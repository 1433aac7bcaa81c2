package com.lanlador.call.dialer.model;

/** Thrown when the telecom call lacks the capability to merge. */
public final class CantMergeCallException extends Exception {
}
