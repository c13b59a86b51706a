/*
 * Single-method callback that hands a result of type T to its receiver.
 */
package com.makeramen.statistics;

public interface ResultCallback<T>
{
  void onResult(T result);
}
