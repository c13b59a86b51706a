/*
 * Receiver for a replayed stream's values, termination signals and inner Subscription.
 */
package com.makeramen.statistics;

import org.reactivestreams.Subscription;

public interface ReplayConsumer<T>
{
  void complete();
  
  void error(Throwable e);
  
  void next(T value);
  
  void replay(Subscription inner);
}
