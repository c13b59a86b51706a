/*
 * Declares no methods, so implementing it only tags a class with this type.
 */
package com.makeramen.statistics;

public interface Marker
{
}
