package com.makeramen.statistics;

import org.reactivestreams.Subscription;

/**
 * Consumer of next, error and complete signals that can replay them to a FlowableReplay inner
 * subscription.
 */
public abstract interface ReplayConsumer<T>
{
  public abstract void complete();
  
  public abstract void error(Throwable paramThrowable);
  
  public abstract void next(T paramT);
  
  public abstract void replay(Subscription paramInnerSubscription);
}
