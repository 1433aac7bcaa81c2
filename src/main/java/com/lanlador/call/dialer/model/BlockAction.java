/*
 * With only one constant, a switch over this type has a single case.
 */
package com.lanlador.call.dialer.model;

/**
 * Action taken on a number of the blocked list.
 */
public enum BlockAction {
    NUMBER_UNBLOCK
}
