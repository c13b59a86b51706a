/*
 * Mutable holder for an integer result code plus one success and one error message.
 */
package com.makeramen.statistics;

public final class CommandResult {
    public int result;
    public String successMsg;
    public String errorMsg;

    public CommandResult(int result, String successMsg, String errorMsg) {
        this.result = result;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }

    @Override
    public final String toString() {
        // Messages are wrapped in single quotes; a null message prints as 'null'.
        return "CommandResult{result=" + this.result + ", successMsg='" + this.successMsg + '\'' + ", errorMsg='" + this.errorMsg + '\'' + '}';
    }
}
