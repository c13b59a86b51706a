package com.makeramen.statistics;

import cn.hutool.core.io.resource.ResourceUtil;
import cn.hutool.core.lang.caller.CallerUtil;
import cn.hutool.core.util.ServiceLoaderUtil;
import cn.hutool.log.Log;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志门面实现
 *
 */
public abstract class AbstractLogFactory {
    public final Map<Object, Log> loggers;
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
        // selects PropertiesLogFactory, and without one ConsoleLogFactory is used.
        AbstractLogFactory factory = ServiceLoaderUtil.loadFirstAvailable(AbstractLogFactory.class);
        if (factory != null) {
            return factory;
        }

        return ResourceUtil.getResource("logging.properties") != null ? new PropertiesLogFactory() : new ConsoleLogFactory();
    }

    /**
     * 获取指定类名的Log对象
     *
     * @param clazz log名字，一般为类名
     * @return {@link Logger}
     */

    public Log getLogger(Class<?> clazz) {
        // computeIfAbsent creates at most one logger per class and returns the cached one
        // afterwards.
        return loggers.computeIfAbsent(clazz, key -> createLogger((Class<?>) key));
    }

    /**
     * Get a logger with the caller class as the name
     *
     * @return {@link Logger}
     */
    public static Log getCallerLogger() {
        // Named after the class that called this method.
        return getDefaultLogger(CallerUtil.getCallerCaller());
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
    public abstract Log createLogger(Class<?> clazz);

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
    public static Log getDefaultLogger(Class<?> clazz) {
        return getDefaultFactory().getLogger(clazz);
    }
}
