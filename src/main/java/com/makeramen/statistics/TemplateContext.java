package com.makeramen.statistics;

/**
 * The template context held by TemplateContextHolder.
 */
public class TemplateContext {
}
