package com.makeramen.statistics;

/**
 * Receives one result value of type T.
 */
public abstract interface ResultCallback<T>
{
  public abstract void onResult(T paramT);
}
