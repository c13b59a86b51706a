package com.makeramen.statistics;

import cn.hutool.log.Log;
import cn.hutool.log.dialect.jdk.JdkLog;

/**
 * The factory chosen when logging.properties is present: java.util.logging loggers.
 */
public class PropertiesLogFactory extends AbstractLogFactory {
    public PropertiesLogFactory() {
        super("JDK Logging");
    }

    @Override
    public Log createLogger(Class<?> clazz) {
        return new JdkLog(clazz);
    }
}
