package com.makeramen.statistics;

import cn.hutool.log.dialect.console.ConsoleLog;

public class ConsoleLogFactory extends AbstractLogFactory {
    public ConsoleLogFactory() {
        super("Hutool Console Logging");
    }

    @Override
    public LogWriter createLogger(Class<?> clazz) {
        return new ConsoleLog(clazz);
    }
}
