package com.makeramen.statistics;

/**
 * 空实现的处理器
 */
public final class EmptyHandler implements Handler {
}
