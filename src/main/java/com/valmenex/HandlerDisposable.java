package com.valmenex;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable task;

    public HandlerDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.task = runnable;
    }

    /**
     * Cancels only posts of this task not yet run; a run already in progress finishes.
     */
    @Override
    public final void dispose() {
        this.handlerContext.handler.removeCallbacks(this.task);
    }
}
