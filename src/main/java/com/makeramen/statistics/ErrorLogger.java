/*
 * Declares error-reporting methods that take a throwable, an optional tag and message arguments,
 * plus an enabled check.
 */
package com.makeramen.statistics;

/**
 * 错误日志扩展
 */
public interface ErrorLogger {

    void error(Throwable t, String msg, Object... args);

    void error(String tag, Throwable t, String msg, Object... args);

    void error(Throwable t);

    boolean isErrorEnabled();

}
