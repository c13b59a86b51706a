package com.makeramen.statistics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志门面实现
 *
 */
public abstract class AbstractLogFactory {
    public final Map<Object, Logger> loggers;
    public String name;

    public AbstractLogFactory(String name) {
        this.name = name;
        // Concurrent so that getLogger can be called from several threads.
        this.loggers = new ConcurrentHashMap<>();
    }


    /**
     * 获取日志实现工厂
     *
     * @return LogFactory
     */
    public static AbstractLogFactory getFactory() {
        // A factory found through service lookup wins. Otherwise, a logging.properties resource
        // selects PropertiesLogFactory, and without one FallbackLogFactory is used.
        AbstractLogFactory factory = ServiceFinder.find(AbstractLogFactory.class);
        if (factory != null) {
            return factory;
        }

        return ResourceLookup.getResource("logging.properties") != null ? new PropertiesLogFactory() : new FallbackLogFactory();
    }

    /**
     * 获取指定类名的Log对象
     *
     * @param clazz log名字，一般为类名
     * @return {@link Logger}
     */

    public Logger getLogger(Class<?> clazz) {
        // computeIfAbsent creates at most one logger per class and returns the cached one
        // afterwards.
        return loggers.computeIfAbsent(clazz, key -> createLogger((Class<?>) key));
    }

    /**
     * Get a logger with the caller class as the name
     *
     * @return {@link Logger}
     */
    public static Logger getCallerLogger() {
        // Named after the class that called this method.
        return getDefaultLogger(CallerLookup.getCallerClass());
    }

    /**
     * 获取默认日志工厂
     *
     * @return 默认日志工厂
     */
    public static AbstractLogFactory getDefaultFactory() {
        return LogFactoryHolder.get();
    }

    /**
     * 创建日志实现
     *
     * @param clazz 日志对应的类
     * @return 日志实现
     */
    public abstract Logger createLogger(Class<?> clazz);

    public void registerClass(Class<?> clazz) {
    }

    /**
     * 获取日志实现工厂，并记录所使用的实现
     *
     * @return 日志实现工厂
     *
     */
    public static AbstractLogFactory createDefault() {

        AbstractLogFactory factory = getFactory();
        // Logs which implementation was chosen, using the new factory itself.
        factory.getLogger(AbstractLogFactory.class).debug("Use [{}] Logger As Default.", factory.name);
        return factory;
    }


    /**
     * 按照类名从默认工厂获取日志实现
     *
     * @param clazz 日志名
     * @return 日志实现
     */
    public static Logger getDefaultLogger(Class<?> clazz) {
        return getDefaultFactory().getLogger(clazz);
    }
}
