/*
 * Log factory named "Hutool Console Logging" that returns a new Hutool ConsoleLog for each
 * requested class.
 */
package com.makeramen.statistics;

import cn.hutool.log.Log;
import cn.hutool.log.dialect.console.ConsoleLog;

public class ConsoleLogFactory extends AbstractLogFactory {
    public ConsoleLogFactory() {
        super("Hutool Console Logging");
    }

    @Override
    public Log createLogger(Class<?> clazz) {
        return new ConsoleLog(clazz);
    }
}
