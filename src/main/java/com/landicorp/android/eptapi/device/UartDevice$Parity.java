/*
 * Pairs each parity setting with a one-letter symbol: E, O or N.
 */
package com.landicorp.android.eptapi.device;

public enum UartDevice$Parity {
    EVEN('E'),
    ODD('O'),
    NONE('N');

    private char symbol;

    private UartDevice$Parity(char symbol) {
        this.symbol = symbol;
    }
}
