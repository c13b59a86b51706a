package com.makeramen.statistics;

import java.lang.reflect.Method;

/**
 * 方法拦截器
 *
 */
public interface MethodInterceptor {
	/**
	 * 方法执行前调用
	 *
	 * @param obj    代理对象
	 * @param method 方法
	 * @param args   参数
	 */
	boolean before(Object obj, Method method, Object[] args);

	/**
	 * 方法执行后调用
	 *
	 * @param obj         代理对象
	 * @param method      方法
	 * @param args        参数
	 * @param returnValue 返回值
	 */
	boolean after(Object obj, Method method, Object[] args, Object returnValue);

	/**
	 * 方法抛出异常后调用
	 *
	 * @param obj    代理对象
	 * @param method 方法
	 * @param args   参数
	 * @param e      捕获到的异常
	 */
	boolean afterException(Object obj, Method method, Object[] args, Throwable e);
}
