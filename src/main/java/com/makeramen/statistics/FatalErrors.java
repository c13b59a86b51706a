package com.makeramen.statistics;

import io.reactivex.exceptions.Exceptions;

/**
 * Rethrows errors that must not be swallowed (VirtualMachineError and the like).
 */
public final class FatalErrors {
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
